/*
 * Drives the upcoming matches screen against the in-memory database. A signed-in user adds a match
 * through the form, shares it and then deletes it through the row's context menu. A signed-out
 * user's delete is refused with a toast, and the stored match stays.
 */
package com.evnonor.app.rscl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.evnonor.app.rscl.SingleClasses.UpcomingMatchObject;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;

public class UpcomingMatchFragmentTest extends AppTest {

    /**
     * Database path that the screen's list reads and writes, and that stored() is checked against.
     */
    private static final String MATCHES = "details/upcoming_match/match_list";

    @Test
    public void aSignedInUserAddsAMatchSharesAndDeletesIt() {
        signIn();
        open(R.id.menu_upcoming_matches);
        type(R.id.edt_team1_name, "Eagles");
        type(R.id.edt_team2_name, "Hawks");
        type(R.id.edt_match_location, "Ground 2");
        type(R.id.edt_match_time, "10:00");
        type(R.id.edt_match_day, "Sunday");
        click(R.id.btnAddMatchToList);
        assertEquals("Hawks", text(R.id.team2));
        assertEquals("Ground 2", text(R.id.matchLocation));
        assertEquals("Sunday", text(R.id.matchDay));

        ListView matches = view(R.id.matchListView);
        chooseFromContextMenu(matches, 0, "Share");
        // startsWith lets the shared text carry more after the match line without failing the
        // test.
        assertTrue(startedShareText().startsWith("Upcoming Match between,\nTeam\tEagles & \nTeam\tHawks\n(Ground 2)\tis at\t10:00\ton\tSunday\n"));
        chooseFromContextMenu(matches, 0, "Delete");
        // Once the only match is removed, nothing at all is stored under the path.
        assertNull(stored(MATCHES));
        assertEquals(0, matches.getCount());
    }

    @Test
    public void withoutSignInAMatchCannotBeDeleted() {
        // The match is written straight to the database before the screen opens, and no one signs
        // in.
        FirebaseDatabase.getInstance().getReference(MATCHES).push()
                .setValue(new UpcomingMatchObject("Eagles", "Hawks", "Ground 2", "10:00", "Sunday"));
        open(R.id.menu_upcoming_matches);
        chooseFromContextMenu(view(R.id.matchListView), 0, "Delete");
        assertEquals("You're Not Allowed to Do So.", toast());
        assertNotNull(stored(MATCHES));
    }
}

package com.evnonor.app.rscl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ListView;

import com.evnonor.app.rscl.SingleClasses.PreviousMatchObject;
import com.evnonor.app.rscl.SingleClasses.UpcomingMatchObject;
import com.evnonor.app.rscl.fragments.PreviousMatchFragment;
import com.evnonor.app.rscl.fragments.UpcomingMatchFragment;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;

public class PreviousMatchFragmentTest extends AppTest {

    private static final String MATCHES = "details/previous_match/match_list";
    private static final String UPCOMING = "details/upcoming_match/match_list";

    @Test
    public void aSignedInUserAddsAMatchAndDeletesIt() {
        signIn();
        open(R.id.menu_previous_matches);
        type(R.id.edt_team1_name, "Lions");
        type(R.id.edt_team1_score, " 150/3 ");
        type(R.id.edt_team2_name, "Tigers");
        type(R.id.edt_team2_score, "149/9");
        type(R.id.edt_match_result, "Lions won");
        type(R.id.edt_match_info, "Final");
        click(R.id.btnAddMatchToList);
        assertEquals("", text(R.id.edt_team1_name));
        assertEquals("150/3", text(R.id.tv_team1_score));
        assertEquals("Tigers", text(R.id.tv_team2_name));
        assertEquals("Lions won", text(R.id.matchResult));
        assertEquals("Final", text(R.id.matchInfo));

        ListView matches = view(R.id.matchListView);
        chooseFromContextMenu(matches, 0, "Delete");
        assertEquals("Match Detail Removed", toast());
        assertNull(stored(MATCHES));
        assertEquals(0, matches.getCount());
    }

    @Test
    public void withoutSignInTheFormIsHiddenAndAMatchCannotBeDeleted() {
        FirebaseDatabase.getInstance().getReference(MATCHES).push()
                .setValue(new PreviousMatchObject("Lions", "Tigers", "150/3", "149/9", "Lions won", ""));
        open(R.id.menu_previous_matches);
        assertEquals(View.GONE, view(R.id.layout_add_to_list).getVisibility());

        chooseFromContextMenu(view(R.id.matchListView), 0, "Delete");
        assertEquals("You're Not Logged In", toast());
        assertNotNull(stored(MATCHES));
        assertEquals("Lions won", text(R.id.matchResult));
    }

    @Test
    public void withBothMatchListsAttachedADeleteActsOnTheListThatWasPressed() {
        signIn();
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        database.getReference(MATCHES).push().setValue(new PreviousMatchObject("Lions", "Tigers", "150/3", "149/9", "Lions won", ""));
        database.getReference(UPCOMING).push().setValue(new UpcomingMatchObject("Eagles", "Hawks", "Ground 2", "10:00", "Sunday"));

        open(R.id.menu_previous_matches);
        chooseFromContextMenu(attach(new UpcomingMatchFragment()).getView().findViewById(R.id.matchListView), 0, "Delete");
        assertNull(stored(UPCOMING));
        assertNotNull(stored(MATCHES));
        open(R.id.menu_upcoming_matches);
        chooseFromContextMenu(attach(new PreviousMatchFragment()).getView().findViewById(R.id.matchListView), 0, "Delete");
        assertNull(stored(MATCHES));
    }
}

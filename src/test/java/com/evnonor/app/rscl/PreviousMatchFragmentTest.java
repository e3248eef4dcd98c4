package com.evnonor.app.rscl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ListView;

import com.evnonor.app.rscl.SingleClasses.PreviousMatchObject;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;

public class PreviousMatchFragmentTest extends AppTest {

    private static final String MATCHES = "details/previous_match/match_list";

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
}

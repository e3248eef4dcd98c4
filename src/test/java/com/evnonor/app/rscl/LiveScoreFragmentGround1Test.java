package com.evnonor.app.rscl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.evnonor.app.rscl.SingleClasses.Ground1;
import com.evnonor.app.rscl.SingleClasses.Player;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;

import java.util.Collections;
import java.util.Map;

public class LiveScoreFragmentGround1Test extends AppTest {

    private static final String TEAM1 = "details/playerdetails/ground1/team1";

    private Map<String, Object> team1Players() {
        return (Map<String, Object>) stored(TEAM1);
    }

    @Test
    public void aSignedInUserUpdatesTheScoreAndAddsSetsOutAndDeletesAPlayer() {
        signIn();
        open(R.id.menu_ground1);
        type(R.id.edt_team1_name, "Lions");
        type(R.id.edt_team1_score, "120/4");
        click(R.id.btnUpdateGround1Details);
        assertEquals("Lions", text(R.id.tv_team1_name));
        view(R.id.card_view_1).performLongClick();
        assertTrue(startedShareText().startsWith("Live Score Details of,\nTeam\tLions\t (120/4)\tover: 0\n"));

        addPlayer(R.id.btnAddNewPlayerTeam1, "Ravi", "34");
        assertEquals(Map.of("name", "Ravi", "run", 34L, "status", "not out"), team1Players().values().iterator().next());

        open(R.id.menu_ground1);
        ListView players = view(R.id.team1playerListView);
        assertEquals("Lions Player List", text(R.id.tvTeam1Name));
        assertEquals("Ravi", text(R.id.player_name));
        assertEquals("34", text(R.id.player_score));

        chooseFromContextMenu(players, 0, "Set Out");
        assertEquals("out", ((Map<?, ?>) team1Players().values().iterator().next()).get("status"));
        assertEquals("out", text(R.id.player_status));

        chooseFromContextMenu(players, 0, "Delete");
        assertNull(team1Players());
        assertEquals(0, players.getCount());
    }

    @Test
    public void anEmptyFieldInTheAddPlayerDialogWritesNothing() {
        signIn();
        open(R.id.menu_ground1);
        addPlayer(R.id.btnAddNewPlayerTeam2, "", "12");
        assertEquals("Provide All Details To Create New Entry.", toast());
        assertNull(stored("details/playerdetails/ground1"));
    }

    @Test
    public void withoutSignInAPlayerCannotBeSetOut() {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        database.getReference("details/ongoing_matches/ongoing_ground1").setValue(Collections.singletonMap("Ground1",
                new Ground1("Lions", "120/4", "", 12L, "Tigers", "", "", 0L)));
        database.getReference("details/playerdetails/ground1/team2").push().setValue(new Player("Sam", 8, "not out"));
        open(R.id.menu_ground1);
        assertEquals(View.GONE, view(R.id.btnAddNewPlayerTeam2).getVisibility());
        assertEquals("Tigers Player List", text(R.id.tvTeam2Name));

        chooseFromContextMenu(view(R.id.team2playerListView), 0, "Set Out");
        assertEquals("You're Not allowed to do so.", toast());
        assertEquals("not out", text(R.id.player_status));
    }

    @Test
    public void withNoMatchStoredThePlayersShowAndALongPressSharesNothing() {
        FirebaseDatabase.getInstance().getReference(TEAM1).push().setValue(new Player("Ravi", 34, "not out"));
        open(R.id.menu_ground1);
        assertEquals("Ravi", text(R.id.player_name));

        view(R.id.card_view_1).performLongClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

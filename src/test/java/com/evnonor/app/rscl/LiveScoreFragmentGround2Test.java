package com.evnonor.app.rscl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evnonor.app.rscl.SingleClasses.Player;
import com.evnonor.app.rscl.fragments.LiveScoreFragmentGround1;
import com.evnonor.app.rscl.fragments.LiveScoreFragmentGround2;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;

import java.util.Map;

public class LiveScoreFragmentGround2Test extends AppTest {

    private static Object firstPlayersStatus(String team) {
        return ((Map<?, ?>) ((Map<?, ?>) stored(team)).values().iterator().next()).get("status");
    }

    @Test
    public void aSignedInUserUpdatesTheScoreAndAddsAndSetsOutAPlayer() {
        signIn();
        open(R.id.menu_ground2);
        type(R.id.edt_team3_name, "Eagles");
        type(R.id.edt_team4_name, "Hawks");
        click(R.id.btnUpdateGround2Details);
        assertEquals("Hawks", text(R.id.tv_team4_name));

        addPlayer(R.id.btnAddNewPlayerTeam4, "Omar", "51");
        open(R.id.menu_ground2);
        assertEquals("Hawks Player List", text(R.id.tvTeam4Name));
        assertEquals("Omar", text(R.id.player_name));

        chooseFromContextMenu(view(R.id.team4playerListView), 0, "Set Out");
        assertEquals("out", firstPlayersStatus("details/playerdetails/ground2/team4"));
        assertEquals("out", text(R.id.player_status));
    }

    @Test
    public void withNoMatchStoredThePlayersShowAndAnEmptyRunWritesNothing() {
        signIn();
        FirebaseDatabase.getInstance().getReference("details/playerdetails/ground2/team3").push().setValue(new Player("Omar", 51, "not out"));
        open(R.id.menu_ground2);
        assertEquals("Omar", text(R.id.player_name));

        addPlayer(R.id.btnAddNewPlayerTeam4, "Sam", "");
        assertEquals("Provide All Details To Create New Entry.", toast());
        assertNull(stored("details/playerdetails/ground2/team4"));
    }

    @Test
    public void withBothGroundsAttachedSettingOutActsOnTheListThatWasPressed() {
        signIn();
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        database.getReference("details/playerdetails/ground1/team1").push().setValue(new Player("Ravi", 34, "not out"));
        database.getReference("details/playerdetails/ground2/team3").push().setValue(new Player("Omar", 51, "not out"));

        open(R.id.menu_ground1);
        chooseFromContextMenu(attach(new LiveScoreFragmentGround2()).getView().findViewById(R.id.team3playerListView), 0, "Set Out");
        assertEquals("out", firstPlayersStatus("details/playerdetails/ground2/team3"));
        assertEquals("not out", firstPlayersStatus("details/playerdetails/ground1/team1"));
        open(R.id.menu_ground2);
        chooseFromContextMenu(attach(new LiveScoreFragmentGround1()).getView().findViewById(R.id.team1playerListView), 0, "Set Out");
        assertEquals("out", firstPlayersStatus("details/playerdetails/ground1/team1"));
    }
}

package com.evnonor.app.rscl;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Map;

public class LiveScoreFragmentGround2Test extends AppTest {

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
        Map<?, ?> players = (Map<?, ?>) stored("details/playerdetails/ground2/team4");
        assertEquals("out", ((Map<?, ?>) players.values().iterator().next()).get("status"));
        assertEquals("out", text(R.id.player_status));
    }
}

package com.evnonor.app.rscl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Spinner;

import com.evnonor.app.rscl.SingleClasses.Ground2;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;

import java.util.Collections;

public class LiveScoreFragmentTest extends AppTest {

    @Test
    public void aSignedInUserUpdatesBothGroundsAndALongPressSharesTheScore() {
        signIn();
        open(R.id.menu_live_score);
        type(R.id.edt_team1_name, "Lions");
        type(R.id.edt_team1_score, "120/4");
        ((Spinner) view(R.id.sp_team1_over)).setSelection(12);
        type(R.id.edt_team_1_extra_score_details, "Need 30 runs");
        type(R.id.edt_team2_name, "Tigers");
        click(R.id.btnUpdateGround1Details);
        type(R.id.edt_team3_name, "Eagles");
        type(R.id.edt_team4_score, "88/2");
        ((Spinner) view(R.id.sp_team4_over)).setSelection(9);
        click(R.id.btnUpdateGround2Details);

        assertEquals(12L, stored("details/ongoing_matches/ongoing_ground1/Ground1/over1"));
        assertEquals("Eagles", stored("details/ongoing_matches/ongoing_ground2/Ground2/name3"));
        assertEquals("Lions", text(R.id.tv_team1_name));
        assertEquals("( 12 overs )", text(R.id.tv_team1_over));
        assertEquals("Need 30 runs", text(R.id.team_1_extra_score_details));
        assertEquals("Eagles", text(R.id.tv_team3_name));
        assertEquals("88/2", text(R.id.tv_team4_score));
        assertEquals("( 9 overs )", text(R.id.tv_team4_over));

        view(R.id.card_view_1).performLongClick();
        assertTrue(startedShareText().startsWith("Live Score Details of,\nTeam\tLions\t (120/4)\tover: 12\nTeam\tTigers\t ()\tover: 0\n"));
        view(R.id.card_view_2).performLongClick();
        assertTrue(startedShareText().startsWith("Live Score Details:\nTeam\tEagles\t ()\tover: 0\nTeam\t\t (88/2)\tover: 9\n"));
    }

    @Test
    public void withoutSignInTheScoresShowTheAdminCardsStayHiddenAndAnEmptyGroundSharesNothing() {
        FirebaseDatabase.getInstance().getReference("details/ongoing_matches/ongoing_ground2")
                .setValue(Collections.singletonMap("Ground2", new Ground2("Eagles", "88/2", "Hawks", "90/1", "", "", 9L, 10L)));
        open(R.id.menu_live_score);
        assertEquals("Hawks", text(R.id.tv_team4_name));
        assertEquals("( 10 overs )", text(R.id.tv_team4_over));
        assertEquals(View.GONE, view(R.id.card_view_1_admin).getVisibility());
        assertEquals(View.GONE, view(R.id.card_view_2_admin).getVisibility());

        view(R.id.card_view_1).performLongClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

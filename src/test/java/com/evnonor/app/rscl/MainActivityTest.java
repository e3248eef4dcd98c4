package com.evnonor.app.rscl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.evnonor.app.rscl.SingleClasses.PreviousMatchObject;
import com.evnonor.app.rscl.fragments.AboutAppFragment;
import com.evnonor.app.rscl.fragments.ContactMemberFragment;
import com.evnonor.app.rscl.fragments.LeagueInfo;
import com.evnonor.app.rscl.fragments.LiveScoreFragment;
import com.evnonor.app.rscl.fragments.LiveScoreFragmentGround1;
import com.evnonor.app.rscl.fragments.LiveScoreFragmentGround2;
import com.evnonor.app.rscl.fragments.PreviousMatchFragment;
import com.evnonor.app.rscl.fragments.TrophySponsorsFragment;
import com.evnonor.app.rscl.fragments.UpcomingMatchFragment;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;

public class MainActivityTest extends AppTest {

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void startsOnTheLiveScoreAndOpensEveryScreenFromTheMenu() {
        int[] items = {R.id.menu_ground1, R.id.menu_ground2, R.id.menu_previous_matches, R.id.menu_upcoming_matches,
                R.id.menu_trophy_sponsors, R.id.menu_contact_members, R.id.menu_league_info, R.id.menu_about, R.id.menu_live_score};
        Class<?>[] screens = {LiveScoreFragmentGround1.class, LiveScoreFragmentGround2.class, PreviousMatchFragment.class,
                UpcomingMatchFragment.class, TrophySponsorsFragment.class, ContactMemberFragment.class, LeagueInfo.class,
                AboutAppFragment.class, LiveScoreFragment.class};
        open(R.id.menu_live_score);
        assertTrue(shown() instanceof LiveScoreFragment);
        for (int i = 0; i < items.length; i++) {
            open(items[i]);
            assertTrue(screens[i].isInstance(shown()));
            assertNotNull(shown().getView().getParent());
        }
    }

    @Test
    public void aShareStartedByAScreenShowsItsToastWhenTheResultComesBack() {
        FirebaseDatabase.getInstance().getReference("details/previous_match/match_list").push()
                .setValue(new PreviousMatchObject("Lions", "Tigers", "150/3", "149/9", "Lions won", "Final"));
        open(R.id.menu_previous_matches);
        chooseFromContextMenu(view(R.id.matchListView), 0, "Share");
        Intent share = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertTrue(startedShareText().startsWith("Result of Match Between,\nTeam\tLions\t(150/3)\nTeam\tTigers\t(149/9)\nis\tLions won\n"));

        shadowOf(activity).receiveResult(share, Activity.RESULT_OK, null);
        assertEquals("Details Shared Successfully", toast());
    }
}

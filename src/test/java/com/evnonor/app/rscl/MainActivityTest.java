package com.evnonor.app.rscl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evnonor.app.rscl.SingleClasses.Ground1;
import com.evnonor.app.rscl.SingleClasses.Ground2;
import com.evnonor.app.rscl.SingleClasses.Player;
import com.evnonor.app.rscl.SingleClasses.PreviousMatchObject;
import com.evnonor.app.rscl.SingleClasses.UpcomingMatchObject;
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

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class MainActivityTest extends AppTest {

    private final Map<TextView, String> keptNames = new LinkedHashMap<>();
    private final Map<ListAdapter, Integer> keptLists = new LinkedHashMap<>();

    private void keepName(int textViewId) {
        keptNames.put(view(textViewId), text(textViewId));
    }

    private void keepList(int listViewId) {
        ListAdapter list = ((ListView) view(listViewId)).getAdapter();
        keptLists.put(list, list.getCount());
    }

    private static void writeMatches(String ground1Team, String ground2Team) {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        database.getReference("details/ongoing_matches/ongoing_ground1").setValue(Collections.singletonMap("Ground1",
                new Ground1(ground1Team, "", "", 0L, "", "", "", 0L)));
        database.getReference("details/ongoing_matches/ongoing_ground2").setValue(Collections.singletonMap("Ground2",
                new Ground2(ground2Team, "", "", "", "", "", 0L, 0L)));
        idle();
    }

    private static void addEverywhere() {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        database.getReference("details/playerdetails/ground1/team1").push().setValue(new Player("Ravi", 34, "not out"));
        database.getReference("details/playerdetails/ground2/team3").push().setValue(new Player("Omar", 51, "not out"));
        database.getReference("details/previous_match/match_list").push()
                .setValue(new PreviousMatchObject("Lions", "Tigers", "150/3", "149/9", "Lions won", ""));
        database.getReference("details/upcoming_match/match_list").push()
                .setValue(new UpcomingMatchObject("Eagles", "Hawks", "Ground 2", "10:00", "Sunday"));
        idle();
    }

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

    @Test
    public void aScreenThatIsLeftAndAPlayerListThatIsRebuiltStopFollowingTheDatabase() {
        writeMatches("Lions", "Eagles");
        addEverywhere();
        open(R.id.menu_live_score);
        keepName(R.id.tv_team1_name);
        open(R.id.menu_ground1);
        keepList(R.id.team1playerListView);
        writeMatches("Pumas", "Hawks");
        keepList(R.id.team1playerListView);
        keepName(R.id.tv_team1_name);
        open(R.id.menu_ground2);
        keepList(R.id.team3playerListView);
        writeMatches("Bulls", "Bears");
        keepList(R.id.team3playerListView);
        keepName(R.id.tv_team3_name);
        open(R.id.menu_previous_matches);
        keepList(R.id.matchListView);
        open(R.id.menu_upcoming_matches);
        keepList(R.id.matchListView);
        open(R.id.menu_league_info);

        writeMatches("Wolves", "Foxes");
        addEverywhere();
        assertEquals(6, keptLists.size());
        for (Map.Entry<TextView, String> name : keptNames.entrySet()) {
            assertEquals(name.getValue(), name.getKey().getText().toString());
        }
        for (Map.Entry<ListAdapter, Integer> list : keptLists.entrySet()) {
            assertEquals(list.getValue().intValue(), list.getKey().getCount());
        }
    }
}

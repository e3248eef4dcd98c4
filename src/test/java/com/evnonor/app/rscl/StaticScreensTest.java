/*
 * Checks the app's screens with fixed content: the trophy sponsors list, the member contacts and
 * their call button, the league info text and the about page links. Each test opens one screen
 * through its menu item and reads its views. Robolectric shadows record what the activity starts
 * and which permissions it asks for. Started intents are taken from that record one at a time, so
 * each test can check exactly what a click launched and that nothing else followed.
 */
package com.evnonor.app.rscl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The screens whose content is fixed in the app: sponsors, contacts, league info and about. */
public class StaticScreensTest extends AppTest {

    @Test
    public void trophySponsorsListsTheNineSponsorsWithTheirTrophies() {
        open(R.id.menu_trophy_sponsors);
        ListView sponsors = view(R.id.matchListView);
        assertEquals(9, sponsors.getCount());
        // The sponsors screen reuses the match list layout, so its add-to-list form must stay
        // hidden here.
        assertEquals(View.GONE, view(R.id.layout_add_to_list).getVisibility());
        View first = sponsors.getChildAt(0);
        assertEquals("Winner Trophy", ((TextView) first.findViewById(R.id.tv_trophy_for)).getText().toString());
        assertEquals("Lt. Alan Bernard Doe", ((TextView) first.findViewById(R.id.tv_trophy_from)).getText().toString());
        assertEquals("through Derek K Doe", ((TextView) first.findViewById(R.id.tv_trophy_by)).getText().toString());
        // Robolectric's shadow of the drawable remembers the resource it was built from, which is
        // how the trophy icon is compared.
        assertEquals(R.drawable.ic_winner_trophy, shadowOf(((ImageView) first.findViewById(R.id.ic_trophy)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theCallButtonDialsWhenCallPhoneIsGranted() {
        // The permission is granted before the screen opens, so the click finds CALL_PHONE already
        // held and dials at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        open(R.id.menu_contact_members);
        ListView contacts = view(R.id.matchListView);
        assertEquals(5, contacts.getCount());
        assertEquals("Member One", text(R.id.nameContact));
        click(R.id.callContact);
        // getNextStartedActivity takes the oldest recorded intent off the queue, so each call
        // returns a different intent or null.
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+910000000001", call.getDataString());
    }

    @Test
    public void theCallButtonAsksForCallPhoneInsteadOfDialling() {
        open(R.id.menu_contact_members);
        click(R.id.callContact);
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The permission request is recorded as a started activity, and the null check that
        // follows shows that no ACTION_CALL came after it.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void leagueInfoShowsTheLeaguesText() {
        open(R.id.menu_league_info);
        // The text is found by position: the first child of the container's first child must be
        // the TextView, so reordering that layout breaks this test.
        ViewGroup page = (ViewGroup) ((ViewGroup) view(R.id.fragment_container)).getChildAt(0);
        assertTrue(((TextView) page.getChildAt(0)).getText().toString().contains("played on two grounds"));
    }

    @Test
    public void aboutOpensEachAddress() {
        open(R.id.menu_about);
        int[] buttons = {R.id.btnFb, R.id.btninsta, R.id.btnTwitter, R.id.btnDeveloper};
        String[] addresses = {"https://www.facebook.com/exampledeveloper", "https://www.instagram.com/exampledeveloper",
                "https://twitter.com/exampledeveloper", "http://www.developer.example"};
        // Each intent is taken off the queue right after its click, so button i is paired with
        // address i; the null check after the loop shows no extra activity was started.
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(addresses[i], view.getDataString());
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

package com.evnonor.app.rscl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evnonor.app.rscl.activities.MainActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Runs the app as a user does: MainActivity, screens picked from its menu. Each test starts with an
 * empty database and nobody signed in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public abstract class AppTest {

    protected MainActivity activity;

    @Before
    public void startEmpty() throws Exception {
        for (Class<?> singleton : new Class<?>[]{FirebaseDatabase.class, FirebaseAuth.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    protected static void signIn() {
        FirebaseAuth.getInstance().signIn(new FirebaseUser());
    }

    protected void open(int menuItemId) {
        if (activity == null) {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        shadowOf(activity).clickMenuItem(menuItemId);
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Adds a screen beside the one shown, as a pager keeps its neighbours attached. */
    protected <T extends Fragment> T attach(T fragment) {
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitNow();
        idle();
        return fragment;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T view(int id) {
        return (T) activity.findViewById(id);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** What the database holds at the path, read through its own listener. */
    protected static Object stored(String path) {
        final Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                value[0] = dataSnapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        idle();
        return value[0];
    }

    protected void type(int editTextId, String text) {
        ((EditText) view(editTextId)).setText(text);
    }

    protected void click(int id) {
        view(id).performClick();
        idle();
    }

    protected String text(int textViewId) {
        return ((TextView) view(textViewId)).getText().toString();
    }

    protected String startedShareText() {
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        return share.getStringExtra(Intent.EXTRA_TEXT);
    }

    /** Clicks an add-player button and fills the dialog, leaving its status at the first choice. */
    protected void addPlayer(int buttonId, String name, String run) {
        click(buttonId);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.edtPlayerName)).setText(name);
        ((EditText) dialog.findViewById(R.id.edtPlayerRun)).setText(run);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Long-presses a row of the list and picks the context menu's item with that title. */
    protected static void chooseFromContextMenu(ListView list, int position, String title) {
        list.showContextMenuForChild(list.getChildAt(position));
        idle();
        AlertDialog menu = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter items = menu.getListView().getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            if (items.getItem(i).toString().equals(title)) {
                shadowOf(menu).clickOnItem(i);
            }
        }
        idle();
    }
}

/*
 * Shows the live score of the match stored under details/ongoing_matches/ongoing_ground2 in
 * Firebase Realtime Database, with player lists for team 3 and team 4, and lets a signed-in user
 * edit that match and its players. onCreateView decides from the sign-in state whether the admin
 * card and add-player buttons are shown, binds the views, then attaches a persistent listener that
 * copies each match snapshot into the views and calls loadPlayerList. loadPlayerList reads each
 * team's player node once and, when it has children, attaches a FirebaseListAdapter that keeps
 * following that node. Writes happen from the update button, the add-player dialog callback and
 * the list context menu. onDestroyView detaches the match listener and cleans up both adapters.
 */
package com.evnonor.app.rscl.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.firebase.ui.database.FirebaseListAdapter;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.evnonor.app.rscl.R;
import com.evnonor.app.rscl.SingleClasses.Ground2;
import com.evnonor.app.rscl.SingleClasses.MyCustomListView;
import com.evnonor.app.rscl.SingleClasses.Player;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own click, long-click and add-player-dialog listener, so every handler below tells
 * its sources apart by view id or team number.
 */
public class LiveScoreFragmentGround2 extends Fragment
        implements View.OnClickListener, View.OnLongClickListener, AddPlayerDialog.AddPlayerDialogListener {

    /**
     * Set to the host activity in onCreate; used for toasts and string resources in callbacks.
     */
    Context mContext;
    CardView cardView2, cardView2_admin;
    View rootView;
    Button btnUpdateGround2Details, btnAddNewPlayerTeam3, btnAddNewPlayerTeam4;
    FirebaseDatabase database;
    DatabaseReference currentMatchGround2Ref;
    /**
     * Kept so onDestroyView can detach exactly the listener that onCreateView attached.
     */
    ValueEventListener currentMatchGround2Listener;

    /**
     * Stay null until loadPlayerList finds a non-empty team node; each is cleaned up before being
     * replaced and again in onDestroyView.
     */
    FirebaseListAdapter<Player> team3PlayerListAdapter, team4PlayerListAdapter;
    /**
     * Assigned in loadPlayerList, so they stay null until the match listener has fired at least
     * once.
     */
    DatabaseReference team3PlayerListRef, team4PlayerListRef;

    CardView team3PlayersCardView, team4PlayersCardView;
    TextView tvTeam3Over, tvTeam4Over, tvTeam3Name, tvTeam3Score, tvTeam3eDetails, tvTeam4eDetails;
    TextView tvTeam4Name, tvTeam4Score, team3PlayerListTitle, team4PlayerListTitle;
    Spinner spTeam3Over, spTeam4Over;
    EditText edtTeam3Name, edtTeam3Score, edtTeam3detail, edtTeam4Name, edtTeam4Score, edtTeam4detail;
    MyCustomListView team3PlayerList, team4PlayerList;

    String shareMessage = "";
    Intent sharingIntent;
    /**
     * Request code passed with the share intent and compared in onActivityResult.
     */
    private static final int SHARING_REQUEST = 1;

    private String TAG = "LiveScoreFragmentGround2";
    /**
     * Holds the last match read by the listener; null until the first snapshot arrives.
     * loadPlayerList and onLongClick read it for team names and scores.
     */
    Ground2 ground2;

    public LiveScoreFragmentGround2() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is captured here, before any view or listener exists, so the later
        // callbacks can use it.
        mContext = getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_live_score_g2, container, false);

        cardView2 = rootView.findViewById(R.id.card_view_2);
        cardView2.setOnLongClickListener(this);

        cardView2_admin = rootView.findViewById(R.id.card_view_2_admin);

        btnAddNewPlayerTeam3 = rootView.findViewById(R.id.btnAddNewPlayerTeam3);
        btnAddNewPlayerTeam4 = rootView.findViewById(R.id.btnAddNewPlayerTeam4);


        // Admin controls depend on the sign-in state at the moment the view is created; signing in
        // or out later has no effect until the view is rebuilt.
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            cardView2_admin.setVisibility(View.VISIBLE);

            btnAddNewPlayerTeam3.setVisibility(View.VISIBLE);
            btnAddNewPlayerTeam3.setOnClickListener(this);
            btnAddNewPlayerTeam4.setVisibility(View.VISIBLE);
            btnAddNewPlayerTeam4.setOnClickListener(this);

        } else {
            // The views are only hidden if currently visible, so a signed-out user never sees the
            // admin card or the add buttons.
            if (cardView2_admin.getVisibility() == View.VISIBLE) {
                cardView2_admin.setVisibility(View.GONE);
            }
            if (btnAddNewPlayerTeam3.getVisibility() == View.VISIBLE) {
                btnAddNewPlayerTeam3.setVisibility(View.GONE);
            }
            if (btnAddNewPlayerTeam4.getVisibility() == View.VISIBLE) {
                btnAddNewPlayerTeam4.setVisibility(View.GONE);
            }

        }

        //Find View by Id and assign it to the fields
        findViewbyId();
        // Reference to the ongoing match on ground 2
        database = FirebaseDatabase.getInstance();
        currentMatchGround2Ref = database.getReference("details/ongoing_matches/ongoing_ground2");
        // addValueEventListener returns the listener it attached; storing it lets onDestroyView
        // remove this listener specifically.
        currentMatchGround2Listener = currentMatchGround2Ref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each child is converted to Ground2 and written into the views, so with several
                // children the views end up showing the last one. onClick always writes a single
                // child named Ground2.
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    Log.d("Ground1", "onDataChange: " + snapshot.getValue());
                    ground2 = snapshot.getValue(Ground2.class);

                    tvTeam3Name.setText(ground2.getName3());
                    tvTeam3Score.setText(ground2.getScore3());
                    tvTeam4Name.setText(ground2.getName4());
                    tvTeam4Score.setText(ground2.getScore4());
                    tvTeam3eDetails.setText(ground2.getDetail3());
                    tvTeam4eDetails.setText(ground2.getDetail4());
                    // Over text is built as "( " + over + " " + postfix string, so an over of 5
                    // reads "( 5 " followed by the postfix resource.
                    tvTeam3Over.setText("( " + ground2.getOver3().toString() + " " + mContext.getResources().getString(R.string.postfix_over));
                    tvTeam4Over.setText("( " + ground2.getOver4().toString() + " " + mContext.getResources().getString(R.string.postfix_over));

                    // The edit fields are bound only when the admin card is visible, so this same
                    // check keeps them from being used while null.
                    if (cardView2_admin.getVisibility() == View.VISIBLE) {
                        edtTeam3Name.setText(tvTeam3Name.getText());
                        edtTeam3Score.setText(tvTeam3Score.getText());
                        edtTeam3detail.setText(tvTeam3eDetails.getText());
                        edtTeam4Name.setText(tvTeam4Name.getText());
                        edtTeam4Score.setText(tvTeam4Score.getText());
                        edtTeam4detail.setText(tvTeam4eDetails.getText());
                        // The stored over count is used directly as a spinner position, while
                        // onClick saves the parsed item text, so the two agree only when the item
                        // at position n reads n.
                        spTeam3Over.setSelection(ground2.getOver3().intValue());
                        spTeam4Over.setSelection(ground2.getOver4().intValue());
                    }
                }


                //Load all the playerList after getting team names
                loadPlayerList();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Shown when the read is cancelled, for example if the database denies access.
                Toast.makeText(getActivity(), "Can no Retrieve Data", Toast.LENGTH_LONG).show();
                Log.d("RSCL", "onCancelled: Error Reading");
            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The reference and listener are always set in onCreateView, so this removal needs no null
        // check.
        currentMatchGround2Ref.removeEventListener(currentMatchGround2Listener);
        if (team3PlayerListAdapter != null) team3PlayerListAdapter.cleanup();
        if (team4PlayerListAdapter != null) team4PlayerListAdapter.cleanup();
    }

    /**
     * Runs two independent one-off reads, one per team node, and for each node either builds a
     * live list adapter or only adjusts the card's visibility.
     */
    private void loadPlayerList() {
        //Firebase Player List
        team3PlayerListRef = database.getReference("details/playerdetails/ground2/team3");
        // The one-off read only decides whether the card is shown and the adapter is created. Once
        // attached, the adapter follows later changes under the same reference, until a new one
        // replaces it.
        team3PlayerListRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.hasChildren()) {
                    team3PlayersCardView.setVisibility(View.VISIBLE);
                    // The previous adapter is cleaned up first so it stops listening to the
                    // database before a new one replaces it.
                    if (team3PlayerListAdapter != null) team3PlayerListAdapter.cleanup();
                    team3PlayerListAdapter = new FirebaseListAdapter<Player>(getActivity(),
                            Player.class, R.layout.list_item_single_player, team3PlayerListRef) {
                        @Override
                        protected void populateView(View v, Player model, int position) {
                            TextView player_position = v.findViewById(R.id.player_position);
                            TextView player_name = v.findViewById(R.id.player_name);
                            TextView player_score = v.findViewById(R.id.player_score);
                            TextView player_status = v.findViewById(R.id.player_status);

                            // Positions from the adapter start at 0, so the first player shows as
                            // 1.
                            player_position.setText(String.valueOf(position + 1));
                            player_name.setText(model.getName());
                            // Wrapped in String.valueOf because TextView.setText(int) would treat
                            // the run count as a string resource id.
                            player_score.setText(String.valueOf(model.getRun()));
                            player_status.setText(model.getStatus());

                        }
                    };

                    // Depends on ground2 having been set by the match listener before
                    // loadPlayerList was called. With no match stored, it keeps its default.
                    if (ground2 != null) team3PlayerListTitle.setText(ground2.getName3() + " Player List");
                    team3PlayerList.setAdapter(team3PlayerListAdapter);
                    team3PlayerList.setExpanded(true);
                    team3PlayerList.setNestedScrollingEnabled(false);
                    // Long presses on list items now reach onCreateContextMenu, which tells the
                    // two lists apart by view id.
                    registerForContextMenu(team3PlayerList);
                } else {
                    // With no players stored, a signed-in user still sees the team card while
                    // everyone else has it hidden.
                    if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                        if (team3PlayersCardView.getVisibility() == View.GONE) {
                            team3PlayersCardView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (team3PlayersCardView.getVisibility() == View.VISIBLE) {
                            team3PlayersCardView.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });


        //Firebase Player List
        team4PlayerListRef = database.getReference("details/playerdetails/ground2/team4");
        // Mirrors the team 3 read above, with team 4's node, card, adapter, list and title.
        team4PlayerListRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.hasChildren()) {
                    team4PlayersCardView.setVisibility(View.VISIBLE);


                    // Same as for team 3: the old adapter stops listening before it is replaced.
                    if (team4PlayerListAdapter != null) team4PlayerListAdapter.cleanup();
                    team4PlayerListAdapter = new FirebaseListAdapter<Player>(getActivity(),
                            Player.class, R.layout.list_item_single_player, team4PlayerListRef) {
                        @Override
                        protected void populateView(View v, Player model, int position) {
                            TextView player_position = v.findViewById(R.id.player_position);
                            TextView player_name = v.findViewById(R.id.player_name);
                            TextView player_score = v.findViewById(R.id.player_score);
                            TextView player_status = v.findViewById(R.id.player_status);

                            player_position.setText(String.valueOf(position + 1));
                            player_name.setText(model.getName());
                            player_score.setText(String.valueOf(model.getRun()));
                            player_status.setText(model.getStatus());

                        }
                    };
                    // Relies on ground2 having been set before loadPlayerList was called; with no
                    // match stored the title keeps its layout text.
                    if (ground2 != null) team4PlayerListTitle.setText(ground2.getName4() + " Player List");
                    team4PlayerList.setAdapter(team4PlayerListAdapter);
                    team4PlayerList.setExpanded(true);
                    team4PlayerList.setNestedScrollingEnabled(false);
                    registerForContextMenu(team4PlayerList);
                } else {
                    if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                        // Same sign-in rule as team 3: card shown for signed-in users, hidden
                        // otherwise, when the node is empty.
                        if (team4PlayersCardView.getVisibility() == View.GONE) {
                            team4PlayersCardView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (team4PlayersCardView.getVisibility() == View.VISIBLE) {
                            team4PlayersCardView.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    /**
     * Binds every view the listeners write to. It must run after rootView is inflated and after
     * the admin card's visibility has been set.
     */
    private void findViewbyId() {
        tvTeam3Name = rootView.findViewById(R.id.tv_team3_name);
        tvTeam3Score = rootView.findViewById(R.id.tv_team3_score);
        tvTeam4Name = rootView.findViewById(R.id.tv_team4_name);
        tvTeam4Score = rootView.findViewById(R.id.tv_team4_score);
        tvTeam3eDetails = rootView.findViewById(R.id.team_3_extra_score_details);
        tvTeam4eDetails = rootView.findViewById(R.id.team_4_extra_score_details);
        tvTeam3Over = rootView.findViewById(R.id.tv_team3_over);
        tvTeam4Over = rootView.findViewById(R.id.tv_team4_over);

        team3PlayerList = rootView.findViewById(R.id.team3playerListView);
        team3PlayerList.setNestedScrollingEnabled(false);
        team3PlayersCardView = rootView.findViewById(R.id.team3PlayersCardView);
        // Title of the team 3 player card, separate from tv_team3_name in the score card above.
        team3PlayerListTitle = rootView.findViewById(R.id.tvTeam3Name);

        team4PlayerList = rootView.findViewById(R.id.team4playerListView);
        team4PlayerList.setNestedScrollingEnabled(false);
        team4PlayersCardView = rootView.findViewById(R.id.team4PlayersCardView);
        team4PlayerListTitle = rootView.findViewById(R.id.tvTeam4Name);


        //For admin
        if (cardView2_admin.getVisibility() == View.VISIBLE) {
            edtTeam3Name = rootView.findViewById(R.id.edt_team3_name);
            edtTeam3Score = rootView.findViewById(R.id.edt_team3_score);
            edtTeam3detail = rootView.findViewById(R.id.edt_team_3_extra_score_details);
            spTeam3Over = rootView.findViewById(R.id.sp_team3_over);
            edtTeam4Name = rootView.findViewById(R.id.edt_team4_name);
            edtTeam4Score = rootView.findViewById(R.id.edt_team4_score);
            edtTeam4detail = rootView.findViewById(R.id.edt_team_4_extra_score_details);
            spTeam4Over = rootView.findViewById(R.id.sp_team4_over);
            btnUpdateGround2Details = rootView.findViewById(R.id.btnUpdateGround2Details);
            btnUpdateGround2Details.setOnClickListener(this);
        } else {
            Log.d(TAG, "findViewbyId: GONE");
        }
        Log.d(TAG, "findViewbyId: END");
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Any list other than team 3's gets the team_2 ids, so the team_1 ids act on team 3 and
        // the team_2 ids on team 4.
        if (v.getId() == R.id.team3playerListView) {
            menu.add(Menu.NONE, R.id.cnt_mnu_out_team_1, Menu.NONE, mContext.getResources().getString(R.string.str_cnt_mnu_out));
            menu.add(Menu.NONE, R.id.cnt_mnu_delete_team_1, Menu.NONE, mContext.getResources().getString(R.string.str_cnt_mnu_delete));
        } else {
            menu.add(Menu.NONE, R.id.cnt_mnu_out_team_2, Menu.NONE, mContext.getResources().getString(R.string.str_cnt_mnu_out));
            menu.add(Menu.NONE, R.id.cnt_mnu_delete_team_2, Menu.NONE, mContext.getResources().getString(R.string.str_cnt_mnu_delete));
        }

    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // A menu opened on another fragment's list is left to that fragment.
        if (info.targetView.getParent() != team3PlayerList && info.targetView.getParent() != team4PlayerList) {
            return false;
        }
        // Sign-in is checked again here, when the item is chosen, as well as when the admin
        // controls were shown.
        switch (item.getItemId()) {
            case R.id.cnt_mnu_delete_team_1:
                if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                    // getRef returns the database reference of the item at this list position, so
                    // removeValue deletes that player's node and the adapter drops the row.
                    team3PlayerListAdapter.getRef(info.position).removeValue();
                    Toast.makeText(mContext, "Player Detail Removed", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, "You're Not allowed to do so.", Toast.LENGTH_LONG).show();
                }

                break;
            case R.id.cnt_mnu_out_team_1:
                if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                    // Only the status child is overwritten; name and run stay as stored.
                    team3PlayerListAdapter.getRef(info.position).child("status").setValue("out");
                    Toast.makeText(mContext, "Player set as out.", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, "You're Not allowed to do so.", Toast.LENGTH_LONG).show();
                }

                break;
            case R.id.cnt_mnu_delete_team_2:
                if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                    // Same delete as for team 3, through team 4's adapter.
                    team4PlayerListAdapter.getRef(info.position).removeValue();
                    Toast.makeText(mContext, "Player Detail Removed", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, "You're Not allowed to do so.", Toast.LENGTH_LONG).show();
                }

                break;
            case R.id.cnt_mnu_out_team_2:
                if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                    // Same status update as for team 3, through team 4's adapter.
                    team4PlayerListAdapter.getRef(info.position).child("status").setValue("out");
                    Toast.makeText(mContext, "Player set as out.", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, "You're Not allowed to do so.", Toast.LENGTH_LONG).show();
                }

                break;
        }
        // Returns true for every item id on its own lists, so no other handler sees the selection.
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnUpdateGround2Details:

                // All text fields are trimmed before saving; empty values are written as empty
                // strings.
                String team3Name = edtTeam3Name.getText().toString().trim();
                String team3Score = edtTeam3Score.getText().toString().trim();
                // If the spinner text does not parse, a toast is shown and the write still goes
                // ahead with 0 for that over.
                Long team3Over = 0L;
                try {
                    team3Over = Long.parseLong(spTeam3Over.getSelectedItem().toString());
                } catch (NumberFormatException ex) {
                    Toast.makeText(mContext, "Enter Only Single Over Value", Toast.LENGTH_LONG).show();
                    spTeam3Over.requestFocus();
                }
                String team3Detail = edtTeam3detail.getText().toString().trim();
                String team4Name = edtTeam4Name.getText().toString().trim();
                String team4Score = edtTeam4Score.getText().toString().trim();
                Long team4Over = 0L;
                try {
                    team4Over = Long.parseLong(spTeam4Over.getSelectedItem().toString());
                } catch (NumberFormatException ex) {
                    Toast.makeText(mContext, "Enter Only Single Over Value", Toast.LENGTH_LONG).show();
                    spTeam4Over.requestFocus();
                }
                String team4Detail = edtTeam4detail.getText().toString().trim();


                // Argument order is name3, score3, name4, score4, detail3, detail4, over3, over4.
                Ground2 gr = new Ground2(team3Name, team3Score, team4Name, team4Score,
                        team3Detail, team4Detail, team3Over, team4Over);
                Log.d("G1_update", "" + gr.toString());
                Map<String, Object> value = new HashMap<>();
                value.put("Ground2", gr);
                // setValue replaces the whole ongoing_ground2 node with a single Ground2 child,
                // dropping any other children; the match listener then fires and refreshes the
                // views.
                currentMatchGround2Ref.setValue(value);
                break;

            case R.id.btnAddNewPlayerTeam3:
                AddPlayerDialog addPlayerDialog = new AddPlayerDialog();
                Bundle bundle = new Bundle();
                // The team number 3 or 4 in the arguments matches the values that onAddButtonClick
                // tests.
                bundle.putInt("team", 3);
                addPlayerDialog.setArguments(bundle);
                addPlayerDialog.setTargetFragment(this, 0);
                // This fragment is the target and implements AddPlayerDialogListener.
                addPlayerDialog.show(getFragmentManager(), "AddPlayerDialog");
                break;
            case R.id.btnAddNewPlayerTeam4:
                AddPlayerDialog addPlayerDialog2 = new AddPlayerDialog();
                Bundle bundle2 = new Bundle();
                // Same as the team 3 button but with team 4.
                bundle2.putInt("team", 4);
                addPlayerDialog2.setArguments(bundle2);
                addPlayerDialog2.setTargetFragment(this, 0);
                addPlayerDialog2.show(getFragmentManager(), "AddPlayerDialog");
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Nothing to share until the match details have been loaded
        if (v.getId() == R.id.card_view_2 && ground2 != null) {
            // For example, teams A (120/3) over 10 and B (80/2) over 8 give "Live Score Details:",
            // then one tab-separated line per team, then the share text with the store link.
            shareMessage = "Live Score Details:\nTeam\t" + ground2.getName3() + "\t (" + ground2.getScore3() + ")\tover: " + ground2.getOver3()
                    + "\nTeam\t" + ground2.getName4() + "\t (" + ground2.getScore4() + ")\tover: " + ground2.getOver4()
                    + "\nShare from app,\n" + getResources().getString(R.string.app_play_store_link);
            sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Rana Cricket\n");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            // Started through the activity with SHARING_REQUEST as the request code.
            getActivity().startActivityForResult(sharingIntent, SHARING_REQUEST);
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so the toast appears whatever the result code is.
        if (requestCode == SHARING_REQUEST) {
            Toast.makeText(mContext, "Details Shared Successfully", Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public void onAddButtonClick(DialogFragment dialog, int team) {
        // Views are looked up in the dialog's own Dialog window, not in this fragment's layout.
        EditText edtPlayerName = dialog.getDialog().findViewById(R.id.edtPlayerName);
        String playerName = edtPlayerName.getText().toString();
        EditText edtPlayerRun = dialog.getDialog().findViewById(R.id.edtPlayerRun);
        // An empty field stops the entry and no write is made. The run text must parse as an int.
        if (edtPlayerName.length() == 0 || edtPlayerRun.length() == 0) {
            Toast.makeText(getActivity(), "Provide All Details To Create New Entry.", Toast.LENGTH_LONG).show();
            return;
        }
        int playerRun = Integer.parseInt(edtPlayerRun.getText().toString());
        Spinner spPlayerStatus = dialog.getDialog().findViewById(R.id.spPlayerStatus);
        String playerStatus = spPlayerStatus.getSelectedItem().toString();

        Player newPlayer = new Player(playerName, playerRun, playerStatus);
        // Push paths below rely on the references that loadPlayerList assigned.
        Log.d(TAG, "" + team3PlayerListRef);
        if (team == 3) {
            // push creates a new unique child key, so each added player is appended and no
            // existing entry is overwritten. Any team value other than 3 or 4 writes nothing.
            team3PlayerListRef.push().setValue(newPlayer);
        } else if (team == 4) {
            team4PlayerListRef.push().setValue(newPlayer);
        }
    }
}

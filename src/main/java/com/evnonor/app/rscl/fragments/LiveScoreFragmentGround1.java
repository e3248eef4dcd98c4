/*
 * Shows and edits the live score of the ongoing match on ground 1, backed by Firebase Realtime
 * Database. onCreateView shows the admin card and add-player buttons only to a signed-in user,
 * binds the views, then listens on the ongoing-match node. Each change refills the score views and
 * admin inputs, then calls loadPlayerList, which builds one FirebaseListAdapter per team. The
 * update button writes the admin inputs back to that same node, which loops back through the
 * listener. The add-player dialog calls onAddButtonClick to push a player, and the list context
 * menus mark players out or delete them; ground1, the list refs and the adapters are shared state
 * set by listeners and read by the handlers.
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
import com.evnonor.app.rscl.SingleClasses.Ground1;
import com.evnonor.app.rscl.SingleClasses.MyCustomListView;
import com.evnonor.app.rscl.SingleClasses.Player;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own click, long-click and add-player dialog listener, so one instance receives the
 * update button, the card long press and the dialog's add callback.
 */
public class LiveScoreFragmentGround1 extends Fragment implements View.OnClickListener, AddPlayerDialog.AddPlayerDialogListener, View.OnLongClickListener {
    /**
     * Request code sent with the share intent and matched again in onActivityResult.
     */
    private static final int SHARING_REQUEST = 1;
    /**
     * Root view from onCreateView; findViewbyId looks every view up in it, so it must be set
     * first.
     */
    View v;

    TextView tvTeam1Name, tvTeam1Score, tvTeam2Name, tvTeam2Score, tvTeam1eDetails, tvTeam2eDetails, tvTeam1Over, tvTeam2Over;
    EditText edtTeam1Name, edtTeam1Score, edtTeam1detail, edtTeam2Name, edtTeam2Score, edtTeam2detail, edtTeam1Over, edtTeam2Over;
    Button btnUpdateGround1Details, btnAddNewPlayerTeam1, btnAddNewPlayerTeam2;
    FirebaseDatabase database;
    /**
     * Last match read by the listener; null until the first snapshot with a child arrives, then
     * used for list titles and the share text.
     */
    Ground1 ground1;
    DatabaseReference currentMatchGround1Ref, team1PlayerListRef, team2PlayerListRef;
    ValueEventListener currentMatchGround1Listener;

    CardView cardView1, cardView1_admin, team1PlayersCardView, team2PlayersCardView;
    String shareMessage = "";
    Intent sharingIntent;
    MyCustomListView team1PlayerList, team2PlayerList;
    FirebaseListAdapter<Player> team1PlayerListAdapter;
    FirebaseListAdapter<Player> team2PlayerListAdapter;
    TextView team1PlayerListTitle, team2PlayerListTitle;
    Spinner spTeam1Over, spTeam2Over;

    private String TAG = "LiveScoreFragmentGround1";
    Context mContext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept from onCreate so toasts and resource lookups in later callbacks use the hosting
        // activity.
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        v = inflater.inflate(R.layout.fragment_live_score_g1, container, false);
        cardView1 = v.findViewById(R.id.card_view_1);
        cardView1.setOnLongClickListener(this);
        cardView1_admin = v.findViewById(R.id.card_view_1_admin);
        btnAddNewPlayerTeam1 = v.findViewById(R.id.btnAddNewPlayerTeam1);
        btnAddNewPlayerTeam2 = v.findViewById(R.id.btnAddNewPlayerTeam2);

        //used to check if user is logged in or not
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            cardView1_admin.setVisibility(View.VISIBLE);
            btnAddNewPlayerTeam1.setVisibility(View.VISIBLE);
            btnAddNewPlayerTeam1.setOnClickListener(this);
            btnAddNewPlayerTeam2.setVisibility(View.VISIBLE);
            btnAddNewPlayerTeam2.setOnClickListener(this);
        } else {
            // For a signed-out user the admin card and both add buttons end up hidden; each check
            // only skips setting GONE when the view is already not visible.
            if (cardView1_admin.getVisibility() == View.VISIBLE) {
                cardView1_admin.setVisibility(View.GONE);
            }
            if (btnAddNewPlayerTeam1.getVisibility() == View.VISIBLE) {
                btnAddNewPlayerTeam1.setVisibility(View.GONE);
            }
            if (btnAddNewPlayerTeam2.getVisibility() == View.VISIBLE) {
                btnAddNewPlayerTeam2.setVisibility(View.GONE);
            }
        }

        // Must run after the visibility choice above: findViewbyId binds the admin inputs only
        // when the admin card is visible, so for a signed-out user they stay null.
        findViewbyId();

        database = FirebaseDatabase.getInstance();
        // Node holding the current match; onClick writes to this same reference, so an update
        // comes straight back through the listener below.
        currentMatchGround1Ref = database.getReference("details/ongoing_matches/ongoing_ground1");
        // The listener fires once with the current data and again on each change, until
        // onDestroyView removes it through the returned reference.
        currentMatchGround1Listener = currentMatchGround1Ref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                //Show the ongoing match details of ground 1
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {

                    Log.d("Ground1", "onDataChange: " + postSnapshot.getValue());
                    // Each child is read as a Ground1; if the node has several children the views
                    // end up showing the last one. onClick writes a map with one key, so after an
                    // update this loop runs once.
                    ground1 = postSnapshot.getValue(Ground1.class);
                    tvTeam1Name.setText(ground1.getName1());
                    tvTeam1Score.setText(ground1.getScore1());
                    tvTeam2Name.setText(ground1.getName2());
                    tvTeam2Score.setText(ground1.getScore2());
                    tvTeam1eDetails.setText(ground1.getDetail1());
                    tvTeam2eDetails.setText(ground1.getDetail2());

                    // Example: an over1 of 5 gives "( 5 " followed by the postfix_over string.
                    tvTeam1Over.setText("( " + ground1.getOver1().toString() + " " + mContext.getResources().getString(R.string.postfix_over));
                    tvTeam2Over.setText("( " + ground1.getOver2().toString() + " " + mContext.getResources().getString(R.string.postfix_over));


                    // Same visibility test as in findViewbyId, so the admin inputs are only
                    // touched when they were bound; they are copied from the text views just set.
                    if (cardView1_admin.getVisibility() == View.VISIBLE) {
                        edtTeam1Name.setText(tvTeam1Name.getText());
                        edtTeam1Score.setText(tvTeam1Score.getText());
                        edtTeam1detail.setText(tvTeam1eDetails.getText());

                        edtTeam2Name.setText(tvTeam2Name.getText());
                        edtTeam2Score.setText(tvTeam2Score.getText());
                        edtTeam2detail.setText(tvTeam2eDetails.getText());
                        // Selects the spinner position equal to the over count; onClick reads the
                        // item text back as the over, so a save and reload match only when the
                        // item at position n reads n.
                        spTeam1Over.setSelection(ground1.getOver1().intValue());
                        spTeam2Over.setSelection(ground1.getOver2().intValue());
                    }

                }

                //LoadPlayerList
                loadPlayerList();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Shown when the read of the match node is rejected or fails.
                Toast.makeText(getActivity(), "Can no Retrieve Data", Toast.LENGTH_LONG).show();
                Log.d("RSCL", "onCancelled: Error Reading");
            }
        });
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops match updates from reaching views that are gone; cleanup on each adapter detaches
        // that adapter's own database listener.
        currentMatchGround1Ref.removeEventListener(currentMatchGround1Listener);
        if (team1PlayerListAdapter != null) team1PlayerListAdapter.cleanup();
        if (team2PlayerListAdapter != null) team2PlayerListAdapter.cleanup();
    }

    /**
     * Rebuilds each team's player card from its list node; it runs after every match change, so
     * the titles follow the latest team names.
     */
    private void loadPlayerList() {
        //Loading Team 1 Player
        team1PlayerListRef = database.getReference("details/playerdetails/ground1/team1");
        // A single read decides only whether the card is shown. Once built, the adapter follows
        // later changes to the list by itself, until a new one replaces it.
        team1PlayerListRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // With an empty or missing list no adapter is built, and the else branch only
                // decides whether the card shows.
                if (dataSnapshot.hasChildren()) {
                    team1PlayersCardView.setVisibility(View.VISIBLE);
                    // Releases the previous adapter's listener before replacing it, so repeated
                    // calls from the match listener do not stack listeners.
                    if (team1PlayerListAdapter != null) team1PlayerListAdapter.cleanup();
                    team1PlayerListAdapter = new FirebaseListAdapter<Player>(getActivity(), Player.class, R.layout.list_item_single_player, team1PlayerListRef) {
                        @Override
                        protected void populateView(View v, Player model, int position) {
                            TextView player_position = v.findViewById(R.id.player_position);
                            TextView player_name = v.findViewById(R.id.player_name);
                            TextView player_score = v.findViewById(R.id.player_score);
                            TextView player_status = v.findViewById(R.id.player_status);
                            // Positions are zero-based, so the first row shows 1.
                            player_position.setText(String.valueOf(position + 1));
                            player_name.setText(model.getName());
                            player_score.setText(String.valueOf(model.getRun()));
                            player_status.setText(model.getStatus());
                        }
                    };
                    // ground1 is set by the match listener before it calls loadPlayerList, so the
                    // title uses the latest team 1 name. With no match stored, it keeps its default.
                    if (ground1 != null) team1PlayerListTitle.setText(ground1.getName1() + " Player List");
                    team1PlayerList.setAdapter(team1PlayerListAdapter);
                    team1PlayerList.setExpanded(true);
                    team1PlayerList.setNestedScrollingEnabled(false);
                    // Lets a long press on a row open the out/delete menu built in
                    // onCreateContextMenu.
                    registerForContextMenu(team1PlayerList);
                } else {
                    //log in but does not have any team list to display, force to show card
                    if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                        if (team1PlayersCardView.getVisibility() == View.GONE) {
                            team1PlayersCardView.setVisibility(View.VISIBLE);
                        }
                    }
                    //not logged in and doesn't have any team list to display, force not to show card
                    else {
                        if (team1PlayersCardView.getVisibility() == View.VISIBLE) {
                            team1PlayersCardView.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        //Loading Team 2 Playerlist
        team2PlayerListRef = database.getReference("details/playerdetails/ground1/team2");
        // Same steps as for team 1, against the team 2 node and adapter, with the title taken from
        // name2.
        team2PlayerListRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.hasChildren()) {
                    team2PlayersCardView.setVisibility(View.VISIBLE);
                    if (team2PlayerListAdapter != null) team2PlayerListAdapter.cleanup();
                    team2PlayerListAdapter = new FirebaseListAdapter<Player>(getActivity(), Player.class, R.layout.list_item_single_player, team2PlayerListRef) {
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
                    if (ground1 != null) team2PlayerListTitle.setText(ground1.getName2() + " Player List");
                    team2PlayerList.setAdapter(team2PlayerListAdapter);
                    team2PlayerList.setExpanded(true);
                    team2PlayerList.setNestedScrollingEnabled(false);
                    registerForContextMenu(team2PlayerList);
                } else {
                    //Login but empty team list
                    if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                        if (team2PlayersCardView.getVisibility() == View.GONE) {
                            team2PlayersCardView.setVisibility(View.VISIBLE);
                        }
                    }
                    //Logout but empty team list
                    else {
                        if (team2PlayersCardView.getVisibility() == View.VISIBLE) {
                            team2PlayersCardView.setVisibility(View.GONE);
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
     * Binds the view fields from v; the score and list views are bound for every user, the admin
     * inputs and update button only when the admin card is visible.
     */
    private void findViewbyId() {

        Log.d(TAG, "findViewbyId: Start");

        tvTeam1Name = v.findViewById(R.id.tv_team1_name);
        tvTeam1Score = v.findViewById(R.id.tv_team1_score);
        tvTeam2Name = v.findViewById(R.id.tv_team2_name);
        tvTeam2Score = v.findViewById(R.id.tv_team2_score);
        tvTeam1eDetails = v.findViewById(R.id.team_1_extra_score_details);
        tvTeam2eDetails = v.findViewById(R.id.team_2_extra_score_details);
        tvTeam1Over = v.findViewById(R.id.tv_team1_over);
        tvTeam2Over = v.findViewById(R.id.tv_team2_over);

        team1PlayerList = v.findViewById(R.id.team1playerListView);
        team1PlayerList.setNestedScrollingEnabled(false);
        team1PlayersCardView = v.findViewById(R.id.team1PlayersCardView);
        // The list title views use the tvTeam1Name and tvTeam2Name ids, which differ from the
        // score card's tv_team1_name and tv_team2_name.
        team1PlayerListTitle = v.findViewById(R.id.tvTeam1Name);

        team2PlayerList = v.findViewById(R.id.team2playerListView);
        team2PlayerList.setNestedScrollingEnabled(false);
        team2PlayersCardView = v.findViewById(R.id.team2PlayersCardView);
        team2PlayerListTitle = v.findViewById(R.id.tvTeam2Name);

        if (cardView1_admin.getVisibility() == View.VISIBLE) {
            Log.d(TAG, "findViewbyId: VISIBLE");
            edtTeam1Name = v.findViewById(R.id.edt_team1_name);
            edtTeam1Score = v.findViewById(R.id.edt_team1_score);
            edtTeam1detail = v.findViewById(R.id.edt_team_1_extra_score_details);
            spTeam1Over = v.findViewById(R.id.sp_team1_over);
            edtTeam2Name = v.findViewById(R.id.edt_team2_name);
            edtTeam2Score = v.findViewById(R.id.edt_team2_score);
            edtTeam2detail = v.findViewById(R.id.edt_team_2_extra_score_details);
            spTeam2Over = v.findViewById(R.id.sp_team2_over);
            btnUpdateGround1Details = v.findViewById(R.id.btnUpdateGround1Details);
            // Only here does the update button get its click listener, so onClick's update case
            // needs the admin inputs to be bound.
            btnUpdateGround1Details.setOnClickListener(this);

        } else {
            Log.d(TAG, "findViewbyId: GONE");

        }
        Log.d(TAG, "findViewbyId: END");

    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        if (v.getId() == R.id.team1playerListView) {
            menu.add(Menu.NONE, R.id.cnt_mnu_out_team_1, Menu.NONE, mContext.getResources().getString(R.string.str_cnt_mnu_out));
            menu.add(Menu.NONE, R.id.cnt_mnu_delete_team_1, Menu.NONE, mContext.getResources().getString(R.string.str_cnt_mnu_delete));
        } else {
            menu.add(Menu.NONE, R.id.cnt_mnu_out_team_2, Menu.NONE, mContext.getResources().getString(R.string.str_cnt_mnu_out));
            menu.add(Menu.NONE, R.id.cnt_mnu_delete_team_2, Menu.NONE, mContext.getResources().getString(R.string.str_cnt_mnu_delete));

        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        // The menu info gives the row position and row view of the list that was long pressed.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // A menu opened on another fragment's list is left to that fragment.
        if (info.targetView.getParent() != team1PlayerList && info.targetView.getParent() != team2PlayerList) {
            return false;
        }
        // The item ids carry the team, so each case knows which adapter to use; info.position maps
        // to that adapter's child reference through getRef.
        switch (item.getItemId()) {
            case R.id.cnt_mnu_out_team_1:
                // The sign-in check is repeated because the lists are registered for a context
                // menu whether or not a user is signed in.
                if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                    // Writes only the status child, so the player's name and run stay as they are.
                    team1PlayerListAdapter.getRef(info.position).child("status").setValue("out");
                    Toast.makeText(mContext, "Player set as out.", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, "You're Not allowed to do so.", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.cnt_mnu_delete_team_1:
                if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                    // Removes the whole player node under the team list.
                    team1PlayerListAdapter.getRef(info.position).removeValue();
                    Toast.makeText(mContext, "Player Detail Removed", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, "You're Not allowed to do so.", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.cnt_mnu_out_team_2:
                if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                    team2PlayerListAdapter.getRef(info.position).child("status").setValue("out");
                    Toast.makeText(mContext, "Player set as out.", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, "You're Not allowed to do so.", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.cnt_mnu_delete_team_2:
                if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                    team2PlayerListAdapter.getRef(info.position).removeValue();
                    Toast.makeText(mContext, "Player Detail Removed", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, "You're Not allowed to do so.", Toast.LENGTH_LONG).show();
                }
                break;
            default:
        }
        // Returns true for any item once the row belongs to one of these lists, including ids no
        // case matches.
        return true;
    }

    @Override
    public void onClick(View v) {


        switch (v.getId()) {
            // Reached only when the admin inputs were bound, since findViewbyId attaches this
            // listener together with them.
            case R.id.btnUpdateGround1Details:
                String team1_name = edtTeam1Name.getText().toString().trim();
                String team1_score = edtTeam1Score.getText().toString().trim();
                Long team1_over = 0L;
                try {
                    // If the item text is not a whole number, the toast shows and the over stays
                    // 0; the save below still runs.
                    team1_over = Long.parseLong(spTeam1Over.getSelectedItem().toString());
                } catch (NumberFormatException ex) {
                    Toast.makeText(mContext, "Enter Only Single Over Value", Toast.LENGTH_LONG).show();
                    spTeam1Over.requestFocus();
                }
                String team1_detail = edtTeam1detail.getText().toString().trim();

                String team2_name = edtTeam2Name.getText().toString().trim();
                String team2_score = edtTeam2Score.getText().toString().trim();
                Long team2_over = 0L;
                try {
                    team2_over = Long.parseLong(spTeam2Over.getSelectedItem().toString());
                } catch (NumberFormatException ex) {
                    Toast.makeText(mContext, "Enter Only Single Over Value", Toast.LENGTH_LONG).show();
                    spTeam2Over.requestFocus();
                }
                String team2_detail = edtTeam2detail.getText().toString().trim();


                // Built from the trimmed texts; an empty field is saved as an empty string.
                Ground1 gr = new Ground1(team1_name, team1_score, team1_detail, team1_over, team2_name, team2_score, team2_detail, team2_over);

                Log.d("G1_update", "" + gr.toString());

                Map<String, Object> postValues = new HashMap<String, Object>();
                // Putting the match under the single key Ground1 leaves the node with one child,
                // which the listener's loop reads back as the match.
                postValues.put("Ground1", gr);

                // setValue replaces everything under the match node, so any other child there is
                // dropped; the listener then refreshes the views.
                currentMatchGround1Ref.setValue(postValues);
                break;
            case R.id.btnAddNewPlayerTeam1:
                AddPlayerDialog addPlayerDialog = new AddPlayerDialog();
                Bundle args = new Bundle();
                // The dialog receives its team number here and hands it back to onAddButtonClick.
                args.putInt("team", 1);
                addPlayerDialog.setArguments(args);
                // Setting the target fragment lets the dialog call back into this fragment as its
                // listener.
                addPlayerDialog.setTargetFragment(LiveScoreFragmentGround1.this, 0);
                addPlayerDialog.show(getFragmentManager(), "AddPlayerDialog");
                break;
            case R.id.btnAddNewPlayerTeam2:
                AddPlayerDialog addPlayerDialog_2 = new AddPlayerDialog();
                Bundle args_2 = new Bundle();
                args_2.putInt("team", 2);
                addPlayerDialog_2.setArguments(args_2);
                addPlayerDialog_2.setTargetFragment(LiveScoreFragmentGround1.this, 0);
                addPlayerDialog_2.show(getFragmentManager(), "AddPlayerDialog");
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Acts only on the score card, and only once a match has been loaded.
        if (v.getId() == R.id.card_view_1 && ground1 != null) {
            // This uses ground1 as last loaded by the match listener; nothing to share before.
            shareMessage = "Live Score Details of,\n"
                    + "Team\t" + ground1.getName1() + "\t (" + ground1.getScore1() + ")\t" + "over: " + ground1.getOver1() + "\n"
                    + "Team\t" + ground1.getName2() + "\t (" + ground1.getScore2() + ")\t" + "over: " + ground1.getOver2() + "\n"
                    + "Share from app,\n" + getResources().getString(R.string.app_play_store_link);
            // Example: names A and B, scores 50 and 48, overs 5 and 6 give the lines "Team\tA\t
            // (50)\tover: 5" and "Team\tB\t (48)\tover: 6" before the share footer.
            sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Rana Cricket\n");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            // Started from the activity with SHARING_REQUEST as the request code.
            getActivity().startActivityForResult(sharingIntent, SHARING_REQUEST);
        }
        // Consumes every long press, including ones where nothing is shared.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultcode, Intent intent) {
        super.onActivityResult(requestCode, resultcode, intent);
        // Shows the toast whenever the request code matches, whatever resultcode holds.
        if (requestCode == SHARING_REQUEST) {
            Toast.makeText(mContext, "Details Shared Successfully", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAddButtonClick(DialogFragment dialog, int team) {
        EditText edtPlayerName = dialog.getDialog().findViewById(R.id.edtPlayerName);
        String name = edtPlayerName.getText().toString();
        EditText edtPlayerRun = dialog.getDialog().findViewById(R.id.edtPlayerRun);
        String run = edtPlayerRun.getText().toString();
        Spinner sp = dialog.getDialog().findViewById(R.id.spPlayerStatus);
        String status = sp.getSelectedItem().toString();


        Log.d(TAG, team1PlayerListRef + "");

        // The name check uses the field's raw length, so a name of only spaces passes; run must be
        // non-empty and, for parseInt below, a whole number in int range.
        if (edtPlayerName.length() == 0 || status.length() == 0 || run.length() == 0) {
            Toast.makeText(getActivity(), "Provide All Details To Create New Entry.", Toast.LENGTH_LONG).show();
        } else {
            int runInt = Integer.parseInt(run);

            Player newPlayerEntry = new Player(name, runInt, status);
            if (team == 1) {
                // push adds a child under a generated key, so players with the same name stay
                // separate; the team refs must already be set by loadPlayerList. A team other than
                // 1 or 2 writes nothing.
                team1PlayerListRef.push().setValue(newPlayerEntry);
            } else if (team == 2) {
                team2PlayerListRef.push().setValue(newPlayerEntry);
            }
        }
    }
}

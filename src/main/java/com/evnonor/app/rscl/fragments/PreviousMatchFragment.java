/*
 * Shows a live list of past match results stored under the database path
 * details/previous_match/match_list, and lets a signed-in user add, delete and share entries.
 * onCreateView inflates the layout and wires the views through findViewById. It then builds a
 * FirebaseListAdapter that listens on that path and fills one row per child node; onDestroyView
 * stops that listener. The add form shows only if a user is signed in when the view is built. A
 * long press opens a context menu whose share and delete choices act on the pressed row's adapter
 * position.
 */
package com.evnonor.app.rscl.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.firebase.ui.database.FirebaseListAdapter;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.evnonor.app.rscl.R;
import com.evnonor.app.rscl.SingleClasses.PreviousMatchObject;

public class PreviousMatchFragment extends Fragment implements View.OnClickListener {

    /**
     * Differs from the upcoming-match fragment's value of 2, so the two fragments' share requests
     * can be told apart by request code.
     */
    private static final int SHARING_REQUEST = 1;
    Context mContext;
    View v;
    DatabaseReference addPreviousMatchRef;
    FirebaseListAdapter<PreviousMatchObject> previousMatchListAdapter;

    ListView previousMatchList;

    LinearLayout layoutAddToList;
    Button btnAddToList;
    EditText edtTeam1Name, edtTeam1Score, edtTeam2Name, edtTeam2Score, edtMatchResult, edtMatchInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is stored before onCreateView runs, so the menu titles and toasts in later
        // callbacks have a context to use.
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        v = inflater.inflate(R.layout.layout_previous_match_list, container, false);

        // Must run before the adapter is set: it assigns previousMatchList, which the adapter and
        // the context-menu registration below use.
        findViewById();
        addPreviousMatchRef = FirebaseDatabase.getInstance().getReference("details/previous_match/match_list");


        // The adapter reads every child of the reference as a PreviousMatchObject and redraws rows
        // when the data there changes, so additions and deletions show without a manual reload.
        previousMatchListAdapter = new FirebaseListAdapter<PreviousMatchObject>(getActivity(), PreviousMatchObject.class, R.layout.list_item_previous_match, addPreviousMatchRef) {
            @Override
            protected void populateView(View v, PreviousMatchObject previousMatchObject, int i) {

                TextView teamOne = v.findViewById(R.id.tv_team1_name);
                TextView tv_score_1 = v.findViewById(R.id.tv_team1_score);
                TextView teamTwo = v.findViewById(R.id.tv_team2_name);
                TextView tv_score_2 = v.findViewById(R.id.tv_team2_score);
                TextView tv_result = v.findViewById(R.id.matchResult);
                TextView tv_other_info = v.findViewById(R.id.matchInfo);

                // The log tag carries the row position, for example Player_3 for the fourth row.
                Log.d("Player_" + i, "populateView: " + previousMatchObject.toString());

                teamOne.setText(previousMatchObject.getTeam1());
                tv_score_1.setText(previousMatchObject.getScore1());
                teamTwo.setText(previousMatchObject.getTeam2());
                tv_score_2.setText(previousMatchObject.getScore2());
                tv_result.setText(previousMatchObject.getResult());
                tv_other_info.setText(previousMatchObject.getInfo());
            }
        };
        previousMatchList.setAdapter(previousMatchListAdapter);
        // A long press on a row now calls onCreateContextMenu, and the chosen item reaches
        // onContextItemSelected with the row position in its menu info.
        registerForContextMenu(previousMatchList);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches this adapter's database listener; each onCreateView builds a new adapter, so
        // this one would otherwise keep listening after its view is gone.
        previousMatchListAdapter.cleanup();
    }

    private void findViewById() {
        previousMatchList = v.findViewById(R.id.matchListView);
        layoutAddToList = v.findViewById(R.id.layout_add_to_list);
        // Sign-in state is read once, when the view is built; signing in or out later changes
        // nothing until the view is recreated.
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            if (layoutAddToList.getVisibility() == View.GONE)
                layoutAddToList.setVisibility(View.VISIBLE);

            // The form fields and the click listener are assigned only in this branch, so without
            // a signed-in user the button never calls onClick.
            edtTeam1Name = v.findViewById(R.id.edt_team1_name);
            edtTeam1Score = v.findViewById(R.id.edt_team1_score);
            edtTeam2Name = v.findViewById(R.id.edt_team2_name);
            edtTeam2Score = v.findViewById(R.id.edt_team2_score);
            edtMatchResult = v.findViewById(R.id.edt_match_result);
            edtMatchInfo = v.findViewById(R.id.edt_match_info);

            btnAddToList = v.findViewById(R.id.btnAddMatchToList);
            btnAddToList.setOnClickListener(this);
        } else {
            if (layoutAddToList.getVisibility() == View.VISIBLE)
                layoutAddToList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.add(Menu.NONE, R.id.cnt_mnu_share,Menu.NONE,mContext.getResources().getString(R.string.str_cnt_mnu_share));
        menu.add(Menu.NONE, R.id.cnt_mnu_delete,Menu.NONE,mContext.getResources().getString(R.string.str_cnt_mnu_delete));
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // The upcoming-match list uses the same item ids, so a menu opened on another fragment's
        // list is left to that fragment.
        if (info.targetView.getParent() != previousMatchList) {
            return false;
        }
        switch (item.getItemId()) {
            case R.id.cnt_mnu_delete:
                // Sign-in is checked again when delete is chosen; getRef gives the database node
                // behind the pressed row, and removing it makes the adapter drop that row.
                if (FirebaseAuth.getInstance().getCurrentUser()!=null){
                    previousMatchListAdapter.getRef(info.position).removeValue();
                    Toast.makeText(mContext,"Match Detail Removed",Toast.LENGTH_LONG).show();
                }else{
                    Toast.makeText(mContext,"You're Not Logged In",Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.cnt_mnu_share:
                PreviousMatchObject  sco = previousMatchListAdapter.getItem(info.position);
                // For team1 "Lions" with score "120", the second line reads Team, a tab, Lions, a
                // tab, then (120); a null field is written as the text null.
                String match_result = "Result of Match Between,\n"
                        + "Team" + "\t" + sco.getTeam1()+"\t" + "(" + sco.getScore1() + ")"+ "\n"
                        + "Team" + "\t" + sco.getTeam2()+"\t" + "(" + sco.getScore2() + ")" +"\n"
                        + "is" +"\t"+ sco.getResult() +"\n"
                        +"Share from app,\n" + getResources().getString(R.string.app_play_store_link);

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, match_result);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Rana Cricket\n");
                getActivity().startActivityForResult(shareIntent,SHARING_REQUEST);
                break;
        }
        // Returning true for every item of this list, including unknown ids, stops the selection
        // from being offered to other fragments.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked; the result code and returned data are not read.
        if (requestCode == SHARING_REQUEST){
            Toast.makeText(mContext,"Details Shared Successfully",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.btnAddMatchToList) {
            // Inputs are trimmed but not checked, so blank fields are stored as empty strings.
            String teamOne = edtTeam1Name.getText().toString().trim();
            String teamOneScore = edtTeam1Score.getText().toString().trim();
            String teamTwo = edtTeam2Name.getText().toString().trim();
            String teamTwoScore = edtTeam2Score.getText().toString().trim();
            String Result = edtMatchResult.getText().toString().trim();
            String info = edtMatchInfo.getText().toString().trim();

            // The constructor takes both team names before both scores, not the order in which the
            // fields are read above.
            PreviousMatchObject previousMatchObject = new PreviousMatchObject(teamOne,teamTwo,teamOneScore,teamTwoScore,Result,info);
            // push stores the match under a newly generated child key, so each click adds a
            // separate entry even if its details repeat.
            addPreviousMatchRef.push().setValue(previousMatchObject);
            Toast.makeText(mContext, "Match Details Added to the list", Toast.LENGTH_LONG).show();

            edtTeam1Name.setText("");
            edtTeam2Name.setText("");
            edtTeam1Score.setText("");
            edtTeam2Score.setText("");
            edtMatchResult.setText("");
            edtMatchInfo.setText("");
        }
    }
}

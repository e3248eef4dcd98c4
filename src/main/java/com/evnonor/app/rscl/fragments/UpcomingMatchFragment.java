/*
 * Shows a live list of scheduled matches stored under details/upcoming_match/match_list, and lets
 * a signed-in user add, delete and share them. onCreateView inflates the layout, wires views
 * through findViewById, then builds a FirebaseListAdapter on that path that fills one row per
 * child; onDestroyView stops it. The add form shows only if a user is signed in when the view is
 * built. The context menu acts on the pressed row's adapter position, and mContext from onCreate
 * backs its titles and the toasts.
 */
package com.evnonor.app.rscl.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.evnonor.app.rscl.SingleClasses.UpcomingMatchObject;

public class UpcomingMatchFragment extends Fragment implements View.OnClickListener {

    /**
     * Differs from the previous-match fragment's value of 1, so the two fragments' share requests
     * can be told apart by request code.
     */
    private static final int SHARING_REQUEST = 2;
    Context mContext;
    View v;
    DatabaseReference addUpcomingMatchRef;
    FirebaseListAdapter<UpcomingMatchObject> upcomingMatchListAdapter;

    ListView upcomingMatchList;

    LinearLayout layoutAddToList;
    Button btnAddToList;
    EditText edtTeam1Name, edtTeam2Name, edtMatchLocation, edtMatchTime, edtMatchDay;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        v = inflater.inflate(R.layout.layout_upcoming_match_list, container, false);

        // Must run before the adapter is set: it assigns upcomingMatchList, used by the adapter
        // and the context-menu registration below.
        findViewById();
        addUpcomingMatchRef = FirebaseDatabase.getInstance().getReference("details/upcoming_match/match_list");


        // The adapter reads every child of the reference as an UpcomingMatchObject and redraws
        // rows when the data there changes.
        upcomingMatchListAdapter = new FirebaseListAdapter<UpcomingMatchObject>(getActivity(), UpcomingMatchObject.class, R.layout.list_item_upcoming_match, addUpcomingMatchRef) {
            @Override
            protected void populateView(View v, UpcomingMatchObject upcomingMatchObject, int i) {

                TextView txt_team1_name = v.findViewById(R.id.team1);
                TextView txt_team2_name = v.findViewById(R.id.team2);
                TextView txt_location = v.findViewById(R.id.matchLocation);
                TextView txt_time = v.findViewById(R.id.matchTime);
                TextView txt_day = v.findViewById(R.id.matchDay);

                txt_team1_name.setText(upcomingMatchObject.getTeam1());
                txt_team2_name.setText(upcomingMatchObject.getTeam2());
                txt_location.setText(upcomingMatchObject.getLocation());
                txt_time.setText(upcomingMatchObject.getTime());
                txt_day.setText(upcomingMatchObject.getDay());
            }
        };
        upcomingMatchList.setAdapter(upcomingMatchListAdapter);
        // A long press on a row calls onCreateContextMenu, and the choice reaches
        // onContextItemSelected with the row position.
        registerForContextMenu(upcomingMatchList);
        return v;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches this adapter's listener; a fresh adapter is made in each onCreateView, so the
        // old one must stop once its view is gone.
        upcomingMatchListAdapter.cleanup();
    }

    private void findViewById() {
        upcomingMatchList = v.findViewById(R.id.matchListView);
        layoutAddToList = v.findViewById(R.id.layout_add_to_list);
        // Sign-in is read only here, so the form stays as set until the view is rebuilt.
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            if (layoutAddToList.getVisibility() == View.GONE)
                layoutAddToList.setVisibility(View.VISIBLE);

            // These fields and the click listener are assigned only when a user is signed in, so
            // otherwise the button never reaches onClick.
            edtTeam1Name = v.findViewById(R.id.edt_team1_name);
            edtTeam2Name = v.findViewById(R.id.edt_team2_name);
            edtMatchLocation = v.findViewById(R.id.edt_match_location);
            edtMatchTime = v.findViewById(R.id.edt_match_time);
            edtMatchDay = v.findViewById(R.id.edt_match_day);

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
        // The previous-match list uses the same item ids, so a menu opened on another fragment's
        // list is left to that fragment.
        if (info.targetView.getParent() != upcomingMatchList) {
            return false;
        }
        switch (item.getItemId()) {
            case R.id.cnt_mnu_delete:
                // Sign-in is checked again at delete time; getRef gives the row's database node,
                // and removing it makes the adapter drop the row.
                if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                    upcomingMatchListAdapter.getRef(info.position).removeValue();
                    Toast.makeText(mContext, "Match Detail Removed",Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, "You're Not Allowed to Do So.",Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.cnt_mnu_share:
                UpcomingMatchObject sco = upcomingMatchListAdapter.getItem(info.position);
                    // For teams Lions and Eagles at Park, 10am, Sunday, this yields Team, tab,
                    // Lions & on one line, Team, tab, Eagles on the next, then (Park), tab, is at,
                    // tab, 10am, tab, on, tab, Sunday.
                    String match_result = "Upcoming Match between,\n"
                            + "Team" + "\t" + sco.getTeam1()+ " & " +"\n"
                            + "Team" + "\t" + sco.getTeam2()+"\n"
                            + "(" + sco.getLocation() + ")"+"\t" + "is at"  +"\t" + sco.getTime()  +"\t" + "on" + "\t" + sco.getDay() +"\n"
                            +"Share from app,\n" + getResources().getString(R.string.app_play_store_link);

                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, match_result);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Rana Cricket\n");
                    getActivity().startActivityForResult(shareIntent,SHARING_REQUEST);
                break;
        }
        // Returning true for every item of this list keeps the selection from reaching other
        // fragments.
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
            String teamTwo = edtTeam2Name.getText().toString().trim();
            String matchLocation = edtMatchLocation.getText().toString().trim();
            String matchTime = edtMatchTime.getText().toString().trim();
            String matchDay = edtMatchDay.getText().toString().trim();

            // Arguments follow the read order: the two team names, then location, time and day.
            UpcomingMatchObject upcomingMatchObject = new UpcomingMatchObject(teamOne, teamTwo, matchLocation, matchTime, matchDay);
            // push stores each entry under a new generated key, so repeated clicks add separate
            // entries even with identical details.
            addUpcomingMatchRef.push().setValue(upcomingMatchObject);

            Toast.makeText(mContext, "Match Details Added to the list",Toast.LENGTH_LONG).show();

            edtTeam1Name.setText("");
            edtTeam2Name.setText("");
            edtMatchLocation.setText("");
            edtMatchTime.setText("");
            edtMatchDay.setText("");
        }
    }

}

/*
 * Shows live cricket scores for two grounds, each read from its own Firebase Realtime Database
 * node under details/ongoing_matches, and lets a signed-in user edit and republish them. Each
 * node's children are mapped to a Ground1 or Ground2 object whose fields fill the read-only score
 * cards; for signed-in users the same values also prefill the admin cards' edit fields and over
 * spinners. An update button builds a fresh object from those inputs and writes it back, which
 * fires the listener again and redraws both cards. onCreateView must set the admin cards'
 * visibility before binding views, because the edit views are looked up only for visible admin
 * cards. Long-pressing a score card shares a text summary.
 */
package com.evnonor.app.rscl.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.evnonor.app.rscl.R;
import com.evnonor.app.rscl.SingleClasses.Ground1;
import com.evnonor.app.rscl.SingleClasses.Ground2;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own click handler for the two update buttons and its own long-click handler for the
 * two score cards, dispatching on the view id.
 */
public class LiveScoreFragment extends Fragment implements View.OnClickListener,View.OnLongClickListener{

    /**
     * Read-only score card views, filled by the database listeners; teams 1 and 2 belong to ground
     * 1, teams 3 and 4 to ground 2.
     */
    TextView tvTeam1Name, tvTeam1Score, tvTeam2Name, tvTeam2Score, tvTeam3Name, tvTeam3Score,
            tvTeam4Name, tvTeam4Score, tvTeam1Over, tvTeam2Over, tvTeam3Over, tvTeam4Over;
    TextView tvTeam1eDetails, tvTeam2eDetails, tvTeam4eDetails, tvTeam3eDetails;

    /**
     * Admin input views; these stay null unless findViewbyId found their admin card visible, so
     * every use is guarded by a visibility check or reached only through buttons bound in that
     * same case.
     */
    EditText edtTeam1Name, edtTeam1Score, edtTeam2Name, edtTeam2Score, edtTeam3Name, edtTeam3Score,
            edtTeam4Name, edtTeam4Score;
    EditText edtTeam1Over, edtTeam2Over, edtTeam3Over, edtTeam4Over;
    EditText edtTeam1detail, edtTeam2detail, edtTeam3detail, edtTeam4detail;
    /**
     * The selected item's text is parsed as the over count when saving, and the stored over count
     * is used as the item position when loading.
     */
    Spinner spTeam1Over, spTeam2Over, spTeam3Over, spTeam4Over;

    Button btnUpdateGround1Details;
    Button btnUpdateGround2Details;
    /**
     * Set from the hosting activity in onCreate and used by the listeners to fetch the over suffix
     * string and by the toasts.
     */
    Context mContext;
    View rootView;
    DatabaseReference currentMatchGround1Ref;

    DatabaseReference currentMatchGround2Ref;
    /**
     * Kept so onDestroyView can detach exactly the listeners added in onCreateView.
     */
    ValueEventListener currentMatchGround1Listener, currentMatchGround2Listener;
    /**
     * The last object decoded by each listener; onLongClick builds its share text from these, so
     * they stay null until the first data arrives.
     */
    Ground1 ground1;
    Ground2 ground2;

    /**
     * Both admin cards are shown or hidden together here, so either one's visibility tells whether
     * a user is signed in.
     */
    CardView cardView1_admin,cardView2_admin;

    CardView cardView1,cardView2;

    /**
     * Request code passed with the share intent and matched again in onActivityResult.
     */
    private static final int SHARING_REQUEST = 1;
    String shareMessage = "";
    Intent sharingIntent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored once here because onCreateView's callbacks need a context long after inflation.
        mContext = getActivity();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view itself.
        rootView = inflater.inflate(R.layout.fragment_live_score, container, false);
        cardView1 = rootView.findViewById(R.id.card_view_1);
        cardView2 = rootView.findViewById(R.id.card_view_2);
        // Only the read-only cards get a long-click listener; the admin cards are used for
        // editing, not sharing.
        cardView1.setOnLongClickListener(this);
        cardView2.setOnLongClickListener(this);
        cardView1_admin = rootView.findViewById(R.id.card_view_1_admin);
        cardView2_admin = rootView.findViewById(R.id.card_view_2_admin);

        // A signed-in Firebase user of any kind gets the admin cards; without a user, cards still
        // marked visible in the layout are hidden.
        if (FirebaseAuth.getInstance().getCurrentUser() != null)
        {
            cardView1_admin.setVisibility(View.VISIBLE);
            cardView2_admin.setVisibility(View.VISIBLE);
        }else {
            if (cardView1_admin.getVisibility() == View.VISIBLE)
            {
                cardView1_admin.setVisibility(View.GONE);
            }
            if (cardView2_admin.getVisibility() == View.VISIBLE)
            {
                cardView2_admin.setVisibility(View.GONE);
            }
        }

        // Must run after the visibility block above, since it binds edit fields and buttons only
        // for admin cards that are visible at this point.
        findViewbyId();
        FirebaseDatabase database = FirebaseDatabase.getInstance();

        // The listener fires once with the current value and again on every later change, until
        // onDestroyView removes it.
        currentMatchGround1Ref = database.getReference("details/ongoing_matches/ongoing_ground1");
        // The returned listener is the same instance that was passed in, kept for removal later.
        currentMatchGround1Listener = currentMatchGround1Ref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each child of the node is decoded as a Ground1 and fills the same views, so with
                // several children the last one processed is what stays on screen; an empty node
                // leaves the views unchanged.
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    Log.d("Ground1", "onDataChange: " + snapshot.getValue());
                    ground1 = snapshot.getValue(Ground1.class);
                    tvTeam1Name.setText(ground1.getName1());
                    tvTeam1Score.setText(ground1.getScore1());
                    tvTeam2Name.setText(ground1.getName2());
                    tvTeam2Score.setText(ground1.getScore2());
                    tvTeam1eDetails.setText(ground1.getDetail1());
                    tvTeam2eDetails.setText(ground1.getDetail2());
                    // Shown as an opening bracket, the over number and the localized suffix; for
                    // example, over 5 gives "( 5 " followed by the postfix_over string.
                    tvTeam1Over.setText("( "+ground1.getOver1().toString()+" "+mContext.getResources().getString(R.string.postfix_over));
                    tvTeam2Over.setText("( "+ground1.getOver2().toString()+" "+mContext.getResources().getString(R.string.postfix_over));

                    // Edit fields exist only when the admin card was visible at bind time, so this
                    // check keeps non-admin users from touching null views.
                    if (cardView1_admin.getVisibility() == View.VISIBLE)
                    {
                        edtTeam1Name.setText(tvTeam1Name.getText());
                        edtTeam1Score.setText(tvTeam1Score.getText());
                        edtTeam1detail.setText(tvTeam1eDetails.getText());
                        edtTeam2Name.setText(tvTeam2Name.getText());
                        edtTeam2Score.setText(tvTeam2Score.getText());
                        edtTeam2detail.setText(tvTeam2eDetails.getText());
                        // The over count is used directly as the spinner position, so over 5
                        // selects the item at position 5.
                        spTeam1Over.setSelection(ground1.getOver1().intValue());
                        spTeam2Over.setSelection(ground1.getOver2().intValue());
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Fires when the read is rejected or fails, for example when database rules deny
                // access; the views keep whatever they last showed.
                Toast.makeText(getActivity(),"Can no Retrieve Data",Toast.LENGTH_LONG).show();
                Log.d("RSCL", "onCancelled: Error Reading");
            }
        });

        currentMatchGround2Ref = database.getReference("details/ongoing_matches/ongoing_ground2");
        // Mirrors the ground 1 listener for teams 3 and 4, decoding each child as a Ground2.
        currentMatchGround2Listener = currentMatchGround2Ref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    Log.d("Ground1", "onDataChange: " + snapshot.getValue());
                    ground2 = snapshot.getValue(Ground2.class);
                    tvTeam3Name.setText(ground2.getName3());
                    tvTeam3Score.setText(ground2.getScore3());
                    tvTeam4Name.setText(ground2.getName4());
                    tvTeam4Score.setText(ground2.getScore4());
                    tvTeam3eDetails.setText(ground2.getDetail3());
                    tvTeam4eDetails.setText(ground2.getDetail4());
                    tvTeam3Over.setText("( "+ground2.getOver3().toString()+" "+mContext.getResources().getString(R.string.postfix_over));
                    tvTeam4Over.setText("( "+ground2.getOver4().toString()+" "+mContext.getResources().getString(R.string.postfix_over));
                    // Checks the first admin card, which has the same visibility as the second
                    // because onCreateView sets both together.
                    if (cardView1_admin.getVisibility() == View.VISIBLE)
                    {
                        edtTeam3Name.setText(tvTeam3Name.getText());
                        edtTeam3Score.setText(tvTeam3Score.getText());
                        edtTeam3detail.setText(tvTeam3eDetails.getText());
                        edtTeam4Name.setText(tvTeam4Name.getText());
                        edtTeam4Score.setText(tvTeam4Score.getText());
                        edtTeam4detail.setText(tvTeam4eDetails.getText());
                        spTeam3Over.setSelection(ground2.getOver3().intValue());
                        spTeam4Over.setSelection(ground2.getOver4().intValue());
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(getActivity(),"Can no Retrieve Data",Toast.LENGTH_LONG).show();
                Log.d("RSCL", "onCancelled: Error Reading");
            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching here stops further callbacks from writing into views that no longer belong to
        // a live layout.
        currentMatchGround1Ref.removeEventListener(currentMatchGround1Listener);
        currentMatchGround2Ref.removeEventListener(currentMatchGround2Listener);
    }


    /**
     * Binds every display view unconditionally and binds each ground's edit views and update
     * button only when that ground's admin card is visible, so non-admin users never get click
     * handlers on those buttons.
     */
    private void findViewbyId() {
        tvTeam1Name = rootView.findViewById(R.id.tv_team1_name);
        tvTeam1Score = rootView.findViewById(R.id.tv_team1_score);
        tvTeam2Name = rootView.findViewById(R.id.tv_team2_name);
        tvTeam2Score = rootView.findViewById(R.id.tv_team2_score);
        tvTeam3Name = rootView.findViewById(R.id.tv_team3_name);
        tvTeam3Score = rootView.findViewById(R.id.tv_team3_score);
        tvTeam4Name = rootView.findViewById(R.id.tv_team4_name);
        tvTeam4Score = rootView.findViewById(R.id.tv_team4_score);
        tvTeam1eDetails = rootView.findViewById(R.id.team_1_extra_score_details);
        tvTeam2eDetails = rootView.findViewById(R.id.team_2_extra_score_details);
        tvTeam3eDetails = rootView.findViewById(R.id.team_3_extra_score_details);
        tvTeam4eDetails = rootView.findViewById(R.id.team_4_extra_score_details);
        tvTeam1Over = rootView.findViewById(R.id.tv_team1_over);
        tvTeam2Over = rootView.findViewById(R.id.tv_team2_over);
        tvTeam3Over = rootView.findViewById(R.id.tv_team3_over);
        tvTeam4Over = rootView.findViewById(R.id.tv_team4_over);


        // Ground 1's inputs cover teams 1 and 2.
        if (cardView1_admin.getVisibility() == View.VISIBLE)
        {
            edtTeam1Name = rootView.findViewById(R.id.edt_team1_name);
            edtTeam1Score = rootView.findViewById(R.id.edt_team1_score);
            edtTeam1detail = rootView.findViewById(R.id.edt_team_1_extra_score_details);
            spTeam1Over = rootView.findViewById(R.id.sp_team1_over);

            edtTeam2Name = rootView.findViewById(R.id.edt_team2_name);
            edtTeam2Score = rootView.findViewById(R.id.edt_team2_score);
            edtTeam2detail = rootView.findViewById(R.id.edt_team_2_extra_score_details);
            spTeam2Over = rootView.findViewById(R.id.sp_team2_over);
            // Registering the fragment here lets onClick tell this button from ground 2's by its
            // id.
            btnUpdateGround1Details = rootView.findViewById(R.id.btnUpdateGround1Details);
            btnUpdateGround1Details.setOnClickListener(this);
        }
        if (cardView2_admin.getVisibility() == View.VISIBLE)
        {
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
        }

    }

    @Override
    public void onClick(View view) {
        // Each case reads its ground's inputs, builds a new object from them and writes it over
        // that ground's node.
        switch (view.getId()) {
            case R.id.btnUpdateGround1Details:
                String team1Name = edtTeam1Name.getText().toString().trim();
                String team1Score = edtTeam1Score.getText().toString().trim();
                // Starts at zero so a failed parse leaves zero; on a non-numeric spinner item the
                // toast appears and 0 is what gets written.
                Long team1Over = 0L;
                try {
                    // A spinner item "12" parses to 12L; decimal text such as "12.3" throws
                    // NumberFormatException and falls into the catch.
                    team1Over = Long.parseLong(spTeam1Over.getSelectedItem().toString());
                }catch (NumberFormatException e)
                {
                    Toast.makeText(mContext,"Enter Only Single Over Value",Toast.LENGTH_LONG).show();
                    spTeam1Over.requestFocus();
                }



                String team1Detail = edtTeam1detail.getText().toString().trim();

                String team2Name = edtTeam2Name.getText().toString().trim();
                String team2Score = edtTeam2Score.getText().toString().trim();
                Long team2Over = 0L;
                try {
                    team2Over = Long.parseLong(spTeam2Over.getSelectedItem().toString());
                }catch (NumberFormatException e)
                {
                    Toast.makeText(mContext,"Enter Only Single Over Value",Toast.LENGTH_LONG).show();
                    spTeam2Over.requestFocus();
                }


                String team2Detail = edtTeam2detail.getText().toString().trim();

                // Ground1's constructor takes each team's name, score, detail and over in turn;
                // Ground2 below takes its arguments in a different order.
                Ground1 ground1 = new Ground1(team1Name,team1Score,team1Detail,team1Over
                        ,team2Name,team2Score,team2Detail,team2Over);

                Log.d("G1_update",""+ground1.toString());
                // The object is written as the single child "Ground1", matching the children the
                // listener iterates when it reads the node.
                Map<String, Ground1> map = new HashMap<>();
                map.put("Ground1", ground1);

                // setValue replaces the whole node, so any other children under it are removed;
                // the listener then fires with the new value and refreshes both cards.
                currentMatchGround1Ref.setValue(map);

                break;

            case R.id.btnUpdateGround2Details:
                String team3Name = edtTeam3Name.getText().toString().trim();
                String team3Score = edtTeam3Score.getText().toString().trim();
                Long team3Over = 0L;
                try {
                    team3Over = Long.parseLong(spTeam3Over.getSelectedItem().toString());
                }catch (NumberFormatException e)
                {
                    Toast.makeText(mContext,"Enter Only Single Over Value",Toast.LENGTH_LONG).show();
                    spTeam3Over.requestFocus();
                }


                String team3Detail = edtTeam3detail.getText().toString().trim();

                String team4Name = edtTeam4Name.getText().toString().trim();
                String team4Score = edtTeam4Score.getText().toString().trim();
                Long team4Over = 0L;
                try {
                    team4Over = Long.parseLong(spTeam4Over.getSelectedItem().toString());
                }catch (NumberFormatException e)
                {
                    Toast.makeText(mContext,"Enter Only Single Over Value",Toast.LENGTH_LONG).show();
                    spTeam4Over.requestFocus();
                }


                String team4Detail = edtTeam4detail.getText().toString().trim();

                // Ground2's constructor takes both names and scores first, then both details, then
                // both overs, unlike Ground1.
                Ground2 ground2 = new Ground2(team3Name,team3Score,team4Name,team4Score,
                        team3Detail,team4Detail,team3Over,team4Over);

                Log.d("G1_update",""+ground2.toString());
                Map<String, Ground2> map2 = new HashMap<>();
                map2.put("Ground2", ground2);

                // Same replace-and-refresh path as ground 1, using the child key "Ground2".
                currentMatchGround2Ref.setValue(map2);

                break;

            default:
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Each case shares only its own ground's data, built from the cached object rather than
        // from the card's text views.
        switch (v.getId())
        {
            case R.id.card_view_1:
                // Built from the ground1 object last set by the database listener, not from the
                // on-screen text. Nothing to share until it has been loaded.
                if (ground1 == null) break;
                // Each team appears on one tab-separated line, for example "Team\tA\t
                // (120/4)\tover: 15", followed by the app link string resource.
                shareMessage = "Live Score Details of,\n"
                        +"Team\t"+ground1.getName1()+"\t "
                        +"("+ground1.getScore1()+")\t"
                        +"over: "+ground1.getOver1()+"\n"
                        +"Team\t"+ground1.getName2()+"\t "
                        +"("+ground1.getScore2()+")\t"
                        +"over: "+ground1.getOver2()+"\n"
                        +"Share from app,\n"
                        +getResources().getString(R.string.app_play_store_link)
                ;

                // ACTION_SEND with a plain-text type lets any app that accepts shared text receive
                // the message.
                sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Rana Cricket\n");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                // Started through the hosting activity, so the result for SHARING_REQUEST is
                // delivered to that activity.
                getActivity().startActivityForResult(sharingIntent,SHARING_REQUEST);


                break;

            case R.id.card_view_2:
                // Returns without sharing until the ground 2 listener has decoded at least one
                // child.
                if (ground2 == null) break;
                shareMessage = "Live Score Details:\n"
                        +"Team\t"+ground2.getName3()+"\t "
                        +"("+ground2.getScore3()+")\t"
                        +"over: "+ground2.getOver3()+"\n"
                        +"Team\t"+ground2.getName4()+"\t "
                        +"("+ground2.getScore4()+")\t"
                        +"over: "+ground2.getOver4()+"\n"
                        +"Share from app,\n"
                        +getResources().getString(R.string.app_play_store_link)
                ;


                sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Rana Cricket\n");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                getActivity().startActivityForResult(sharingIntent,SHARING_REQUEST);

                break;
        }
        // Returning true marks the long press as consumed for either card, so no normal click
        // follows it.
        return  true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only SHARING_REQUEST is handled, and the toast appears whatever result code the share
        // screen returns.
        switch (requestCode)
        {
            case SHARING_REQUEST:
                Toast.makeText(mContext,"Details Shared Successfully",Toast.LENGTH_SHORT).show();
                break;
        }
    }
}

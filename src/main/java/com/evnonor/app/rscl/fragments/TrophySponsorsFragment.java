/*
 * Shows a fixed list of trophy and prize sponsors written in code, with no database access.
 * onCreateView builds the entries and hands them to SponsorListAdapter with the sponsor row
 * layout.
 */
package com.evnonor.app.rscl.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evnonor.app.rscl.R;
import com.evnonor.app.rscl.SingleClasses.Sponsor;
import com.evnonor.app.rscl.adapters.SponsorListAdapter;

import java.util.ArrayList;
import java.util.List;

public class TrophySponsorsFragment extends Fragment {

    ListView sponsorListView;
    View v;

    List<Sponsor> sponsorList;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Reuses the match-list layout; only its matchListView is used here.
        v = inflater.inflate(R.layout.layout_previous_match_list,container,false);

        sponsorListView = v.findViewById(R.id.matchListView);
        // The list is rebuilt on every onCreateView and holds nine entries in the order added; any
        // change to the sponsors means changing this code.
        sponsorList = new ArrayList<>();
        sponsorList.add(new Sponsor("Lt. Alan Bernard Doe","Winner Trophy","through Derek K Doe",R.drawable.ic_winner_trophy));
        sponsorList.add(new Sponsor("Sr. Victor Martin Doe","Runners Up Trophy","U.S.A",R.drawable.ic_winner_trophy));
        // An empty third argument is passed where an entry has nothing for that field; the last
        // argument is a drawable resource, and several entries share one.
        sponsorList.add(new Sponsor("Sr. Yves Thomas Doe","Men of The Series","",R.drawable.ic_trophy_man_of_series));
        sponsorList.add(new Sponsor("Lt. Noel Norton Doe","Best Bowler","T. T. Carter",R.drawable.ic_trophy_best_bowler));
        sponsorList.add(new Sponsor("Sr. Diana Paul Doe","Best Batsman","",R.drawable.ic_trophy_best_bowler));

        sponsorList.add(new Sponsor("Lt. Karen Thomas Doe","Men of the Match","through Mark Doe",R.drawable.ic_trophy_best_bowler));

        sponsorList.add(new Sponsor("Sr. Grant Brian Doe","Medals to Winner & Runners Up Team","",R.drawable.ic_trophy_medals));

        sponsorList.add(new Sponsor("Sr. Peter S. Doe","3001/- Cash Prize to Winner Team","",R.drawable.ic_trophy_cash_price));
        sponsorList.add(new Sponsor("Sr. Simon H. Doe","2001/- Cash Prize to Runners Up Team","",R.drawable.ic_trophy_cash_price));

        SponsorListAdapter sponsorAdapter = new SponsorListAdapter(getContext(),getActivity(),R.layout.list_item_sponsor_list,sponsorList);
        sponsorListView.setAdapter(sponsorAdapter);

        return v;
    }
}

/*
 * Displays the league information layout; the fragment only inflates it.
 */
package com.evnonor.app.rscl.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnonor.app.rscl.R;

public class LeagueInfo extends Fragment {
    View v = null;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        v=  inflater.inflate(R.layout.fragment_league_info,container,false);
        return v;
    }
}

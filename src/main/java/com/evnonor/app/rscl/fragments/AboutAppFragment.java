/*
 * Shows a static about screen with four image buttons, each opening a fixed web address. The
 * fragment is the click listener for all four. onClick maps the clicked view's id to its address,
 * and loadURL hands that address to whichever app handles ACTION_VIEW.
 */
package com.evnonor.app.rscl.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evnonor.app.rscl.R;

public class AboutAppFragment extends Fragment implements View.OnClickListener {
    View v;
    ImageView imgFb,imgInsta,imgWeb,imgTwitter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        v = inflater.inflate(R.layout.fragment_about_app,container,false);

        imgFb = v.findViewById(R.id.btnFb);
        imgFb.setOnClickListener(this);

        imgInsta = v.findViewById(R.id.btninsta);
        imgInsta.setOnClickListener(this);

        imgWeb = v.findViewById(R.id.btnDeveloper);
        imgWeb.setOnClickListener(this);

        imgTwitter = v.findViewById(R.id.btnTwitter);
        imgTwitter.setOnClickListener(this);


        return v;
    }

    @Override
    public void onClick(View view) {
        // Ids not listed here match no case, and nothing happens.
        switch (view.getId()){
            case R.id.btnFb:
                loadURL("https://www.facebook.com/exampledeveloper");
                break;
            case R.id.btninsta:
                loadURL("https://www.instagram.com/exampledeveloper");
                break;
            case R.id.btnTwitter:
                loadURL("https://twitter.com/exampledeveloper");
                break;
            case R.id.btnDeveloper:
                loadURL("http://www.developer.example");
                break;
        }
    }
    private void loadURL(String url){
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // startActivity throws ActivityNotFoundException if no installed app can view the address.
        startActivity(i);
    }

}

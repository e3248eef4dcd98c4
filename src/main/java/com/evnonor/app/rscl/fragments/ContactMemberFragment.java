/*
 * Builds a fixed list of five contacts and shows them in a list view through
 * ContactMemberListAdapter. It passes the host activity so the adapter can request the call
 * permission. The list is rebuilt on every onCreateView, so no entries are kept when the view is
 * recreated.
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
import com.evnonor.app.rscl.SingleClasses.ContactMember;
import com.evnonor.app.rscl.adapters.ContactMemberListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ContactMemberFragment extends Fragment{
    View v;
    ListView contactMemberListView;
    List<ContactMember> contactMemberList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the match-list layout, so the list view is looked up by the matchListView id.
        v= inflater.inflate(R.layout.layout_previous_match_list,container,false);
        contactMemberListView = v.findViewById(R.id.matchListView);
        contactMemberList = new ArrayList<>();
        contactMemberList.add(new ContactMember("Member One","+910000000001"));
        contactMemberList.add(new ContactMember("Member Two","+910000000002"));
        contactMemberList.add(new ContactMember("Member Three","+910000000003"));
        contactMemberList.add(new ContactMember("Member Four","+910000000004"));
        contactMemberList.add(new ContactMember("Member Five","+910000000005"));

        // Each row uses list_item_contact_member, which must contain the nameContact, phoneContact
        // and callContact ids the adapter looks up.
        ContactMemberListAdapter adapter = new ContactMemberListAdapter(getContext(), getActivity(), R.layout.list_item_contact_member, contactMemberList);
        contactMemberListView.setAdapter(adapter);

        return v;
    }
}

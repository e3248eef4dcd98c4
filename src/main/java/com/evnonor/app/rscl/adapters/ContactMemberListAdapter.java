/*
 * Binds a list of contacts to list rows, showing each name and phone number, and places a phone
 * call when a row's call icon is tapped. getView inflates a row only once and keeps its child
 * views in a ViewHolder stored as the row's tag, so recycled rows skip the lookups. The icon's
 * listener builds an ACTION_CALL intent for that row's number and passes it to
 * checkCallPermission. That method starts the call when CALL_PHONE is granted or the platform has
 * no runtime permissions. Otherwise it asks the activity for the permission and does not start the
 * call.
 */
package com.evnonor.app.rscl.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnonor.app.rscl.R;
import com.evnonor.app.rscl.SingleClasses.ContactMember;

import java.util.List;

public class ContactMemberListAdapter extends ArrayAdapter<ContactMember> {

    /**
     * Request code sent with the permission request; the activity gets it back in its
     * permission-result callback.
     */
    private static final int MY_ALL_PERMISSIONS_REQUEST_CODE = 100;
    Context mContext;
    /**
     * Kept because ActivityCompat.requestPermissions needs an Activity, not just a Context.
     */
    Activity mActivity;
    LayoutInflater inflater;
    List<ContactMember> contactMemberList;
    int layoutId;

    public ContactMemberListAdapter(Context context, Activity activity, int layoutId, List<ContactMember> contactMemberList) {
        super(context, layoutId, contactMemberList);
        this.mContext = context;
        this.mActivity = activity;
        this.contactMemberList = contactMemberList;
        this.layoutId = layoutId;
        inflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;

        // A null view means there is no row to recycle. The row is inflated with attachToRoot
        // false because the ListView adds it itself, and its lookups are cached in the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(layoutId, parent, false);
            holder.tvName = view.findViewById(R.id.nameContact);
            holder.tvPhono = view.findViewById(R.id.phoneContact);
            holder.callContact = view.findViewById(R.id.callContact);
            view.setTag(holder);
        } else {
            // Recycled row: reuse the holder cached when it was first inflated.
            holder = (ViewHolder) view.getTag();
        }

        holder.tvName.setText(contactMemberList.get(position).getName());
        holder.tvPhono.setText(contactMemberList.get(position).getPhono());
        // The listener is replaced on every bind, so a recycled row calls the number for its
        // current position, not the one it showed first.
        holder.callContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored number is appended as is, e.g. "+910000000001" becomes
                // "tel:+910000000001".
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+contactMemberList.get(position).getPhono()));
                checkCallPermission(intent);
            }
        });

        return view;
    }

    private void checkCallPermission(Intent intent) {
        // Before Android 6.0 (API 23), permissions are granted at install time, so the call starts
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] PERMISSIONS = {android.Manifest.permission.CALL_PHONE};
            if (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(mActivity, PERMISSIONS, MY_ALL_PERMISSIONS_REQUEST_CODE);
            } else {
                mContext.startActivity(intent);
            }
        } else {
            mContext.startActivity(intent);
        }
    }

    @Override
    public int getCount() {
        // Size of the list given to the constructor, the same list getView indexes into.
        return contactMemberList.size();
    }

    @Nullable
    @Override
    public ContactMember getItem(int i) {
        return contactMemberList.get(i);
    }

    private static class ViewHolder{
        TextView tvName,tvPhono;
        ImageView callContact;
    }
}

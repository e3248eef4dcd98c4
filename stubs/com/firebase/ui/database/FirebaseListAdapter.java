/*
 * Stand-in for FirebaseUI's FirebaseListAdapter, which no registry here serves: one row for each
 * child of a database reference, in key order, refreshed on every change under it until cleanup().
 */
package com.firebase.ui.database;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public abstract class FirebaseListAdapter<T> extends BaseAdapter {

    private final Activity mActivity;
    private final Class<T> mModelClass;
    private final int mLayout;
    private final List<DataSnapshot> mSnapshots = new ArrayList<>();
    private final DatabaseReference mRef;
    private final ValueEventListener mListener;

    public FirebaseListAdapter(Activity activity, Class<T> modelClass, int modelLayout, DatabaseReference ref) {
        mActivity = activity;
        mModelClass = modelClass;
        mLayout = modelLayout;
        mRef = ref;
        mListener = ref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                mSnapshots.clear();
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    mSnapshots.add(child);
                }
                notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    /**
     * Stops following the reference; the rows stay as they were.
     */
    public void cleanup() {
        mRef.removeEventListener(mListener);
    }

    @Override
    public int getCount() {
        return mSnapshots.size();
    }

    @Override
    public T getItem(int position) {
        return mSnapshots.get(position).getValue(mModelClass);
    }

    public DatabaseReference getRef(int position) {
        return mSnapshots.get(position).getRef();
    }

    @Override
    public long getItemId(int position) {
        // Here the row id is the position; FirebaseUI's adapter derives it from the child's key,
        // so here ids shift when an earlier row is removed.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = mActivity.getLayoutInflater().inflate(mLayout, viewGroup, false);
        }
        populateView(view, getItem(position), position);
        return view;
    }

    protected abstract void populateView(View v, T model, int position);
}

/*
 * Binds a list of sponsor entries to list rows. Each row shows what the trophy is for, who it is
 * from and who it is by, plus an icon. getView inflates a row only once and caches its four child
 * views in a ViewHolder kept as the row's tag. On every bind it fills those views from the entry
 * at that position.
 */
package com.evnonor.app.rscl.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnonor.app.rscl.R;
import com.evnonor.app.rscl.SingleClasses.Sponsor;

import java.util.List;

public class SponsorListAdapter extends ArrayAdapter<Sponsor> {

    private static final int MY_ALL_PERMISSIONS_REQUEST_CODE = 100;
    Context mContext;
    Activity mActivity;
    LayoutInflater inflater;
    List<Sponsor> sponsorList;
    int layoutId;

    public SponsorListAdapter(Context context, Activity activity, int layoutId, List<Sponsor> sponsorsList) {
        super(context, layoutId, sponsorsList);
        this.mContext = context;
        this.mActivity = activity;
        this.sponsorList = sponsorsList;
        this.layoutId = layoutId;
        inflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;

        // Only new rows are inflated and looked up; recycled rows reuse the holder cached in their
        // tag.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(layoutId, parent, false);
            holder.icTropy = view.findViewById(R.id.ic_trophy);
            holder.tvTrophyFor = view.findViewById(R.id.tv_trophy_for);
            holder.tvTrophyFrom = view.findViewById(R.id.tv_trophy_from);
            holder.tvTrophyBy = view.findViewById(R.id.tv_trophy_by);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // All four views are set on every bind, so a recycled row shows none of its previous
        // entry's text or icon.
        holder.tvTrophyFor.setText(sponsorList.get(position).getSponsorFor());
        holder.tvTrophyFrom.setText(sponsorList.get(position).getSponsorName());
        holder.tvTrophyBy.setText(sponsorList.get(position).getSponsorBy());
        // getImageId must return a drawable resource id. Activity.getDrawable(int) needs API 21
        // and throws Resources.NotFoundException for an unknown id.
        holder.icTropy.setImageDrawable(mActivity.getDrawable(sponsorList.get(position).getImageId()));

        return view;
    }

    @Override
    public int getCount() {
        // Row count is the size of the list given to the constructor.
        return sponsorList.size();
    }

    @Nullable
    @Override
    public Sponsor getItem(int i) {
        return sponsorList.get(i);
    }

    private static class ViewHolder{
        TextView tvTrophyFor , tvTrophyFrom, tvTrophyBy;
        ImageView icTropy;
    }
}

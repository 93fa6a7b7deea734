/*
 * Adapts a mixed list of place models and native ads for a RecyclerView. Each item's class picks
 * its view type. That type picks the layout and holder, and binding casts the item back to fill
 * the holder's text views. Ads only show a headline. Place rows forward taps to the
 * RecyclerViewClickListener with the adapter position, so the caller can look the item up in the
 * same list it passed in.
 */
package com.rennetec.streetview.place;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.rennetec.streetview.R;

import java.util.List;

/**
 * Shows places and native ads in one list. Only places are clickable: a tap hands the view and its
 * position to the listener.
 */
public class PlaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int PLACE_VIEW_TYPE = 0;
    private static final int NATIVE_AD_VIEW_TYPE = 1;

    private final Context mContext;
    /**
     * Kept by reference, not copied, so ads and places the caller puts in this list are what the
     * adapter shows. Position i here is position i on screen.
     */
    private final List<Object> mRecyclerViewItems;
    private final RecyclerViewClickListener mListener;

    public PlaceAdapter(Context context, List<Object> recyclerViewItems, RecyclerViewClickListener listener) {
        mContext = context;
        mRecyclerViewItems = recyclerViewItems;
        mListener = listener;
    }

    /**
     * Not static, so it can reach the adapter's mListener. Each row registers itself as its own
     * click handler when it is built.
     */
    class PlaceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView titleTv;
        TextView descriptionTv;

        PlaceViewHolder(View view) {
            super(view);
            titleTv = view.findViewById(R.id.placeTitle);
            descriptionTv = view.findViewById(R.id.placeDescription);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Passes the holder's current adapter position, which counts ad rows too, so the
            // listener must index the full mixed list.
            mListener.onClick(v, getAdapterPosition());
        }
    }

    /**
     * Has no click handler, so taps on ad rows never reach the listener.
     */
    static class NativeAdViewHolder extends RecyclerView.ViewHolder {
        TextView headlineTv;

        NativeAdViewHolder(View view) {
            super(view);
            headlineTv = view.findViewById(R.id.adHeadline);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any NativeAd subtype counts as an ad. Every other object is treated as a place, so the
        // list should hold only these two kinds.
        return mRecyclerViewItems.get(position) instanceof NativeAd ? NATIVE_AD_VIEW_TYPE : PLACE_VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == NATIVE_AD_VIEW_TYPE) {
            return new NativeAdViewHolder(inflater.inflate(R.layout.item_native_ad, parent, false));
        }
        return new PlaceViewHolder(inflater.inflate(R.layout.item_place, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = mRecyclerViewItems.get(position);
        // Ads are checked first because both ad classes are NativeAd. Whatever is left is cast to
        // PlaceDataModel, matching the split made in getItemViewType.
        if (item instanceof NativeAppInstallAd) {
            ((NativeAdViewHolder) holder).headlineTv.setText(((NativeAppInstallAd) item).getHeadline());
        } else if (item instanceof NativeContentAd) {
            ((NativeAdViewHolder) holder).headlineTv.setText(((NativeContentAd) item).getHeadline());
        } else {
            PlaceDataModel place = (PlaceDataModel) item;
            ((PlaceViewHolder) holder).titleTv.setText(place.getTitle());
            ((PlaceViewHolder) holder).descriptionTv.setText(place.getDescription());
        }
    }

    @Override
    public int getItemCount() {
        return mRecyclerViewItems.size();
    }
}

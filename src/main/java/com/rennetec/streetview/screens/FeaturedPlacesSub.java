/*
 * Lists the entries of the featured place stored in Prefrences, mixes native ads into that list,
 * and on a tap saves the chosen place as the recent place and opens PanoramaNavigationActivity.
 * onCreate first starts an interstitial load, then populateData fills mRecyclerViewItems, attaches
 * the adapter and starts native ad loading. Native ads load one at a time through a self-calling
 * chain, and once NUMBER_OF_ADS attempts have finished, insertAdsInPlaces splices them into
 * mRecyclerViewItems and notifies the adapter. A tap shows the interstitial first when one is
 * ready and moves on only after it closes.
 */
package com.rennetec.streetview.screens;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.rennetec.streetview.R;
import com.rennetec.streetview.place.PlaceAdapter;
import com.rennetec.streetview.place.PlaceDataModel;
import com.rennetec.streetview.place.RecyclerViewClickListener;
import com.rennetec.streetview.utils.AppPrefrences;
import com.rennetec.streetview.utils.Prefrences;
import com.rennetec.streetview.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class FeaturedPlacesSub extends AppCompatActivity {

    /**
     * This activity, kept as the Context passed to Prefrences, the adapter and Utils.
     */
    FeaturedPlacesSub mContext;
    RecyclerView mRecyclerView;
    RecyclerView.Adapter adapter;
    /**
     * Created in initAd and given a new request each time a shown ad closes.
     */
    private InterstitialAd mInterstitialAd;

    // The number of native ads to load and display.
    public static final int NUMBER_OF_ADS = 3;

    // List of places and native ads that populate the RecyclerView.
    private List<Object> mRecyclerViewItems = new ArrayList<>();

    // List of native ads that have been successfully loaded.
    private List<NativeAd> mNativeAds = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_featured_places_sub);
        mContext = this;

        // Runs before populateData so mInterstitialAd exists before any row click listener can
        // read it.
        initAd();

        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setNestedScrollingEnabled(false);
        getSupportActionBar().setTitle(Prefrences.getFeaturedPlace(mContext).getLabel());

        if (!AppPrefrences.isShowRateUs(mContext)) {
            findViewById(R.id.layRateUs).setVisibility(View.GONE);
        }
        populateData();
    }


    private void populateData() {
        // The list starts with the featured entries only, and native ads are inserted later, which
        // shifts later positions.
        mRecyclerViewItems.addAll(Prefrences.getFeaturedPlace(mContext).getFeatured());
        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        mRecyclerView.setHasFixedSize(true);

        // use a linear layout manager
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);

        RecyclerViewClickListener listener = new RecyclerViewClickListener() {
            @Override
            public void onClick(View v, final int position) {
                // When an interstitial is ready, navigation is deferred to onAdClosed; otherwise
                // the place opens at once.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // Starts loading the next interstitial so one may be ready for the
                            // next tap.
                            requestNewInterstitial();
                            PlaceDataModel placeDataModel = (PlaceDataModel) mRecyclerViewItems.get(position);
                            // The next screen gets the selection only through this saved recent
                            // place, because the intent carries no extras.
                            Prefrences.saveRecentPlace(mContext, placeDataModel);
                            Intent i = new Intent(FeaturedPlacesSub.this, PanoramaNavigationActivity.class);
                            startActivity(i);
                        }
                    });
                } else {
                    PlaceDataModel placeDataModel = (PlaceDataModel) mRecyclerViewItems.get(position);
                    Prefrences.saveRecentPlace(mContext, placeDataModel);
                    Intent i = new Intent(FeaturedPlacesSub.this, PanoramaNavigationActivity.class);
                    startActivity(i);
                }
            }
        };
        // specify an adapter
        adapter = new PlaceAdapter(mContext, mRecyclerViewItems, listener);

        mRecyclerView.setAdapter(adapter);

        // Runs after the adapter is set, because inserting ads calls adapter.notifyDataSetChanged.
        loadAds();

    }

    private void initAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.insta_ad_unit_id));
        requestNewInterstitial();
    }

    /**
     * Both test device ids come from string resources, and loading runs in the background, so
     * isLoaded reports the result later.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(getResources().getString(R.string.deviceTestIdAbd))
                .addTestDevice(getResources().getString(R.string.deviceTestIdAnwar))
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    private void loadAds() {
        // mNativeAds is empty on the first call, so the load chain runs; ads already held are
        // inserted directly.
        if (mNativeAds != null && mNativeAds.size() != 0) {
            insertAdsInPlaces();
        } else {
            loadNativeAd();
        }
    }

    /**
     * Inserts ads at indexes 1, 8, 15 and so on, which leaves six list items between ads. With 10
     * places and 3 ads, the first ad goes at 1 (size 11), the second at 8 (size 12), then 15 is at
     * least 12, so only two ads appear. With a single place, index 1 is already at least the size,
     * so no ad is added.
     */
    private void insertAdsInPlaces() {

        if (mNativeAds.size() <= 0) {
            return;
        }

        int offset = 7;
        int index = 1;
        for (NativeAd ad : mNativeAds) {
            if (mRecyclerViewItems.size() == 0 || index >= mRecyclerViewItems.size()) {
                break;
            }

            mRecyclerViewItems.add(index, ad);
            index = index + offset;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Loads as many ads as specified by {@link #NUMBER_OF_ADS}.
     */
    private void loadNativeAd() {
        // Starts the attempt counter at zero.
        loadNativeAd(0);
    }

    /**
     * Loads a single native ad.
     * <p/>
     * Whether the native ad loads or fails, this method loads the next ad recursively
     * until {@code adLoadCount} reaches {@code NUMBER_OF_ADS}.
     */
    private void loadNativeAd(final int adLoadCount) {

        // After NUMBER_OF_ADS attempts, loaded or failed, whatever was collected is inserted,
        // which may be fewer than three ads or none.
        if (adLoadCount >= NUMBER_OF_ADS) {
            insertAdsInPlaces();
            return;
        }

        // Accepts either an app-install ad or a content ad from the ad unit id in the
        // native_ad_Advance resource.
        AdLoader.Builder builder = new AdLoader.Builder(FeaturedPlacesSub.this, getString(R.string.native_ad_Advance));
        AdLoader adLoader = builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                mNativeAds.add(ad);
                // Each callback starts the next load, so only one request is pending at a time,
                // and the counter runs 0, 1, 2, 3 before insertion.
                loadNativeAd(adLoadCount + 1);
            }
        }).forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
            @Override
            public void onContentAdLoaded(NativeContentAd ad) {
                mNativeAds.add(ad);
                loadNativeAd(adLoadCount + 1);
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("MainActivity", "The previous native ad failed to load. Attempting to"
                        + " load another.");
                // A failure advances the count the same way a success does, so failed attempts
                // still end the chain after NUMBER_OF_ADS tries.
                loadNativeAd(adLoadCount + 1);
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder()
                .addTestDevice(getResources().getString(R.string.deviceTestIdAbd))
                .addTestDevice(getResources().getString(R.string.deviceTestIdAnwar))
                .build());
    }

    /**
     * The public void method taking a View matches the form Android needs for a click handler
     * named in a layout's onClick attribute.
     */
    public void onClick(View v) {

        Utils.rateUs(mContext);
    }

}

/*
 * Loads an ad into the activity's adView and registers two test device ids from string resources.
 * The activity's layout must already contain that view, because the lookup result is used
 * directly.
 */
package com.rennetec.streetview.utils;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.rennetec.streetview.R;

public class InitAdview {

    public InitAdview(final Activity context) {

        AdView mAdView = context.findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().addTestDevice(context.getResources().getString(R.string.deviceTestIdAbd))
                .addTestDevice(context.getResources().getString(R.string.deviceTestIdAnwar)).build();
        mAdView.loadAd(adRequest);
    }
}

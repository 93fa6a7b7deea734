// Stand-in for the Play Services ad service (see README): only what the app calls, no real ads.
package com.google.android.gms.ads.formats;

public class NativeContentAd extends NativeAd {

    private final CharSequence headline;

    public NativeContentAd(CharSequence headline) {
        this.headline = headline;
    }

    public CharSequence getHeadline() {
        return headline;
    }

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }
}

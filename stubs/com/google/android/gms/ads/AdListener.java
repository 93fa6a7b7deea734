// Stand-in for the Play Services ad service (see README): only what the app calls, no real ads.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}

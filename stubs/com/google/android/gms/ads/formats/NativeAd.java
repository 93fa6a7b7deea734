// Stand-in for the Play Services ad service (see README): only what the app calls, no real ads.
package com.google.android.gms.ads.formats;

public abstract class NativeAd {
}

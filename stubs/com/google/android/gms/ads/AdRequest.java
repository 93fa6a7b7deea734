// Stand-in for the Play Services ad service (see README): only what the app calls, no real ads.
// Test devices matter only to a real ad server, so the request keeps none.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

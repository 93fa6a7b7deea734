// Stand-in for the Play Services ad service (see README): only what the app calls, no real ads.
// A banner that shows a placeholder text once an ad is loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * No ad size or unit ID check is made here, unlike Play Services, which throws without them.
     */
    public void loadAd(AdRequest request) {
        setText("Placeholder banner ad");
    }
}

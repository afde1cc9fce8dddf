// Stand-in for the Google Mobile Ads SDK's AdView, which is not served here: a plain banner that
// shows "Ad" once an ad is loaded, fetching nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        setText("Ad");
    }
}

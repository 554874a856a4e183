// Stand-in for the Google Mobile Ads SDK: plain, no network, for running and testing here.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A banner ad. Loading shows a grey box of the ad size with "Ad" centred in it. */
public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Shows the placeholder at once, sized to the ad size when one is set. */
    public void loadAd(AdRequest request) {
        // Unlike the real SDK's network load, this builds the placeholder synchronously within
        // loadAd.
        removeAllViews();
        if (adSize != null) {
            float density = getResources().getDisplayMetrics().density;
            int w = Math.round(adSize.getWidth() * density);
            int h = Math.round(adSize.getHeight() * density);
            setMinimumWidth(w);
            setMinimumHeight(h);
            ViewGroup.LayoutParams params = getLayoutParams();
            if (params == null) {
                setLayoutParams(new ViewGroup.LayoutParams(w, h));
            } else {
                params.width = w;
                params.height = h;
                setLayoutParams(params);
            }
        }
        setBackgroundColor(Color.LTGRAY);
        TextView label = new TextView(getContext());
        label.setText("Ad");
        label.setTextColor(Color.DKGRAY);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}

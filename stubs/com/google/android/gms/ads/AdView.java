/*
 * Stand-in for the ad service's banner view, which no registry here serves: a plain View that
 * the layout can hold. It shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads nothing here, unlike the real view.
     */
    public void loadAd(AdRequest request) {
    }
}

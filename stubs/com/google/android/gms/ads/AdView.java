// Stand-in for the ad service's banner view: the ads SDK is not rebuilt here. It shows nothing
// and loads no ad; a layout can hold it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This stub accepts any call, unlike the real AdView, which throws IllegalStateException when
     * the ad size or unit id is unset.
     */
    public void loadAd(AdRequest request) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}

/** Stand-in for the advert library's floating ad view: the ad service is not rebuilt, so it shows nothing. */
package com.lorvonix.lib.advert.view.vfloat;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lorvonix.lib.advert.data.AdvertParams;

/**
 * The floating ad slot. The ad service is not rebuilt: the view keeps the parameters it is given
 * and stays empty (no ad is fetched or shown).
 */
public class FloatAdvertView extends FrameLayout {
    private AdvertParams adParams;

    public FloatAdvertView(Context context) {
        super(context);
    }

    public FloatAdvertView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatAdvertView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdParams(AdvertParams params) {
        this.adParams = params;
    }

    public AdvertParams getAdParams() {
        return adParams;
    }

    /** Ties the ad slot to the activity's lifecycle; with no ad there is nothing to pause or resume. */
    public void bindLifecycle(Activity activity) {
    }
}

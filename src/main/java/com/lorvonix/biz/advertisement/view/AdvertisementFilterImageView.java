/*
 * Shows the first advertisement of a delivered list as an image inside a lifecycle-aware ad view,
 * with optional hooks that can veto data or take over clicks. Data enters through
 * onAdDataReady(int, List). That method drops the data when the context is no longer active or
 * when the data filter returns true, and otherwise passes the list to the single-argument
 * overload. The overload reports the view, loads and fades in the picture, and wires the click.
 * The click filter and callback fields are read at click time, so setting them later still affects
 * an image that is already shown.
 */
package com.lorvonix.biz.advertisement.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.lorvonix.biz.advertisement.AbsLifeAdvertisementView;
import com.lorvonix.biz.advertisement.Advertisement;
import com.lorvonix.biz.advertisement.DefaultAdHandle;
import com.lorvonix.biz.advertisement.IAdClickCallback;
import com.lorvonix.biz.advertisement.IAdClickFilter;
import com.lorvonix.biz.advertisement.IAdDataStateFilter;
import com.lorvonix.biz.advertisement.R;
import com.lorvonix.lib.loader.ImageLoader;
import com.lorvonix.lib.commonbusiness.ymmbase.util.LifecycleUtils;
import com.solnorix.utils.collections.CollectionUtils;

import java.util.List;

public class AdvertisementFilterImageView extends AbsLifeAdvertisementView {

    private ImageView mIvImg;
    /**
     * Checked on each data delivery; a true result discards the list before anything is reported
     * or shown.
     */
    private IAdDataStateFilter mFilter;
    /**
     * Returning true from its onClick skips the default click reporting and handling for this
     * view.
     */
    private IAdClickFilter mAdClickFilter;
    /**
     * Notified after every image click, whether or not the click filter consumed it.
     */
    private IAdClickCallback mAdClickCallback;
    public void setDataFilter(IAdDataStateFilter filter){
        this.mFilter = filter;
    }
    public void setClickFilter(IAdClickFilter adClickFilter){
        this.mAdClickFilter = adClickFilter;
    }

    public void setClickCallback(IAdClickCallback adClickCallback){
        this.mAdClickCallback = adClickCallback;
    }
    public AdvertisementFilterImageView(Context context) {
        super(context);
    }

    public AdvertisementFilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvertisementFilterImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.advertisement_layout_call_dialog_img;
    }

    @Override
    protected void init(Context context, AttributeSet attributeSet, int defStyle) {
        mIvImg = findViewById(R.id.ad_img);
    }

    @Override
    public void onAdDataReady(int state, List<Advertisement> advertisementList) {
        // Data arriving after the host context is no longer active is ignored, so nothing is
        // loaded or reported for it.
        if(!LifecycleUtils.isActive(getContext())){
            return;
        }
        if(mFilter != null && mFilter.filter(advertisementList)){
            return;
        }
        onAdDataReady(advertisementList);
    }

    @Override
    protected void onAdDataReady(List<Advertisement> advertisementList) {
        // An empty list shows nothing, reports nothing and installs no click listener.
        if(CollectionUtils.isEmpty(advertisementList)){
            return;
        }
        // Only the first advertisement is used, and its view is reported even when it has no
        // picture.
        final Advertisement advertisement = advertisementList.get(0);
        DefaultAdHandle.getInstance().reportView(advertisement);
        if(!TextUtils.isEmpty(advertisement.pictures)){
           ImageLoader.with(getContext()) .load(advertisement.pictures).dontAnimate().into(mIvImg);
           // Called right after the load request, so the image fades in from transparent.
           imgAnimal();
        }

        mIvImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches end by calling the click callback; the default report-and-handle
                // runs only when no filter is set or the filter returns false.
                if(mAdClickFilter != null && mAdClickFilter.onClick(AdvertisementFilterImageView.this)){
                    if(mAdClickCallback != null){
                        mAdClickCallback.onClickCallback(AdvertisementFilterImageView.this);
                    }
                    return;
                }
                DefaultAdHandle.getInstance().reportAndHandleClick(getContext(),advertisement);
                if(mAdClickCallback != null){
                    mAdClickCallback.onClickCallback(AdvertisementFilterImageView.this);
                }
            }
        });

    }
    public ImageView getRealImageView(){
        return mIvImg;
    }
    /**
     * Animates alpha from 0 to 1 over 100 ms, restarting from fully transparent on each call.
     */
    public void imgAnimal(){
        ObjectAnimator animator = ObjectAnimator.ofFloat(mIvImg, "alpha", 0, 1.0f);
        animator.setDuration(100);
        animator.start();
    }
}

/*
 * Shows a floating image advertisement with a close button, built on AbsAdvertisementView, whose
 * fields mAdParams and getAdManager it uses. When data arrives, it loads the first advertisement's
 * picture with a placeholder and wires two listeners. Tapping the image handles the click and then
 * reports it. Tapping the close button reports the close, hides this view and, when the ad params
 * ask for it, tells the ad manager not to show the ad again. The view is reported last, once per
 * data delivery.
 */
package com.lorvonix.biz.advertisement.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.lorvonix.biz.advertisement.AbsAdvertisementView;
import com.lorvonix.biz.advertisement.Advertisement;
import com.lorvonix.biz.advertisement.DefaultAdHandle;
import com.lorvonix.biz.advertisement.R;
import com.lorvonix.lib.loader.ImageLoader;

import java.util.List;

public class AdvertisementFloatView extends AbsAdvertisementView {

    private ImageView mIvImg;
    private ImageView mIvClose;

    public AdvertisementFloatView(Context context) {
        super(context);
    }

    public AdvertisementFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvertisementFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.advertisement_layout_float;
    }

    @Override
    protected void init(Context context, AttributeSet attributeSet, int defStyle) {
        mIvImg = findViewById(R.id.iv_image);
        mIvClose = findViewById(R.id.iv_close);
    }

    @Override
    protected void onAdDataReady(List<Advertisement> advertisementList) {
        // Assumes the list holds at least one advertisement; no size or empty-picture check is
        // made here.
        final Advertisement advertisement = advertisementList.get(0);
        ImageLoader.with(getContext())
                .placeHolder(R.drawable.advertisement_icon_float_holder)
                .load(advertisement.pictures)
                .into(mIvImg);

        mIvImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is handled first and reported second, as two separate calls.
                DefaultAdHandle.getInstance().handleClick(getContext(),advertisement);
                DefaultAdHandle.getInstance().reportClick(advertisement);
            }
        });
        mIvClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DefaultAdHandle.getInstance().reportClose(advertisement);
                AdvertisementFloatView.this.setVisibility(GONE);
                // Closing always hides the view, but notShow is sent only when isCloseNotShow is
                // set on the current params.
                if(mAdParams.isCloseNotShow()){
                    getAdManager().notShow(mAdParams);
                }
            }
        });
        DefaultAdHandle.getInstance().reportView(advertisement);
    }
}

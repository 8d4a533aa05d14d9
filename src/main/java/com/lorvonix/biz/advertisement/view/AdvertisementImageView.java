/*
 * Shows an image advertisement stretched to fill its view. When data arrives, the first
 * advertisement's picture is loaded, its view is reported, and a click listener is set that
 * reports and handles the click through DefaultAdHandle.
 */
package com.lorvonix.biz.advertisement.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.lorvonix.biz.advertisement.AbsAdvertisementView;
import com.lorvonix.biz.advertisement.Advertisement;
import com.lorvonix.biz.advertisement.DefaultAdHandle;
import com.lorvonix.biz.advertisement.R;
import com.lorvonix.lib.loader.ImageLoader;

import java.util.List;

public class AdvertisementImageView extends AbsAdvertisementView {

    private ImageView mIv;

    public AdvertisementImageView(Context context) {
        super(context);
    }

    public AdvertisementImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvertisementImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.advertisement_layout_image;
    }

    @Override
    protected void init(Context context, AttributeSet attributeSet, int defStyle) {
        mIv = findViewById(R.id.iv);
        // FIT_XY stretches the picture to the view bounds without keeping its aspect ratio.
        mIv.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @Override
    protected void onAdDataReady(List<Advertisement> advertisementList) {
        // Assumes at least one advertisement. With an empty picture nothing is reported or loaded,
        // and a click listener from an earlier delivery stays in place.
        final Advertisement advertisement = advertisementList.get(0);
        if(TextUtils.isEmpty(advertisement.pictures)){
            return;
        }
        DefaultAdHandle.getInstance().reportView(advertisement);
        ImageLoader.with(getContext())
                .load(advertisement.pictures)
                .into(mIv);
        // The listener captures this delivery's advertisement, so a later delivery replaces it
        // with a new one.
        mIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DefaultAdHandle.getInstance().reportAndHandleClick(getContext(),advertisement);
            }
        });
    }
    public ImageView getRealImageView(){
        return mIv;
    }
}

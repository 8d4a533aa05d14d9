/*
 * Extends ImageViewPager with a count label over the bottom end corner and a callback for taps.
 * setImageUrls only stages the URLs; show turns them into pages and fills the label for the first
 * photo. After that, the onPhotoSelected override keeps the label in step with paging. Photos
 * always fill and crop here, because show passes false for fitCenter.
 */
package com.solnorix.phantom.plugin.amap.poidetails.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.solnorix.utils.display.DensityUtils;

import java.util.List;

/**
 * The small photo strip of a POI's detail layer: the photos paged, with the page count in a corner
 * ("1/3"). A tap on a photo and a tap on the count are reported to the callback.
 */
public class ImageViewPagerSmall extends ImageViewPager {

    private final TextView countView;
    private List<String> pendingUrls;
    private IImageViewPagerLisener callback;

    public interface IImageViewPagerLisener {
        /**
         * i is the index of the tapped photo, from 0.
         */
        void onItemClick(int i);

        void onViewPhotoClick();
    }

    public ImageViewPagerSmall(Context context) {
        this(context, null);
    }

    public ImageViewPagerSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
        countView = new TextView(context);
        countView.setTextColor(Color.WHITE);
        // White text on black at partial opacity keeps the count readable over any photo.
        countView.setBackgroundColor(0x99000000);
        int padding = DensityUtils.dp2px(context, 4);
        // Horizontal padding is twice the vertical: 8dp on each side and 4dp above and below.
        countView.setPadding(2 * padding, padding, 2 * padding, padding);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END);
        params.setMargins(padding, padding, padding, padding);
        addView(countView, params);
        countView.setOnClickListener(v -> {
            if (callback != null) {
                callback.onViewPhotoClick();
            }
        });
    }

    /**
     * Call this before show, because the cycle is read when show builds the pages.
     */
    public void setInfiniteCycle(boolean infiniteCycle) {
        setCycle(infiniteCycle);
    }

    /**
     * Keeps the URLs for show(), which builds the pages.
     */
    public ImageViewPagerSmall setImageUrls(List<String> imageUrls) {
        // A one-argument overload, separate from the base's setImageUrls; nothing changes on
        // screen until show.
        pendingUrls = imageUrls;
        return this;
    }

    public ImageViewPagerSmall setCallback(IImageViewPagerLisener callback) {
        this.callback = callback;
        return this;
    }

    public void show(Activity activity) {
        // A null or finishing activity leaves the pager as it was, and the staged URLs are kept.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        setImageUrls(pendingUrls, false);
        // Installing the adapter and setting the first page need not fire a page-change event, so
        // the label is filled here directly.
        onPhotoSelected(getCurrent());
    }

    @Override
    protected void onPhotoSelected(int index) {
        super.onPhotoSelected(index);
        // The label counts from 1, so index 0 of 3 photos shows "1/3"; with no photos it is empty.
        countView.setText(urls.isEmpty() ? "" : (index + 1) + "/" + urls.size());
    }

    @Override
    protected void onPhotoClick(int index) {
        // Taps are sent only to the callback; the base's empty onPhotoClick is not called.
        if (callback != null) {
            callback.onItemClick(index);
        }
    }
}

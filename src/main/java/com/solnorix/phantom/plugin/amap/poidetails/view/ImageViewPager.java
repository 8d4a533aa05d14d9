/*
 * Wraps a ViewPager in a FrameLayout and gives it an inner adapter that builds one ImageView per
 * page from the urls list. setImageUrls copies the URLs, installs a new adapter and jumps to the
 * first photo. Page changes are mapped back to a photo index by getCurrent and passed through
 * onPhotoSelected, which subclasses can extend along with onPhotoClick. Set cycle before
 * setImageUrls, because the adapter's page count and the start page both read it.
 */
package com.solnorix.phantom.plugin.amap.poidetails.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorvonix.lib.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片翻页控件: one page per photo URL, each loaded through the image loader. With a cycle the
 * pages go round, so paging past the last photo shows the first again.
 */
public class ImageViewPager extends FrameLayout {

    protected final ViewPager pager;
    /**
     * Filled only by setImageUrls, as a copy of the caller's list; subclasses read it for the
     * photo count.
     */
    protected final List<String> urls = new ArrayList<>();
    private boolean fitCenter;
    private boolean cycle;
    private OnPageChangeListener pageListener;

    public interface OnPageChangeListener {
        /**
         * page is the index of the photo now shown, from 0.
         */
        void onPageSelected(int page);
    }

    public ImageViewPager(Context context) {
        this(context, null);
    }

    public ImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        // The generated id lets the pager's state be saved and restored, which Android does only
        // for views that have an id.
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The adapter position is first mapped to a photo index, so listeners see 0 to n-1
                // even in cycle mode, where positions run into the thousands.
                onPhotoSelected(getCurrent());
            }
        });
    }

    /**
     * fitCenter shows each whole photo inside the page; otherwise the photo fills the page and is
     * cropped.
     */
    public void setImageUrls(List<String> imageUrls, boolean fitCenter) {
        this.fitCenter = fitCenter;
        // The caller's list is copied, so later changes to it do not reach the pager; null leaves
        // no photos.
        urls.clear();
        if (imageUrls != null) {
            urls.addAll(imageUrls);
        }
        // A new adapter rebuilds every page; the setCurrent(0) that follows is ignored when there
        // are no URLs.
        pager.setAdapter(new PhotoAdapter());
        setCurrent(0);
    }

    protected void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    /**
     * Shows the photo at index (from 0); an index outside the photos is ignored.
     */
    public void setCurrent(int index) {
        if (index < 0 || index >= urls.size()) {
            return;
        }
        // A cycle starts in the middle of its pages, so it can be paged both ways.
        int base = cycle ? urls.size() * 1000 : 0;
        // With 3 photos in a cycle, base is 3000 and index 1 goes to page 3001 of 6000; 3000 is a
        // multiple of 3, so getCurrent gives 1 back. With one photo the page count stays 1, and
        // ViewPager clamps the requested page to 0. false skips the scroll animation.
        pager.setCurrentItem(base + index, false);
    }

    public int getCurrent() {
        // An empty list returns 0 so the modulo never divides by zero; page 3001 with 3 photos
        // gives 1.
        return urls.isEmpty() ? 0 : pager.getCurrentItem() % urls.size();
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.pageListener = listener;
    }

    protected void onPhotoSelected(int index) {
        if (pageListener != null) {
            pageListener.onPageSelected(index);
        }
    }

    /**
     * Called when the photo at index is tapped; the full-screen pager does nothing with it.
     */
    protected void onPhotoClick(int index) {
    }

    /**
     * Drops the listener and the photos and detaches the adapter, so no pages remain; a later
     * setImageUrls makes the pager usable again.
     */
    public void release() {
        pageListener = null;
        urls.clear();
        pager.setAdapter(null);
    }

    private class PhotoAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // A cycle with a single photo is not stretched, so that photo cannot be paged. 3
            // photos in a cycle give 6000 pages, and starting from page 3000 leaves about 1000
            // rounds each way.
            return cycle && urls.size() > 1 ? urls.size() * 2000 : urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Positions fold onto photos by modulo, so page 3004 of 3 photos shows photo 1; urls
            // cannot be empty here, because getCount is 0 then.
            final int index = position % urls.size();
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(fitCenter ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
            // The index is captured for each page, so a tap reports the photo, not the adapter
            // position.
            image.setOnClickListener(v -> onPhotoClick(index));
            container.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Each page starts its own load when it is created, through the loader bound to the
            // container's context.
            ImageLoader.with(container.getContext()).load(urls.get(index)).into(image);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // object is the ImageView returned by instantiateItem, which is also why
            // isViewFromObject can compare by identity.
            container.removeView((View) object);
        }
    }
}

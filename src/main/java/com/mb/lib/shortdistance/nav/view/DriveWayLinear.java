/*
 * Builds a row of lane images from an MBAMapLaneInfo. setLaneInfo cuts the lane list at the first
 * 255 entry and shrinks one shared image size so the lanes fit the screen width. It then adds one
 * ImageView per lane, with a separator between neighbours. getLaneIcon picks each lane icon,
 * either by asking getFrontLaneIcon for a combined icon or by indexing frontLaneIcons, and
 * setLaneInfo falls back to backgroundLaneIcons when it gets none. Sizes set in the constructor or
 * by setDefaultSize only take effect on the next setLaneInfo call, and clearLanes empties and
 * hides the row.
 */
package com.mb.lib.shortdistance.nav.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mb.lib.shortdistance.nav.R;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapLaneInfo;
import com.solnorix.utils.display.DensityUtils;
import com.lorvonix.lib.log.statistics.Ymmlog;

/**
 * Description: Lane background layout
 */

public class DriveWayLinear extends LinearLayout {
    /**
     * Layout params of the separators and of the lane images
     */
    public LayoutParams separatorParams;
    /**
     * One LayoutParams object is passed to every lane view. setLaneInfo rewrites its width and
     * height before adding views, so all lane images in the row share one size.
     */
    public LayoutParams laneParams;
    /**
     * Default lane image size in pixels. setLaneInfo may use a smaller size than these but never
     * writes to these fields.
     */
    private int defaultImgWidth;
    private int defaultImgHeight;
    /**
     * Width that all lanes together must fit into; setLaneInfo divides it by the lane count.
     */
    private int screenWidth;

    public DriveWayLinear(Context context, AttributeSet attrs) {
        super(context, attrs);
        initParams(context);
    }

    /**
     * Starts from lane images of 32dp by 50dp, a 0.64 width-to-height ratio that setDefaultSize
     * and setLaneInfo keep. Separators have a WRAP_CONTENT width, so their width comes from their
     * drawable.
     */
    private void initParams(Context context) {
        defaultImgWidth = DensityUtils.dip2px(context, 32);
        defaultImgHeight = DensityUtils.dip2px(context, 50);

        screenWidth = DensityUtils.getScreenSize(context).x;
        separatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                defaultImgHeight);
        laneParams = new LayoutParams(defaultImgWidth, defaultImgHeight);

        separatorParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        laneParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

        // Centers the whole group of children horizontally inside this layout.
        this.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Currently image ratio is fixed, so just set the height here
     */
    public void setDefaultSize(int height, int screenWidth) {
        // The width follows from the height at the fixed 0.64 ratio, so a height of 100 gives a
        // width of 64. laneParams is not touched here, so the new size only shows on the next
        // setLaneInfo call.
        this.defaultImgWidth = (int) (height * 0.64f);
        this.defaultImgHeight = height;
        this.screenWidth = screenWidth;
    }

    /**
     * Display lane data
     */
    public void setLaneInfo(MBAMapLaneInfo laneInfo) {
        //Completely hide the channel
        if (laneInfo == null) {
            // This only hides the row. Views from an earlier call stay attached until the next
            // setLaneInfo or clearLanes.
            this.setVisibility(GONE);
            return;
        }

        // Views from the previous call are dropped, so each call rebuilds the whole row.
        this.removeAllViews();

        // The lanes end at the first background lane value of 255
        int laneCount = laneInfo.laneCount;
        // laneCount is cut to the index of the first 255. For example, with a count of 4 and
        // background values 3, 5, 255, 7, only two lanes are drawn. frontLane is read with the
        // same indexes.
        for (int i = 0; i < laneCount; i++) {
            if (laneInfo.backgroundLane[i] == 255) {
                laneCount = i;
                break;
            }
        }

        int imgWidth = defaultImgWidth;
        int imgHeight = defaultImgHeight;

        // Float division spreads the screen width over the lanes, so 720 pixels and 15 lanes give
        // 48. With zero lanes the division yields infinity and the cast gives Integer.MAX_VALUE.
        // The default size then stays, and an empty row is made visible.
        int maxWidth = (int) ((1.0f * screenWidth) / laneCount);
        // When the default width is larger than the per-lane share, the width drops to the share
        // and the height is recomputed at the 0.64 ratio. A default of 64 on a share of 48 becomes
        // a 48 by 75 image; otherwise the default size is used unchanged.
        if (imgWidth > maxWidth) {
            imgWidth = maxWidth;
            imgHeight = (int) (imgWidth / 0.64f);
        }

        Ymmlog.i("DriveWayLinear", "imgWidth = " + imgWidth + ",imgHeight = " + imgHeight
                + ",defaultImgWidth = " + defaultImgWidth + ",defaultImgHeight = " + defaultImgHeight);

        // These writes resize the shared params before any view is added with them.
        laneParams.width = imgWidth;
        laneParams.height = imgHeight;

        // Separators take the same height as the lane images, and their width still comes from
        // their drawable.
        separatorParams.height = imgHeight;

        int backgroundId;
        for (int i = 0; i < laneCount; i++) {
            // getLaneIcon returns -1 only when the background is not a front-lane type and the
            // front value is 255. getFrontLaneIcon never returns -1 because it falls back on its
            // own.
            int iconId = getLaneIcon(laneInfo.backgroundLane[i], laneInfo.frontLane[i]);
            //No matching icon is found, use background icon
            if (iconId == -1) {
                iconId = backgroundLaneIcons[laneInfo.backgroundLane[i]];
            }
            // The background shape depends on position. A lone lane gets the over shape, the first
            // of several gets left, the last gets right and all others get center, so three lanes
            // give left, center, right.
            if (laneCount == 1) { // only one way
                backgroundId = R.drawable.short_nav_comm_map_sdk_navi_lane_shape_bg_over;
            } else if (laneCount > 1 && i == 0) {
                backgroundId = R.drawable.short_nav_comm_map_sdk_navi_lane_shape_bg_left;
            } else if (laneCount > 1 && i == laneCount - 1) {
                backgroundId = R.drawable.short_nav_comm_map_sdk_navi_lane_shape_bg_right;
            } else {
                backgroundId = R.drawable.short_nav_comm_map_sdk_navi_lane_shape_bg_center;
            }

            View iconView = createLaneView(iconId, backgroundId);
            this.addView(iconView, this.laneParams);
            // Separators go only between neighbouring lanes, so n lanes give 2n - 1 children: five
            // children for three lanes.
            if (laneCount > 1 && i < laneCount - 1) {
                View separatorView = createSeparatorView();
                this.addView(separatorView, this.separatorParams);
            }
        }
        this.setVisibility(VISIBLE);
    }

    /**
     * Removes all lane views and hides the layout
     */
    public void clearLanes() {
        // Detach the drawables from their image views
        int count = this.getChildCount();
        // Only the image drawable's callback is cleared; background drawables keep theirs. After
        // this, the image drawables no longer send invalidation requests to views that are about
        // to be removed.
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                View v = this.getChildAt(i);
                if (v != null && v instanceof ImageView) {
                    ImageView v2 = (ImageView) v;
                    Drawable d = v2.getDrawable();
                    if (d != null) {
                        d.setCallback(null);
                    }
                }
            }
        }

        this.removeAllViews();
        // Unlike a null lane info in setLaneInfo, this also removes the children.
        this.setVisibility(GONE);
    }

    /**
     * Create the road directions view
     */
    private View createLaneView(int iconId, int backGround) {
        // CENTER_INSIDE scales the icon down to fit but never up, while the background shape is
        // stretched to the view bounds.
        ImageView imageView = new ImageView(getContext());
        imageView.setImageDrawable(getResources().getDrawable(iconId));
        imageView.setBackgroundDrawable(getResources().getDrawable(backGround));
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        return imageView;
    }

    /**
     * Create separator View of two lane
     */
    private View createSeparatorView() {
        // The separator's width comes from the line drawable, and the solid color fills behind it.
        ImageView imageView = new ImageView(getContext());
        imageView.setImageDrawable(getResources().getDrawable(
                R.drawable.short_nav_comm_map_sdk_navi_arrow_leftline));
        imageView.setBackgroundColor(getResources().getColor(
                R.color.short_nav_comm_navi_driver_way_back));

        return imageView;
    }

    /**
     * Obtain lane icon through lane data
     * @param background background lane type
     * @param front front lane type
     * @return the icon id, or -1 if there is none
     */
    private int getLaneIcon(int background, int front) {
        // Backgrounds accepted by isFrontLaneType go to getFrontLaneIcon. Other backgrounds use
        // frontLaneIcons indexed by the front value, unless that value is 255, in which case -1 is
        // returned.
        int iconId = -1;

        if (isFrontLaneType(background)) {
            iconId = getFrontLaneIcon(background, front);
        } else if (isValidLane(background, front)) {
            iconId = frontLaneIcons[front];
        }

        return iconId;
    }

    /**
     * Get the icon corresponding to the front lane
     * @param background background lane type
     * @param front front lane type
     * @return the icon id, falling back to the background lane icon
     */
    private int getFrontLaneIcon(int background, int front) {
        // Each background has combined icons for only some front values. Background 9 with front 5
        // gives landfront_95, while background 9 with front 3 falls through to the background
        // icon. Backgrounds 21 and 23 ignore front, and 12 has no case, so it always ends at
        // backgroundLaneIcons[12].
        int iconId = -1;
        switch (background) {
            case 14:
                switch (front) {
                    case 1:
                        iconId = R.drawable.short_nav_comm_landfront_e1;
                        break;
                    case 5:
                        iconId = R.drawable.short_nav_comm_landfront_e5;
                        break;
                }
                break;
            case 20:
                switch (front) {
                    case 1:
                        iconId = R.drawable.short_nav_comm_landfront_e1;
                        break;
                    case 5:
                        iconId = R.drawable.short_nav_comm_landfront_e5;
                        break;
                }
                break;
            case 23:
                iconId = R.drawable.short_nav_comm_landback_l;
                break;
            case 21:
                iconId = R.drawable.short_nav_comm_landfront_kk;
                break;
            case 10:
                switch (front) {
                    case 0:
                        iconId = R.drawable.short_nav_comm_landfront_a0;
                        break;
                    case 8:
                        iconId = R.drawable.short_nav_comm_landfront_a8;
                        break;
                }
                break;
            case 9:
                switch (front) {
                    case 0:
                        iconId = R.drawable.short_nav_comm_landfront_90;
                        break;
                    case 5:
                        iconId = R.drawable.short_nav_comm_landfront_95;
                        break;
                }
                break;
            case 2:
                switch (front) {
                    case 0:
                        iconId = R.drawable.short_nav_comm_landfront_20;
                        break;
                    case 1:
                        iconId = R.drawable.short_nav_comm_landfront_21;
                        break;
                }
                break;
            case 4:
                switch (front) {
                    case 0:
                        iconId = R.drawable.short_nav_comm_landfront_40;
                        break;
                    case 3:
                        iconId = R.drawable.short_nav_comm_landfront_43;
                        break;
                }
                break;
            case 6:
                switch (front) {
                    case 1:
                        iconId = R.drawable.short_nav_comm_landfront_61;
                        break;
                    case 3:
                        iconId = R.drawable.short_nav_comm_landfront_63;
                        break;
                }
                break;
            case 7:
                switch (front) {
                    case 0:
                        iconId = R.drawable.short_nav_comm_landfront_70;
                        break;
                    case 1:
                        iconId = R.drawable.short_nav_comm_landfront_71;
                        break;
                    case 3:
                        iconId = R.drawable.short_nav_comm_landfront_73;
                        break;
                }
                break;
            // Background 19 reuses the icons of background 7, with front 8 mapped to the front-1
            // icon.
            case 19:
                switch (front) {
                    case 0:
                        iconId = R.drawable.short_nav_comm_landfront_70;
                        break;
                    case 3:
                        iconId = R.drawable.short_nav_comm_landfront_73;
                        break;
                    case 8:
                        iconId = R.drawable.short_nav_comm_landfront_71;
                        break;
                }
                break;
            case 11:
                switch (front) {
                    case 1:
                        iconId = R.drawable.short_nav_comm_landfront_b1;
                        break;
                    case 5:
                        iconId = R.drawable.short_nav_comm_landfront_b5;
                        break;
                }
                break;
            case 16:
                switch (front) {
                    case 0:
                        iconId = R.drawable.short_nav_comm_landfront_f0;
                        break;
                    case 1:
                        iconId = R.drawable.short_nav_comm_landfront_f1;
                        break;
                    case 5:
                        iconId = R.drawable.short_nav_comm_landfront_f5;
                        break;
                }
                break;
            case 17:
                switch (front) {
                    case 3:
                        iconId = R.drawable.short_nav_comm_landfront_c3;
                        break;
                    case 8:
                        iconId = R.drawable.short_nav_comm_landfront_c8;
                        break;
                    case 5:
                        iconId = R.drawable.short_nav_comm_landfront_g5;
                        break;
                }
                break;
            case 18:
                switch (front) {
                    case 1:
                        iconId = R.drawable.short_nav_comm_landfront_j1;
                        break;
                    case 8:
                        iconId = R.drawable.short_nav_comm_landfront_j8;
                }
                break;
        }

        if (iconId == -1) { // If there is no corresponding icon, get it according to the background lane
            iconId = backgroundLaneIcons[background];
        }
        return iconId;
    }

    /**
     * Determine whether the lanes need to obtain the front lane icon
     * @param lane background lane type
     * @return true if the front lane icon is looked up
     */
    private boolean isFrontLaneType(int lane) {
        // Every value from 17 up counts, which takes in 17 to 21 as well as 23. 12 is listed and
        // reaches the fallback in getFrontLaneIcon.
        return lane == 14 || lane == 2 || lane == 4 || lane == 9
                || lane == 10 || lane == 11 || lane == 12 || lane == 6 || lane == 7
                || lane == 16 || lane >= 17;
    }

    /**
     * Only the front value is checked: any front other than 255 counts, whatever the background.
     */
    private boolean isValidLane(int background, int front) {
        return front != 255;
    }

    /**
     * Indexed directly by background type, 0 to 21 across 22 entries. Index 20 holds a landfront
     * drawable.
     */
    public final int[] backgroundLaneIcons = new int[]{
            R.drawable.short_nav_comm_landback_0, R.drawable.short_nav_comm_landback_1, R.drawable.short_nav_comm_landback_2, R.drawable.short_nav_comm_landback_3, R.drawable.short_nav_comm_landback_4, R.drawable.short_nav_comm_landback_5, R.drawable.short_nav_comm_landback_6,
            R.drawable.short_nav_comm_landback_7, R.drawable.short_nav_comm_landback_8, R.drawable.short_nav_comm_landback_9, R.drawable.short_nav_comm_landback_a, R.drawable.short_nav_comm_landback_b, R.drawable.short_nav_comm_landback_c, R.drawable.short_nav_comm_landback_d,
            R.drawable.short_nav_comm_landback_e, R.drawable.short_nav_comm_landback_f, R.drawable.short_nav_comm_landback_g, R.drawable.short_nav_comm_landback_h, R.drawable.short_nav_comm_landback_i, R.drawable.short_nav_comm_landback_j,
            R.drawable.short_nav_comm_landfront_kk, R.drawable.short_nav_comm_landback_l
    };

    /**
     * Indexed by front type over the same 22 positions. Positions without a landfront drawable
     * reuse the landback drawable of that index.
     */
    public final int[] frontLaneIcons = new int[]{
            R.drawable.short_nav_comm_landfront_0, R.drawable.short_nav_comm_landfront_1, R.drawable.short_nav_comm_landback_2, R.drawable.short_nav_comm_landfront_3, R.drawable.short_nav_comm_landback_4, R.drawable.short_nav_comm_landfront_5, R.drawable.short_nav_comm_landback_6,
            R.drawable.short_nav_comm_landback_7, R.drawable.short_nav_comm_landfront_8, R.drawable.short_nav_comm_landback_9, R.drawable.short_nav_comm_landback_a, R.drawable.short_nav_comm_landback_b, R.drawable.short_nav_comm_landback_c, R.drawable.short_nav_comm_landfront_d,
            R.drawable.short_nav_comm_landback_e, R.drawable.short_nav_comm_landback_f, R.drawable.short_nav_comm_landback_g, R.drawable.short_nav_comm_landback_h, R.drawable.short_nav_comm_landback_i, R.drawable.short_nav_comm_landback_j,
            R.drawable.short_nav_comm_landfront_kk, R.drawable.short_nav_comm_landback_l
    };
}

/*
 * Shows a turn icon picked by an integer type. The icon is decoded from customResources and
 * iconIds when both are set, and from defaultIconIds otherwise. lastIconType remembers the shown
 * type, so repeated calls with the same type do nothing. recycleBitmap frees the decoded bitmap
 * and resets that memory, so the next setIconType decodes again. setBitmap shows a caller's bitmap
 * under the same check but does not store it in currentBitmap.
 */
package com.mb.lib.shortdistance.nav.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mb.lib.shortdistance.nav.R;
import com.mb.lib.shortdistance.nav.util.Logger;

/**
 * Description: View currently turning
 */

public class NextTurnTipView extends ImageView {
    /**
     * When both customResources and iconIds are set, icons are decoded from them by icon type
     */
    public Resources customResources;
    public int[] iconIds;
    public volatile Bitmap currentBitmap;
    /**
     * Twenty entries cover types 0 to 19, the range setIconType accepts. A custom iconIds array
     * needs at least as many entries.
     */
    public int[] defaultIconIds = new int[]{
            R.drawable.short_nav_comm_caricon, R.drawable.short_nav_comm_caricon,
            R.drawable.short_sou2, R.drawable.short_sou3,
            R.drawable.short_sou4, R.drawable.short_sou5,
            R.drawable.short_sou6, R.drawable.short_sou7,
            R.drawable.short_sou8, R.drawable.short_sou9,
            R.drawable.short_sou10, R.drawable.short_sou11,
            R.drawable.short_sou12, R.drawable.short_sou13,
            R.drawable.short_sou14, R.drawable.short_sou15,
            R.drawable.short_sou16, R.drawable.short_sou17,
            R.drawable.short_sou18, R.drawable.short_sou19};
    /**
     * Current icon type
     */
    private long lastIconType = -1;

    public NextTurnTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void recycleBitmap() {
        try {
            if (currentBitmap != null && !currentBitmap.isRecycled()) {
                // The view lets go of the bitmap first, so it never draws a recycled one.
                setImageDrawable(null);
                currentBitmap.recycle();
                currentBitmap = null;
            }
            lastIconType = -1;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setIconType(int iconType) {
        // Types above 19 are ignored. A negative type passes this check, then fails on the array
        // index, and the exception is caught and printed.
        if (iconType > 19) {
            return;
        }
        try {
            if (lastIconType != iconType) {
                // The old bitmap is recycled before decoding, so at most one decoded bitmap is
                // held. This also resets lastIconType to -1.
                recycleBitmap();
                if (iconIds != null && customResources != null) {
                    currentBitmap = BitmapFactory.decodeResource(customResources, iconIds[iconType]);
                } else {
                    currentBitmap = BitmapFactory.decodeResource(getResources(), defaultIconIds[iconType]);
                }

                // If decoding returns null, this call throws. The catch leaves lastIconType at -1,
                // so the same type is tried again on the next call.
                if (!currentBitmap.isRecycled()) {
                    setImageBitmap(currentBitmap);
                } else {
                    Logger.log("bitmap对象被回收isRecycled" + hashCode() + "------" + currentBitmap);
                }

                lastIconType = iconType;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setBitmap(Bitmap bitmap, int iconType) {
        try {
            if (lastIconType != iconType) {
                // The caller keeps ownership, and this bitmap is never recycled here. A recycled
                // bitmap is skipped but its type is still recorded, so the same type is not
                // retried.
                if (!bitmap.isRecycled()) {
                    setImageBitmap(bitmap);
                }
                lastIconType = iconType;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

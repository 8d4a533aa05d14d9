/*
 * Finds child views through a cache kept in the parent's tags, so repeated lookups by id skip
 * findViewById; the typed wrappers only fix the return type.
 */
package com.mb.lib.nav.lib.common.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolderUtils {

    // Caches the looked-up view in the parent's tag under the view id
    @SuppressWarnings("unchecked")
    public static <V extends View> V findView(View parent, int viewId) {
        // The tag key is the view id itself, which setTag requires to be a resource id. A lookup
        // that finds nothing stores null, so it repeats next time. The cast is unchecked, so a
        // wrong target type fails at the caller.
        Object v = parent.getTag(viewId);
        if (v == null) {
            v = parent.findViewById(viewId);
            parent.setTag(viewId, v);
        }
        return (V) v;
    }

    public static ImageView findImageView(View parent, int viewId) {
        return findView(parent, viewId);
    }

    public static TextView findTextView(View parent, int viewId) {
        return findView(parent, viewId);
    }
}

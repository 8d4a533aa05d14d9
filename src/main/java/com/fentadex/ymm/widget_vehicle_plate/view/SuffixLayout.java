/*
 * Inflates a key panel whose tagged TextView and ImageView leaves under the first child report
 * their tag through the TagCallback when clicked. The filter methods walk the same leaves and set
 * each tagged TextView's enabled state from whether its whole tag matches a pattern. Each filter
 * re-enables the keys that don't match, so the last filter applied decides which keys can be
 * pressed. resetFilter is the same as applyLetterFilter.
 */
package com.fentadex.ymm.widget_vehicle_plate.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentadex.ymm.widget_vehicle_plate.R;
import com.fentadex.ymm.widget_vehicle_plate.callback.TagCallback;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SuffixLayout extends LinearLayout {

    private TagCallback clickListener;

    public SuffixLayout(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.widget_input_truck_plate_suffix_layout, this);
        setOrientation(VERTICAL);
        // Listeners are attached once here; the callback is looked up only at click time.
        forEachLeaf(getChildAt(0), new ViewAction() {
            @Override
            public void perform(View child) {
                setTextOrImageOnClickListener(child);
            }
        });
    }

    public void setOnClickBack(TagCallback callback) {
        this.clickListener = callback;
    }

    /**
     * Disables keys whose tag is made only of digits or of characters in the given range and
     * enables the rest; e.g. tag "5" is disabled while "A" is enabled.
     */
    public void applyDigitFilter() {
        forEachLeaf(getChildAt(0), new ViewAction() {
            @Override
            public void perform(View child) {
                applyFilter(child, "[0-9一-龥]+");
            }
        });
    }

    /**
     * Disables tags made only of "O" or range characters; "O" is disabled and "5" becomes enabled
     * again.
     */
    public void applyLetterFilter() {
        forEachLeaf(getChildAt(0), new ViewAction() {
            @Override
            public void perform(View child) {
                applyFilter(child, "[O一-龥]+");
            }
        });
    }

    /**
     * Disables only tags made wholly of "O"; every other tagged text key is enabled.
     */
    public void applyOnlyOFilter() {
        forEachLeaf(getChildAt(0), new ViewAction() {
            @Override
            public void perform(View child) {
                applyFilter(child, "[O]+");
            }
        });
    }

    public void resetFilter() {
        applyLetterFilter();
    }

    /**
     * Applies the action to every non-group view below view, depth first in child order.
     */
    private void forEachLeaf(View view, ViewAction action) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                if (child instanceof ViewGroup) {
                    forEachLeaf(child, action);
                } else {
                    action.perform(child);
                }
            }
        }
    }

    private void setTextOrImageOnClickListener(View child) {
        if (child instanceof TextView || child instanceof ImageView) {
            if (child.getTag() != null) {
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            clickListener.onTagClick(v.getTag().toString());
                        }
                    }
                });
            }
        }
    }

    private void applyFilter(View child, String regex) {
        if (child instanceof TextView) {
            // ImageView keys and untagged views are never enabled or disabled by the filters.
            if (child.getTag() != null) {
                updateEnabled(regex, child.getTag().toString(), child);
            }
        }
    }

    // keys whose tag matches the regex are disabled
    private void updateEnabled(String regex, String target, View child) {
        if (child == null) {
            return;
        }

        // matches() needs the whole tag to match, so a tag like "O1" stays enabled under the
        // only-O filter. The pattern is compiled again for each key.
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(target);
        child.setEnabled(!m.matches());
    }

    public interface ViewAction {
        void perform(View child);
    }
}

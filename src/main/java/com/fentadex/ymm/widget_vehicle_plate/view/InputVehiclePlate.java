/*
 * Shows a plate number as a row of single-character slot views and edits it one character at a
 * time. Slots are the visible direct TextView children that carry a tag, and each is found by
 * matching its tag text to a position number. selectedIndex holds the position of the last filled
 * slot, so the slot after it is the one highlighted and the one addChar writes to. Each edit ends
 * in refreshSelection, which moves the highlight and reports selectedIndex to the IndexCallback.
 * getInputValue reads the slots back in child order.
 */
package com.fentadex.ymm.widget_vehicle_plate.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentadex.ymm.widget_vehicle_plate.R;
import com.fentadex.ymm.widget_vehicle_plate.callback.IndexCallback;

public class InputVehiclePlate extends LinearLayout {

    private TextView carNumView;
    private IndexCallback indexListener;
    /**
     * -1 means no slot is filled yet, which makes the slot tagged "0" the highlighted one.
     */
    private int selectedIndex = -1;

    public InputVehiclePlate(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        // Highlights slot "0"; no listener can be set yet, so nothing is reported.
        setDefaultValue(null);
        // Listeners are attached only here, so a slot hidden at construction never becomes
        // clickable, even if it is shown later.
        setupSlotClicks();
    }

    private void setupSlotClicks() {
        forEachTextView(new ChildVisitor() {
            @Override
            public boolean visit(View child) {
                if (child.getTag() != null && child.getVisibility() == View.VISIBLE) {
                    child.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tag that is not a number is caught and logged before selectedIndex
                            // changes, so the selection stays as it was.
                            try {
                                // a slot's tag is one past the index that selects it
                                selectedIndex = Integer.parseInt(v.getTag().toString()) - 1;
                                // Example: clicking the slot tagged "3" sets selectedIndex to 2,
                                // so that slot is highlighted and the next addChar overwrites it.
                                refreshSelection();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                return false;
            }
        });
    }

    private void init(Context context) {
        inflate(context, R.layout.widget_input_truck_plate_layout, this);
        carNumView = (TextView) findViewById(R.id.tv_carnum8);
    }

    /**
     * Writes the characters of value into the slots from position 0 and highlights the slot after
     * them; slots past the text keep their old text, and null or empty text only refreshes the
     * highlight.
     */
    public void setDefaultValue(String value) {
        fillFromText(value);
        refreshSelection();
    }

    /**
     * The listener is read on every refresh, so it can be set or replaced at any time; null stops
     * notifications.
     */
    public void setInputCallBack(IndexCallback indexListener) {
        this.indexListener = indexListener;
    }

    /**
     * Slot lookup, getInputValue and setInputResid skip views that are not VISIBLE, so this
     * changes which views they treat as slots.
     */
    public void setPlateVisible(boolean visible) {
        carNumView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Only currently visible tagged slots get the background; views hidden now keep their old one.
     */
    public void setInputResid(final int resid) {
        forEachTextView(new ChildVisitor() {
            @Override
            public boolean visit(View child) {
                if (child.getTag() != null && child.getVisibility() == View.VISIBLE) {
                    child.setBackgroundResource(resid);
                }
                return false;
            }
        });
    }

    /**
     * When no slot exists at the highlighted position, for example past the end, nothing is
     * written and the index stays put, but the listener is still notified.
     */
    public void addChar(String ch) {
        TextView slot = findSlotView(selectedIndex + 1);
        if (slot != null) {
            slot.setText(ch);
            selectedIndex++;
        }
        refreshSelection();
    }

    /**
     * Past the last slot, steps back until a slot exists. If the highlighted slot is empty, the
     * previous one is cleared instead; on the first slot nothing changes. Example: after "ABC",
     * selectedIndex is 2 and slot 3 is empty, so "C" in slot 2 is cleared and slot 2 becomes
     * highlighted.
     */
    public void deleteChar() {
        TextView slot = findSlotView(selectedIndex + 1);
        if (slot == null) {
            selectedIndex--;
            deleteChar();
            return;
        }
        if (TextUtils.isEmpty(slot.getText()) && selectedIndex >= 0) {
            selectedIndex--;
            slot = findSlotView(selectedIndex + 1);
        }
        // A highlighted slot that is already filled, such as one picked by a click, is cleared
        // itself and selectedIndex stays the same.
        slot.setText("");
        refreshSelection();
    }

    public String getInputValue() {
        // Empty slots contribute a space, so the string length equals the visible slot count; e.g.
        // slots "A", "B" and an empty third give "AB ".
        final StringBuffer sb = new StringBuffer();
        forEachTextView(new ChildVisitor() {
            @Override
            public boolean visit(View child) {
                if (child.getTag() != null && child.getVisibility() == View.VISIBLE) {
                    CharSequence text = ((TextView) child).getText();
                    sb.append(TextUtils.isEmpty(text) ? " " : text);
                }
                return false;
            }
        });
        return sb.toString();
    }

    private void refreshSelection() {
        // Deselects every TextView child, tagged or not, so at most one slot shows as selected
        // afterwards.
        clearSelection();
        TextView slot = findSlotView(selectedIndex + 1);
        if (slot != null) {
            slot.setSelected(true);
        }
        // Past the last slot nothing is highlighted, yet the listener still gets selectedIndex,
        // which is the last filled position rather than the highlighted one.
        if (indexListener != null) {
            indexListener.onIndexChanged(selectedIndex);
        }
    }

    private void clearSelection() {
        forEachTextView(new ChildVisitor() {
            @Override
            public boolean visit(View child) {
                child.setSelected(false);
                return false;
            }
        });
    }

    /**
     * Visits direct children only, in child order; a visitor returning true ends the walk early.
     */
    private void forEachTextView(ChildVisitor visitor) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                if (visitor.visit(child)) {
                    break;
                }
            }
        }
    }

    private void fillFromText(String text) {
        if (!TextUtils.isEmpty(text)) {
            // Trimming drops outer spaces only; inner spaces still take a slot each.
            text = text.trim();
            for (int i = 0; i < text.length(); i++) {
                String ch = String.valueOf(text.charAt(i));
                TextView slot = findSlotView(i);
                if (slot != null) {
                    slot.setText(ch);
                }
                // Advances even when no slot exists for i, so text longer than the slots leaves
                // selectedIndex past the last slot and nothing highlighted.
                selectedIndex = i;
            }
        }
    }

    /**
     * Returns the first visible tagged TextView whose tag equals index as text, or null if none
     * does; the one-element array carries the hit out of the anonymous visitor.
     */
    private TextView findSlotView(final int index) {
        final TextView[] holder = new TextView[1];
        forEachTextView(new ChildVisitor() {
            @Override
            public boolean visit(View child) {
                if (child.getTag() != null && child.getVisibility() == View.VISIBLE) {
                    // The tag must be a String to match, since an Integer tag never equals a
                    // String.
                    if (child.getTag().equals(String.valueOf(index))) {
                        holder[0] = (TextView) child;
                        return true;
                    }
                }
                return false;
            }
        });
        return holder[0];
    }

    /**
     * Return true to stop the walk.
     */
    public interface ChildVisitor {
        boolean visit(View child);
    }
}

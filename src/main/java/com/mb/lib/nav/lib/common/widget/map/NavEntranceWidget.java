/*
 * A tappable entrance tile made of an icon, a title and a numeric badge. setNumber stores a count
 * and always makes the badge visible, and setBadgeVisile can hide it again.
 */
package com.mb.lib.nav.lib.common.widget.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mb.lib.nav.lib.common.R;

public class NavEntranceWidget extends FrameLayout implements View.OnClickListener {

    private ImageView icon;
    private TextView title;
    private TextView badge;
    /**
     * Last value passed to setNumber; it is 0 until the first call and can be negative.
     */
    private int count;

    private EntranceClickListener entranceClickListener;

    /**
     * Returns the stored count, not the badge text, so after setNumber(-1) it returns -1 while the
     * badge is empty.
     */
    public int getmCount() {
        return count;
    }

    public void setiEntranceClick(EntranceClickListener entranceClick){
        this.entranceClickListener = entranceClick;
    }

    public NavEntranceWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates into this FrameLayout, so the three child views can be found by id on the lines
        // below.
        inflate(context, R.layout.nav_comm_view_nav_entrance,this);
        setOnClickListener(this);

        icon = findViewById(R.id.view_entrance_img);
        title = findViewById(R.id.view_entrance_tv);
        badge = findViewById(R.id.view_entrance_numer);

    }


    /**
     * Expects a drawable resource id.
     */
    public void setIcon(int icon){
        this.icon.setImageResource(icon);
    }

    /**
     * Expects a string resource id, not literal text.
     */
    public void setTitle(int title){
        this.title.setText(title);
    }

    public void setNumber(int number){
        this.count = number;
        // For example, setNumber(3) shows "3", setNumber(0) shows "0", and setNumber(-2) shows an
        // empty badge that stays visible.
        if(number>=0){
            badge.setText(String.valueOf(number));
        }else {
            badge.setText("");
        }
        // Runs for every number, so any earlier hiding through setBadgeVisile is undone.
        badge.setVisibility(VISIBLE);
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE.
     */
    public void setBadgeVisile(int visibile){
        badge.setVisibility(visibile);
    }

    @Override
    public void onClick(View v) {

    }

    public interface EntranceClickListener{
    }
}

/*
 * A bar that inflates its own layout and passes taps to a NaviBarListener, telling a tap on the
 * whole bar apart from a tap on its cancel icon. The destination text is set from outside through
 * setDestination.
 */
package com.mb.lib.nav.lib.common.widget.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mb.lib.nav.lib.common.R;

public class ResumeNaviBar extends ConstraintLayout implements View.OnClickListener {

    private NaviBarListener clickListener;

    public ResumeNaviBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.nav_comm_view_home_resume_navi, this);
        // A ConstraintLayout, as a ViewGroup, skips onDraw by default; this turns drawing back on.
        setWillNotDraw(false);

        setOnClickListener(this);
        // The icon has its own listener, so its taps are consumed there and do not also count as a
        // bar click.
        findViewById(R.id.iv_cancel).setOnClickListener(this);
    }

    public void setDestination(String destination) {
        // The view is looked up on every call instead of being cached.
        TextView tvNavi = findViewById(R.id.tv_navi_to);
        tvNavi.setText(destination);
    }

    public void setClickListener(NaviBarListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped while no listener is set, and clicks from any other view are ignored.
        if (clickListener == null) return;

        if (v == this) {
            clickListener.onBarClick();
        } else if (v.getId() == R.id.iv_cancel) {
            clickListener.onCancelClick();
        }
    }

    public interface NaviBarListener {

        void onBarClick();

        void onCancelClick();
    }

}

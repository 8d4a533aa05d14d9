/*
 * Draws the pull-to-refresh header: an icon that turns with the pull and spins during a refresh,
 * and a title whose texts come from a RefreshTextConfig. The PtrFrameLayout drives it through the
 * PtrUIHandler callbacks. Prepare shows the icon upright, begin starts an endless spin from the
 * icon's current angle, and complete stops the spin and hides the icon. Position changes during a
 * pull turn the icon and swap the title when the pull crosses the refresh offset. textConfig is
 * read inside each callback, so a config set with setRefreshTextConfig applies from the next
 * callback.
 */
package com.lorvonix.lib.commonbusiness.ymmbase.ui.ptr;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.amh.lib.base.resource.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class CommonSwipeRefreshHeader extends FrameLayout implements PtrUIHandler {
    private ImageView rotateView;
    private TextView titleView;
    private ObjectAnimator rotateAnimator;
    private RefreshTextConfig textConfig;

    public CommonSwipeRefreshHeader(Context context) {
        this(context, null);
    }

    public CommonSwipeRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonSwipeRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(504012);
        textConfig = new RefreshTextConfig.Builder().build();
        initView();
        AppMethodBeat.o(504012);
    }

    protected void initView() {
        AppMethodBeat.i(504013);
        LayoutInflater.from(getContext()).inflate(R.layout.ptr_header_layout, this, true);
        rotateView = findViewById(R.id.ptr_header_rotate_view);
        titleView = findViewById(R.id.ptr_header_title);
        // The single value 1 only creates the animator; onUIRefreshBegin sets the real start and
        // end values before every start. At 1000 ms per cycle, with linear timing and infinite
        // repeats, the icon spins at a steady rate until onUIRefreshComplete cancels it.
        rotateAnimator = ObjectAnimator.ofFloat(rotateView, "rotation", 1).setDuration(1000);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        AppMethodBeat.o(504013);
    }

    public void setRefreshTextConfig(RefreshTextConfig textConfig) {
        // A null config is ignored, so textConfig keeps the previous or default texts and the
        // callbacks never read a null config.
        if (textConfig == null) {
            return;
        }
        this.textConfig = textConfig;
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        AppMethodBeat.i(504014);
        titleView.setText(textConfig.getRefreshBeginText());
        // This makes the icon visible again after onUIRefreshComplete hid it, and the rotation
        // reset makes a new pull start from an upright icon.
        rotateView.setVisibility(VISIBLE);
        ViewCompat.setRotation(rotateView, 0);
        AppMethodBeat.o(504014);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        AppMethodBeat.i(504015);
        titleView.setText(textConfig.getRefreshBeginText());
        float startRotation = ViewCompat.getRotation(rotateView);
        // The spin starts from the angle the pull left, so the icon does not jump. For example, if
        // the pull left it at 90 degrees, each cycle animates from 90 to 449.
        rotateAnimator.setFloatValues(startRotation, startRotation + 359);
        rotateAnimator.start();
        AppMethodBeat.o(504015);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        AppMethodBeat.i(504016);
        // cancel leaves the icon at its current angle; it stays hidden until the next
        // onUIRefreshPrepare.
        rotateAnimator.cancel();
        rotateView.setVisibility(GONE);
        titleView.setText(textConfig.getRefreshCompleteText());
        AppMethodBeat.o(504016);
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        AppMethodBeat.i(504017);
        // While pulling, rotate the icon along with the pull distance
        if (status == 2) {
            // Only the fractional part of the percent counts, so each full refresh offset pulled
            // is one turn. A percent of 1.25 keeps 0.25 and sets 90 degrees.
            ViewCompat.setRotation(rotateView, ptrIndicator.getCurrentPercent() % 1F * 360);
        }

        final int mOffsetToRefresh = frame.getOffsetToRefresh();
        final int currentPos = ptrIndicator.getCurrentPosY();
        final int lastPos = ptrIndicator.getLastPosY();

        // The title changes only on the move that crosses the offset, not on every move. With an
        // offset of 120, a move from 130 to 110 sets the prepare text and a move from 110 to 130
        // sets the release text. A current position exactly at the offset matches neither branch.
        if (currentPos < mOffsetToRefresh && lastPos >= mOffsetToRefresh) {
            if (isUnderTouch && status == 2) {
                titleView.setText(textConfig.getRefreshPrepareText());
            }
        } else if (currentPos > mOffsetToRefresh && lastPos <= mOffsetToRefresh) {
            if (isUnderTouch && status == 2) {
                titleView.setText(textConfig.getReleaseToRefreshText());
            }
        }
        AppMethodBeat.o(504017);
    }
}

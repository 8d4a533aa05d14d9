/*
 * Title bar with a left slot, a center slot and two right slots, each a RelativeLayout from
 * layout_xwtitlebar holding an icon and text. The constructor inflates the layout, reads the
 * titleTextColor attribute (defaulting to textColorPrimary) and caches the child views, and every
 * setter then works on those cached references. setCenterViewOverlay adds a custom view to the
 * center slot and hides the title, and setTitle shows the title again and removes the child at
 * index 1. The back-button helpers set the left icon and a click listener that finishes the given
 * Activity.
 */
package com.fentadex.logistics.common.uis.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.amh.lib.base.res.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class XwTitlebar extends RelativeLayout {
    private RelativeLayout leftLayout;
    private RelativeLayout rightLayout;
    private RelativeLayout rightLayout2;
    private RelativeLayout centerLayout;
    private ImageView leftIcon;
    private TextView leftText;
    private TextView rightText;
    private ImageView rightIcon;
    private TextView titleView;
    private TextView rightText2;
    private ImageView rightIcon2;

    public XwTitlebar(Context context, AttributeSet attrs) {
        super(context, attrs);

        AppMethodBeat.i(503966);
        inflate(context, R.layout.layout_xwtitlebar, this);
        // Only the title colour is read from the attributes, and the TypedArray is recycled right
        // after that read.
        TypedArray typedArray = context.getResources().obtainAttributes(attrs, R.styleable.XwTitlebar);
        int titleTextColor =
                typedArray.getColor(R.styleable.XwTitlebar_titleTextColor, ContextCompat.getColor(context, R.color.textColorPrimary));
        typedArray.recycle();

        leftIcon = findViewById(R.id.iv_left);
        leftText = findViewById(R.id.tv_left);

        rightText = findViewById(R.id.tv_right);
        rightIcon = findViewById(R.id.iv_right);

        titleView = findViewById(R.id.tv_title);
        leftLayout = findViewById(R.id.rl_left);
        rightLayout = findViewById(R.id.rl_right);
        centerLayout = findViewById(R.id.rl_center);
        rightLayout2 = findViewById(R.id.rl_right2);
        rightText2 = findViewById(R.id.tv_right2);
        rightIcon2 = findViewById(R.id.iv_right2);

        titleView.setTextColor(titleTextColor);
        AppMethodBeat.o(503966);
    }

    /**
     * Only toggles the enabled state of the right container; its text and icon children are not
     * touched here.
     */
    public void setRightPartEnable(boolean enable) {
        AppMethodBeat.i(503967);
        rightLayout.setEnabled(enable);
        AppMethodBeat.o(503967);
    }

    public void setTitle(CharSequence title) {
        AppMethodBeat.i(503968);
        titleView.setVisibility(VISIBLE);
        titleView.setText(title);

        // More than one child means a view was added by setCenterViewOverlay. Only the view at
        // index 1 is removed per call, so overlays added in repeated calls go away one setTitle
        // call at a time.
        if (centerLayout.getChildCount() > 1) {
            centerLayout.removeViewAt(1);
        }
        AppMethodBeat.o(503968);
    }

    public void setCenterViewOverlay(View view) {
        AppMethodBeat.i(503969);
        // A null view is ignored and the title stays as it was; otherwise the view is centred in
        // the center slot and the title is hidden with GONE.
        if (view != null) {
            RelativeLayout.LayoutParams lp =
                    new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(CENTER_IN_PARENT);
            centerLayout.addView(view, lp);

            titleView.setVisibility(GONE);
        }
        AppMethodBeat.o(503969);
    }

    /**
     * The boolean form hides with GONE; use setLeftVisibility with INVISIBLE to keep the slot's
     * space.
     */
    public void setLeftVisible(boolean visible) {
        AppMethodBeat.i(503970);
        leftLayout.setVisibility(visible ? VISIBLE : GONE);
        AppMethodBeat.o(503970);
    }

    public void setRightVisible(boolean visible) {
        AppMethodBeat.i(503971);
        rightLayout.setVisibility(visible ? VISIBLE : GONE);
        AppMethodBeat.o(503971);
    }

    /**
     * colorId is a colour resource id resolved through ContextCompat, not a colour value;
     * setTitleTextColor, by contrast, takes an already resolved colour int.
     */
    public void setLeftTextColor(int colorId) {
        AppMethodBeat.i(503972);
        leftText.setTextColor(ContextCompat.getColor(getContext(), colorId));
        AppMethodBeat.o(503972);
    }

    public void setRightTextColor(int colorId) {
        AppMethodBeat.i(503973);
        rightText.setTextColor(ContextCompat.getColor(getContext(), colorId));
        AppMethodBeat.o(503973);
    }

    /**
     * The listener goes on the whole left container, not just the icon, so the tap target is the
     * full slot. leftText is left unchanged.
     */
    public void setLeftAction(int iconResId, OnClickListener clickListener) {
        AppMethodBeat.i(503974);
        leftIcon.setImageResource(iconResId);
        leftLayout.setOnClickListener(clickListener);
        AppMethodBeat.o(503974);
    }

    public void setLeftImage(int leftResID) {
        AppMethodBeat.i(503975);
        leftIcon.setImageResource(leftResID);
        AppMethodBeat.o(503975);
    }

    public void setRightVisibility2(int visibility){
        AppMethodBeat.i(503976);
        rightLayout2.setVisibility(visibility);
        AppMethodBeat.o(503976);
    }

    public void setLeftVisibility(int visibility){
        AppMethodBeat.i(503977);
        leftLayout.setVisibility(visibility);
        AppMethodBeat.o(503977);
    }

    public void setRightVisibility(int visibility){
        AppMethodBeat.i(503978);
        rightLayout.setVisibility(visibility);
        AppMethodBeat.o(503978);
    }

    /**
     * Returns the right container itself, so callers can attach listeners to it or position views
     * against it.
     */
    public View getRightPart(){
        return rightLayout;
    }

    /**
     * Uses nav_btn_back; the listener keeps the activity reference for as long as the title bar
     * holds the listener.
     */
    public void setLeftBack(final Activity activity){
        AppMethodBeat.i(503979);
        setLeftAction(R.drawable.nav_btn_back, new OnClickListener() {
            @Override
            public void onClick(View view) {
                AppMethodBeat.i(503679);
                activity.finish();
                AppMethodBeat.o(503679);
            }
        });
        AppMethodBeat.o(503979);
    }

    public void setLeftBackListen(OnClickListener onClickListener) {
        AppMethodBeat.i(503980);
        setLeftAction(R.drawable.nav_btn_back, onClickListener);
        AppMethodBeat.o(503980);
    }

    /**
     * Same as setLeftBack, but with the icon_crm_back drawable.
     */
    public void setCrmLeftBack(final Activity activity){
        AppMethodBeat.i(503981);
        setLeftAction(R.drawable.icon_crm_back, new OnClickListener() {
            @Override
            public void onClick(View view) {
                AppMethodBeat.i(503965);
                activity.finish();
                AppMethodBeat.o(503965);
            }
        });
        AppMethodBeat.o(503981);
    }

    /**
     * Takes a resolved colour value and overrides the titleTextColor attribute read in the
     * constructor.
     */
    public void setTitleTextColor(int color) {
        AppMethodBeat.i(503982);
        titleView.setTextColor(color);
        AppMethodBeat.o(503982);
    }

}

/*
 * Shows the first advertisement's description as scrolling marquee text with a close button. init
 * installs a close listener that only hides the view. onAdDataReady replaces it with one that also
 * reports the close and asks the ad manager not to show the ad again. A view is reported when
 * scrolling starts and again on each new marquee loop while the window is visible. Tapping the
 * text reports and handles the click.
 */
package com.lorvonix.biz.advertisement.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.lorvonix.biz.advertisement.AbsAdvertisementView;
import com.lorvonix.biz.advertisement.Advertisement;
import com.lorvonix.biz.advertisement.DefaultAdHandle;
import com.lorvonix.biz.advertisement.R;
import com.lorvonix.biz.advertisement.widget.MarqueeTextView;

import java.util.List;

public class AdvertisementScrollTextView extends AbsAdvertisementView {
    private ImageView mIvClose;
    private MarqueeTextView mTvMessage;

    public AdvertisementScrollTextView(Context context) {
        super(context);
    }

    public AdvertisementScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvertisementScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.advertisement_layout_scroll_text;
    }

    @Override
    protected void init(Context context, AttributeSet attributeSet, int defStyle) {
        mTvMessage = findViewById(R.id.tv_message);
        mIvClose = findViewById(R.id.iv_close);
        // Before any data arrives, closing only hides the view without reporting; this listener is
        // replaced once data is ready.
        mIvClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
            }
        });
    }

    @Override
    protected void onAdDataReady(List<Advertisement> advertisementList) {
        // Assumes the list holds at least one advertisement.
        final Advertisement advertisement = advertisementList.get(0);
        mTvMessage.setText(advertisement.description);
        // The window manager is passed to init before startScroll is called.
        mTvMessage.init((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE));
        // The colour is applied both as the text colour and directly on the text paint.
        mTvMessage.setTextColor(getResources().getColor(R.color.marquee_text_color));
        mTvMessage.getPaint().setColor(getResources().getColor(R.color.marquee_text_color));
        mTvMessage.startScroll();
        DefaultAdHandle.getInstance().reportView(advertisement);
        mTvMessage.setLoopCallback(new MarqueeTextView.LoopCallback() {
            @Override
            public void onNewLoop(MarqueeTextView view, int loop) {
                // Each new loop counts as another impression only while the window is visible, so
                // loops in a hidden window are not reported.
                if(getWindowVisibility() == View.VISIBLE){
                    DefaultAdHandle.getInstance().reportView(advertisement);
                }
            }
        });
        mTvMessage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DefaultAdHandle.getInstance().reportAndHandleClick(getContext(),advertisement);
            }
        });

        mIvClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DefaultAdHandle.getInstance().reportClose(advertisement);
                AdvertisementScrollTextView.this.setVisibility(GONE);
                // Closing here always calls notShow, without checking isCloseNotShow on the
                // params.
                getAdManager().notShow(mAdParams);
            }
        });
    }
}

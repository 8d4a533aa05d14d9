/*
 * Shows one advertisement as a centred dialog: an image sized to the screen width minus padding,
 * with a close button below it. show() does not display anything at once. It asks a new
 * MBAdManager, built from the ad params, to load data with this dialog as the receiver.
 * onAdDataReady then picks an advertisement, either time-verified by AdvertisementHelper or the
 * first of the list. initView builds the layout, wires the clicks, reports the view and finally
 * calls Dialog.show. setAdParams must be called before show(), since getAdManager throws without
 * params.
 */
package com.lorvonix.biz.advertisement.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorvonix.biz.advertisement.AdParams;
import com.lorvonix.biz.advertisement.Advertisement;
import com.lorvonix.biz.advertisement.AdvertisementHelper;
import com.lorvonix.biz.advertisement.DefaultAdHandle;
import com.lorvonix.biz.advertisement.IAdDataStateCallback;
import com.lorvonix.biz.advertisement.IAdView;
import com.lorvonix.biz.advertisement.MBAdManager;
import com.lorvonix.biz.advertisement.R;
import com.lorvonix.biz.advertisement.widget.AdImageView;
import com.lorvonix.lib.commonbusiness.ymmbase.util.LifecycleUtils;
import com.solnorix.utils.display.DensityUtils;

import java.util.List;

public class AdvertisementHcbDialog extends Dialog implements IAdView {

    /**
     * Width-to-height ratio of the current advertisement, handed to AdImageView; for example 600
     * by 300 gives 2.0.
     */
    protected float mScale;
    private Activity mActivity;
    protected LinearLayout mWindowLayout;
    private FrameLayout mLayoutClose;
    private AdImageView mAdImgView;
    /**
     * Never changed in this class, so initView always builds the close button.
     */
    private boolean mCloseable = true;
    private AdParams mAdParams;
    /**
     * Receives -1 when loading fails or no usable advertisement is found.
     */
    private IAdDataStateCallback mAdDataStateCallback;
    private int mImageWidth;
    private static final int SCREEN_PADDING = 40;
    private static final int CLOSE_PADDING = 48;
    public AdvertisementHcbDialog(Activity context) {
        super(context, R.style.DialogTheme);
        mActivity = context;
        // Image width is the screen width minus 40 dp; if dp2px(40) gives 120 on a 1080-pixel-wide
        // screen, the image is 960 pixels wide.
        mImageWidth = DensityUtils.getScreenSize(mActivity).x - DensityUtils.dp2px(SCREEN_PADDING);
    }
    public void setAdDataStateCallback(IAdDataStateCallback callback){
        this.mAdDataStateCallback = callback;
    }

    @Override
    public void setAdParams(AdParams adParams) {
        this.mAdParams = adParams;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A dialog still showing when its window detaches is dismissed; any exception from dismiss
        // is printed rather than propagated.
        if (isShowing()) {
            try {
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void show() {
        // Nothing is displayed here; super.show() runs only later, inside initView, once data is
        // ready.
        if(!LifecycleUtils.isActive(mActivity)){
            return;
        }
        refresh();
    }

    @Override
    public MBAdManager getAdManager() {
        if(mAdParams == null){
            throw new RuntimeException("AdParams is null,please set it!");
        }
        // A fresh manager is built on every call, so this class keeps no manager state between
        // loads.
        MBAdManager manager = new MBAdManager(mAdParams);
        return manager;
    }

    @Override
    public void refresh() {
        getAdManager().loadAdData(this);
    }

    @Override
    public void onAdDataReady(int state, List<Advertisement> advertisementList) {
        if(!LifecycleUtils.isActive(mActivity)){
            return;
        }
        // State -1 counts as a load failure: the callback is told and the dialog is dismissed.
        if(state == -1){
            if(mAdDataStateCallback != null){
                mAdDataStateCallback.onDataState(-1);
            }
            dismiss();
            return;
        }
        Advertisement advertisement = null;
        // With time verification the helper chooses the advertisement and may return null;
        // otherwise the first element is taken, which assumes a non-empty list.
        if(mAdParams != null && mAdParams.isNeedTimeVerify()){
            advertisement = AdvertisementHelper.getInstance().verifyAdvertisement(advertisementList);
        }else{
            advertisement = advertisementList.get(0);
        }
        if(advertisement == null){
            if(mAdDataStateCallback != null){
                mAdDataStateCallback.onDataState(-1);
            }
            dismiss();
            return;
        }
        initView(advertisement);
    }
    private void initView(final Advertisement advertisement) {
        mScale = 1.0f * advertisement.width / advertisement.height;
        // The layout is created once and cleared on later loads, so a refresh replaces the
        // previous image and close button instead of stacking them.
        if(mWindowLayout == null){
            mWindowLayout = new LinearLayout(mActivity);
            mWindowLayout.setOrientation(LinearLayout.VERTICAL);
            mWindowLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        }else{
            mWindowLayout.removeAllViews();
        }
        mAdImgView = new AdImageView(mActivity, mScale);
        // With no picture the dialog is dismissed without reporting a view and without notifying
        // the state callback, unlike the null-advertisement case above.
        if(TextUtils.isEmpty(advertisement.pictures)){
            dismiss();
            return;
        }
        mAdImgView.loadImg(advertisement.pictures);
        FrameLayout.LayoutParams arrowParams = getAdImageParams();
        mWindowLayout.addView(mAdImgView, arrowParams);

        mAdImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks arriving after the activity is no longer active are ignored.
                if(!LifecycleUtils.isActive(mActivity)){
                    return;
                }
                DefaultAdHandle.getInstance().reportAndHandleClick(getContext(),advertisement);
                dismiss();
            }
        });
        if(mCloseable){
            mLayoutClose = new FrameLayout(mActivity);
            // Puts 48 dp of space above the close icon, separating it from the image.
            int padding = DensityUtils.dp2px(CLOSE_PADDING);
            mLayoutClose.setPadding(0, padding,0,0);
            ImageView imgClose = new ImageView(mActivity);
            Drawable dClose = mActivity.getResources().getDrawable(R.drawable.advertisemnt_dilog_hcb_close);
            imgClose.setImageDrawable(dClose);
            mLayoutClose.addView(imgClose);
            LinearLayout.LayoutParams paramsClose = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            mWindowLayout.addView(mLayoutClose, paramsClose);
            mLayoutClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!LifecycleUtils.isActive(mActivity)){
                        return;
                    }
                    DefaultAdHandle.getInstance().reportClose(advertisement);
                    dismiss();
                }
            });
        }
        // The transparent window background plus the dim-behind flag leaves only the image and
        // close icon visible over a dimmed screen.
        getWindow().setBackgroundDrawable(mActivity.getResources().getDrawable(R.color.ad_transparent));
        setContentView(mWindowLayout);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Back presses and outside touches also cancel the dialog, but only the close button
        // reports a close.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // The view is reported just before the dialog becomes visible.
        DefaultAdHandle.getInstance().reportView(advertisement);
        super.show();
    }
    protected FrameLayout.LayoutParams getAdImageParams() {
        // Fixed width from mImageWidth with wrapped height; the image's aspect comes from the
        // mScale passed to AdImageView.
        FrameLayout.LayoutParams tipsLayoutParams = new FrameLayout.LayoutParams(mImageWidth,  LayoutParams.WRAP_CONTENT);
        return tipsLayoutParams;
    }
}

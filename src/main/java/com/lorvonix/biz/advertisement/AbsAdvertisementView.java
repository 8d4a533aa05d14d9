/*
 * Base ad view. Each constructor first inflates an optional layout and then calls the subclass
 * init. setAdParams stores the parameters and calls refresh, which hands this view to a lazily
 * created MBAdManager through loadAdData. The manager reports back through onAdDataReady(int,
 * List). That method returns early when the host context is no longer active, passes the state to
 * the data-state callback, hides the view for state -1, and otherwise shows it and hands the list
 * to the subclass hook. setVisibility is overridden so the view callback hears each visibility
 * change made through it. Detaching from the window removes the manager's callback.
 */
package com.lorvonix.biz.advertisement;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.lorvonix.lib.commonbusiness.ymmbase.util.LifecycleUtils;

import java.util.List;

public abstract class AbsAdvertisementView extends RelativeLayout implements IAdView {

    protected AdParams mAdParams;
    protected IAdViewCallback mAdViewCallback;
    protected IAdDataStateCallback mAdDataStateCallback;
    protected MBAdManager mAdManager;

    public AbsAdvertisementView(Context context) {
        super(context);
        // The layout is inflated before init runs, so subclasses can look up their child views
        // inside init.
        initLayout();
        init(context, null, 0);
    }

    public AbsAdvertisementView(Context context,
                                @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout();
        init(context, attrs, 0);
    }

    public AbsAdvertisementView(Context context,
                                @Nullable AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
        init(context, attrs, defStyleAttr);
    }

    private void initLayout() {
        if (getLayoutId() != 0) {
            LayoutInflater.from(getContext())
                    .inflate(getLayoutId(), this, true);
        }
    }

    /**
     * Returning 0 means no layout is inflated; subclasses override this to supply a layout
     * resource.
     */
    protected int getLayoutId() {
        return 0;
    }

    protected abstract void init(Context context,
                                 @Nullable AttributeSet attrs,
                                 int defStyleAttr);

    @Override
    public void setAdParams(AdParams adParams) {
        mAdParams = adParams;
        refresh();
    }

    protected abstract void onAdDataReady(List<Advertisement> advertisements);

    @Override
    public void onAdDataReady(int dataState, List<Advertisement> advertisements) {
        // Results that arrive after the host page is no longer active are dropped, with no
        // callback and no visibility change.
        if (!LifecycleUtils.isActive(getContext())) {
            return;
        }

        if (mAdDataStateCallback != null) {
            mAdDataStateCallback.onDataState(dataState);
        }

        if (dataState == -1) {
            //视图不显示,仅当拿到数据是主动显示自身，显示可根据需求内部更改
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        onAdDataReady(advertisements);


    }

    @Override
    public MBAdManager getAdManager() {
        if (mAdParams == null) {
            throw new RuntimeException("AdParams is null,Please set it!");
        }
        // Only one manager is kept per view. Later calls push the current params into it instead
        // of recreating it, so a new setAdParams reaches the existing manager.
        if (mAdManager == null) {
            mAdManager = new MBAdManager(mAdParams);
        } else {
            mAdManager.updateAdParams(mAdParams);
        }
        return mAdManager;
    }

    @Override
    public void refresh() {
        if (mAdParams == null) {
            return;
        }
        getAdManager().loadAdData(this);
    }

    public void setAdViewCallback(IAdViewCallback callback) {
        mAdViewCallback = callback;
    }

    public void setAdDataStateCallback(IAdDataStateCallback callback) {
        mAdDataStateCallback = callback;
    }

    @Override
    public void setVisibility(int visibility) {
        if (mAdViewCallback != null) {
            if (visibility == GONE || visibility == INVISIBLE) {
                mAdViewCallback.onInVisible();
            } else {
                mAdViewCallback.onVisible();
            }
        }
        super.setVisibility(visibility);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The mAdParams check must come first, because getAdManager throws when no params were
        // set.
        if (mAdParams != null && getAdManager() != null) {
            getAdManager().removeCallback();
        }
    }
}

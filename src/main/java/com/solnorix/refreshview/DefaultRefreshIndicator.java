/*
 * Supplies the stock header and footer for the pull-to-refresh list. The base class inflates the
 * layout chosen by these ids and then hands the root to initViews, which finds either the header's
 * tip text and arrow or the footer's prompt and progress bar, depending on mode. The state
 * callbacks then rewrite those views. On each instance only the views for its own mode are
 * non-null, so every callback branches on mode in the same way.
 */
package com.solnorix.refreshview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solnorix.phantom.plugin.amap.R;

public class DefaultRefreshIndicator extends RefreshIndicatorBase {

    /**
     * These fields have no initializers because the base constructor calls initViews before this
     * class's initializers would run, so an initializer would wipe out the views just found.
     */
    private TextView tipsText;
    private ImageView arrowImage;
    private TextView footPromptText;
    private ProgressBar footProgress;

    public DefaultRefreshIndicator(Context context, PullToRefreshListView.Mode mode) {
        super(context, mode);
    }

    @Override
    public void initViews(View contentView) {
        switch (mode) {
            case PULL_DOWN:
                tipsText = (TextView) contentView.findViewById(R.id.head_tipsTextView);
                arrowImage = (ImageView) contentView.findViewById(R.id.head_arrowImageView);
                break;
            case PULL_UP:
                footPromptText = (TextView) contentView.findViewById(R.id.foot_promt);
                footProgress = (ProgressBar) contentView.findViewById(R.id.foot_progress);
                break;
            default:
                break;
        }
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.listview_head;
    }

    @Override
    public int getFooterLayoutId() {
        return R.layout.listview_foot;
    }

    @Override
    public void showNoMoreData() {
        // This touches only footer views, so it must be called on a PULL_UP indicator; on a
        // PULL_DOWN one footProgress is null.
        footProgress.setVisibility(View.GONE);
        footPromptText.setText(context.getString(R.string.no_more_data));
    }

    @Override
    public void reset() {
        switch (mode) {
            case PULL_DOWN:
                tipsText.setText(context.getString(R.string.pull_to_refresh));
                // Stops the animation that onRefreshing starts, so a reset header no longer
                // animates.
                if (arrowImage.getBackground() != null && arrowImage.getBackground() instanceof AnimationDrawable) {
                    ((AnimationDrawable) arrowImage.getBackground()).stop();
                }
                break;
            case PULL_UP:
                footProgress.setVisibility(View.VISIBLE);
                footPromptText.setText(context.getString(R.string.no_more_data));
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefreshing() {
        switch (mode) {
            case PULL_DOWN:
                tipsText.setText(context.getString(R.string.refreshing));
                if (arrowImage.getBackground() != null && arrowImage.getBackground() instanceof AnimationDrawable) {
                    ((AnimationDrawable) arrowImage.getBackground()).start();
                }
                break;
            case PULL_UP:
                footProgress.setVisibility(View.VISIBLE);
                footPromptText.setText(context.getString(R.string.refreshing));
                break;
            default:
                break;
        }
    }

    @Override
    public void onPullToRefresh() {
        switch (mode) {
            case PULL_DOWN:
                tipsText.setText(context.getString(R.string.pull_to_refresh));
                break;
            case PULL_UP:
                footProgress.setVisibility(View.VISIBLE);
                footPromptText.setText(context.getString(R.string.refreshing));
                break;
            default:
                break;
        }
    }

    /**
     * Left empty, so this indicator ignores the pull distance and changes only on the state
     * callbacks.
     */
    @Override
    public void onPullOffset(float offset) {

    }

    @Override
    public void onReleaseToRefresh() {
        switch (mode) {
            case PULL_DOWN:
                tipsText.setText(context.getString(R.string.release_to_refresh));
                break;
            case PULL_UP:
                // Pulling up and releasing show the same refreshing prompt as onRefreshing, so the
                // footer looks the same through all three states.
                footProgress.setVisibility(View.VISIBLE);
                footPromptText.setText(context.getString(R.string.refreshing));
                break;
            default:
                break;
        }
    }
}

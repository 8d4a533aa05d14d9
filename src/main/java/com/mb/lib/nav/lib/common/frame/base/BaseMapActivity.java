/*
 * Base activity for map screens. onCreate initializes location reporting, applies window features,
 * sets the subclass layout and then calls initData, and onPause hides the soft keyboard. It also
 * supplies tracker page data with module name "nav" and null tags, values and alias.
 */
package com.mb.lib.nav.lib.common.frame.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.mb.lib.nav.lib.common.refactor.hcb.report.LocationReportManager;
import com.solnorix.plugincommons.R;
import com.solnorix.plugincommons.app.BaseUtilsActivity;
import com.lorvonix.lib.tracker.service.pub.ICustomPVTrack;
import com.lorvonix.lib.tracker.service.pub.IPage;
import com.lorvonix.lib.tracker.service.tracker.model.TrackerModuleInfo;

import java.util.Map;

public abstract class BaseMapActivity extends BaseUtilsActivity implements ICustomPVTrack, IPage {

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocationReportManager.getInstance().init(this);
        // Features must be requested before setContentView below, because Android rejects
        // requestWindowFeature once content has been added; subclasses change the features by
        // overriding getWindowFeatures.
        int[] features = getWindowFeatures();
        for (int feature : features) {
            this.requestWindowFeature(feature);
        }
        getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.mc3));
        setContentView(getLayoutId());
        // Runs after setContentView so subclass overrides can look up views from the layout; the
        // saved-state bundle is passed through and may be null.
        initData(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideKeyboard();
    }

    private void hideKeyboard() {
        // 收起键盘处理
        View view = getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public TrackerModuleInfo getModuleInfo() {
        return new TrackerModuleInfo("nav");
    }

    public Map<String, ?> getMetricTags() {
        return null;
    }

    public Map<String, ?> getTrackValues() {
        return null;
    }

    public String getPageAlias() {
        return null;
    }

    protected void initData(Bundle bundle) {
    }

    protected int[] getWindowFeatures() {
        return new int[]{Window.FEATURE_NO_TITLE};
    }
}

/*
 * Shows the host configuration screen: it supplies its title and layout resources, and during view
 * setup hands itself to HostConfigView, which finds the screen's views and wires their behaviour.
 */
package com.solnorix.plugincommons.developtools.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.plugincommons.R;
import com.solnorix.plugincommons.app.BaseActivity;
import com.solnorix.plugincommons.developtools.ui.HostConfigView;

public class HostConfigActivity extends BaseActivity {

    @Override
    protected int getTitleResId() {
        return R.string.config_host_title;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_config_host;
    }

    @Override
    protected void initViews() {
        AppMethodBeat.i(509842);
        super.initViews();
        // The instance is not stored here; the listeners it sets on the views keep it reachable.
        new HostConfigView(this);
        AppMethodBeat.o(509842);
    }
}

/*
 * Stores navigation settings in NaviSettingStore, opens NavSettingDialog, and checks that the
 * stored route choices and switches are shown. It then edits the route and voice choices and
 * checks the data and the route-changed flag that the listener gets on finish. The listener keeps
 * only the data and modeChanged; the other change flags are ignored.
 */
package com.mb.lib.nav.lib.common.dialog.nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mb.lib.nav.lib.common.R;
import com.mb.lib.nav.lib.common.manager.NaviSettingStore;
import com.solnorix.host.HostStandIn;
import com.solnorix.phantom.plugin.amap.service.bean.MBNaviSettingData;
import com.solnorix.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavSettingDialogTest {
    @Test
    public void showsTheStoredSettingsAndHandsBackTheEditedOnesOnFinish() {
        HostStandIn.install();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContext.setContext(activity.getApplication());
        MBNaviSettingData stored = new MBNaviSettingData();
        // As the color checks below show, 2 + 4 stores both the no-highway and the avoid-tolls
        // choices, and the weight switch is stored off.
        stored.setDefaultPreference(2 + 4);
        stored.mSetVehicleLoadSwitch = false;
        NaviSettingStore.INSTANCE.setNaviSetting(stored);

        NavSettingDialog dialog = new NavSettingDialog(activity, true);
        MBNaviSettingData[] result = {null};
        boolean[] routeChanged = {false};
        dialog.setListener((data, modeChanged, checkStateChanged, voiceChanged, mapModeChanged, screenChanged) -> {
            result[0] = data;
            routeChanged[0] = modeChanged;
        });
        dialog.show();

        // A choice counts as selected when its text is drawn in this color.
        int selected = activity.getColor(R.color.nav_comm_navi_ff5B00);
        assertEquals(selected, ((TextView) dialog.findViewById(R.id.tv_no_highway)).getCurrentTextColor());
        assertEquals(selected, ((TextView) dialog.findViewById(R.id.tv_avoid_charges)).getCurrentTextColor());
        CheckBox weight = dialog.findViewById(R.id.cb_avoid_weight);
        assertFalse(weight.isChecked());

        // highway first clears "no highway" and "avoid tolls"
        dialog.findViewById(R.id.ll_highway).performClick();
        // The broadcast switch off is saved as mBroadcastMode 0 in the data handed back.
        dialog.findViewById(R.id.ll_voice_broadcast_off).performClick();
        assertEquals(selected, ((TextView) dialog.findViewById(R.id.tv_highway)).getCurrentTextColor());
        dialog.findViewById(R.id.tv_finish).performClick();

        assertNotNull(result[0]);
        // Only a route-preference change sets this flag; the voice change alone is reported
        // through a separate flag that is ignored here.
        assertTrue(routeChanged[0]);
        // Highway is saved as 8, and the two choices it clears are saved as 0.
        assertEquals(8, result[0].mHighWayPre);
        assertEquals(0, result[0].mNoHighWayPre);
        assertEquals(0, result[0].mAvoidChargePre);
        assertEquals(0, result[0].mBroadcastMode);
        // Finishing hands the data to the listener and also dismisses the dialog.
        assertFalse(dialog.isShowing());
    }
}

/*
 * Stores a navigation setting with two preferences switched on and reads it back in several forms.
 * describeSettings gives comma-separated text with the highway preference first, and the pipe form
 * lists avoiding congestion first. NavSettingHelper, given null, reads the stored setting.
 * convertStrategy returns the strategy number, written here as the sum 10 + 1 + 4, which is 15.
 */
package com.mb.lib.nav.lib.common.util.navi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.mb.lib.nav.lib.common.manager.NaviSettingStore;
import com.mb.lib.nav.lib.common.manager.mbmap.NavSettingHelper;
import com.solnorix.host.HostStandIn;
import com.solnorix.phantom.plugin.amap.service.bean.MBNaviSettingData;
import com.solnorix.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NaviSettingTextTest {

    @Test
    public void storedPreferencesReadBackAsTextAndStrategy() {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        HostStandIn.install();
        MBNaviSettingData setting = new MBNaviSettingData();
        setting.mAvoidCongestionPre = 1;
        setting.mNoHighWayPre = 1;
        // Saving the setting here is what the null-argument helper calls below read back.
        NaviSettingStore.INSTANCE.setNaviSetting(setting);

        MBNaviSettingData stored = NaviSettingStore.INSTANCE.getNaviSetting();
        assertEquals("不走高速，躲避拥堵", NaviSettingText.INSTANCE.describeSettings(stored).toString());
        assertEquals("躲避拥堵|不走高速", NaviSettingText.INSTANCE.describeSettingsPipe(stored));
        assertEquals("躲避拥堵|不走高速", NavSettingHelper.INSTANCE.getSettingDescription(null));
        // Expected strategy number 15, written as 10 + 1 + 4.
        assertEquals(10 + 1 + 4, NavSettingHelper.INSTANCE.convertStrategy(null));
        // A null setting gives null text.
        assertNull(NaviSettingText.INSTANCE.describeSettings(null));
    }
}

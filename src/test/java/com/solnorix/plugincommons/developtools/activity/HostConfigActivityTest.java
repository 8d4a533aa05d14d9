/*
 * Checks the developer host configuration page. It lists two host types for the current table, and
 * clicking a dev table in the grid changes the listed hosts. The done button saves the choice into
 * HostProvider and closes the page.
 */
package com.solnorix.plugincommons.developtools.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solnorix.plugincommons.R;
import com.solnorix.plugincommons.developtools.bean.HostConfigBean;
import com.solnorix.plugincommons.http.HostProvider;
import com.solnorix.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HostConfigActivityTest {
    @Test
    public void listsTheHostsAndSavesTheChosenDevTable() {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(HostConfigActivity.class).setup().get();
        ListAdapter hosts = ((ListView) activity.findViewById(R.id.host_config_list)).getAdapter();
        assertEquals(2, hosts.getCount());
        // Before any dev table is chosen, the list shows the QA hosts.
        assertEquals("api.qa.example", hostOf(hosts, "api"));

        GridView devs = activity.findViewById(R.id.gv_dev_select);
        assertEquals("dev1", ((TextView) devs.getAdapter().getView(1, null, devs)).getText().toString());
        // performItemClick with a null view and position 1 selects the second grid entry, the
        // "dev1" table; the host list then shows that table's hosts.
        devs.performItemClick(null, 1, 1);
        assertEquals("api.dev1.example", hostOf(hosts, "api"));

        activity.findViewById(R.id.btn_done).performClick();
        // After done, HostProvider answers from the dev1 table, including the static type, which
        // was never checked on screen.
        assertEquals("static.dev1.example", HostProvider.getHosts().getHost("static"));
        assertTrue(activity.isFinishing());
    }

    /**
     * Finds the host shown for a type by scanning the list's beans; gives null if no row has that
     * type.
     */
    private static String hostOf(ListAdapter hosts, String type) {
        for (int i = 0; i < hosts.getCount(); i++) {
            HostConfigBean bean = (HostConfigBean) hosts.getItem(i);
            if (type.equals(bean.hostType)) {
                return bean.hostData;
            }
        }
        return null;
    }
}

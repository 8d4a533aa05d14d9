/*
 * Drives the host configuration screen, which has a grid of built-in dev table names, a list of
 * type/host rows, a QA button and a done button. The initial state, the grid and the QA button
 * each pass a HostTable to applyHosts, which turns it into rows for the list adapter. The done
 * button serializes those rows back into type=host; text. It stores that text through
 * DebugHostManager.setLocalHost, which then reloads HostProvider's debug hosts.
 */
package com.solnorix.plugincommons.developtools.ui;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.plugincommons.R;
import com.solnorix.plugincommons.developtools.adapter.DevNameAdapter;
import com.solnorix.plugincommons.developtools.adapter.HostConfigAdapter;
import com.solnorix.plugincommons.developtools.bean.HostConfigBean;
import com.solnorix.plugincommons.developtools.host.DebugHostManager;
import com.solnorix.plugincommons.http.HostProvider;
import com.solnorix.plugincommons.http.HostTable;
import com.solnorix.plugincommons.widget.listener.ClickListener;
import com.solnorix.widget.toast.ToastUtil;
import com.solnorix.utils.collections.CollectionUtils;
import com.solnorix.utils.text.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HostConfigView {

    private final List<String> hostKeys;
    private Button qaButton;
    private Button doneButton;
    private GridView devGrid;
    private HostConfigAdapter hostAdapter;
    private Activity activity;

    public HostConfigView(Activity activity) {
        AppMethodBeat.i(509754);
        // Read before initViews, because the grid adapter is built from this list and item clicks
        // index into it.
        hostKeys = DebugHostManager.getHostNames();
        this.activity = activity;
        // Views must be found before bindListeners attaches listeners to them.
        initViews();
        bindListeners();
        AppMethodBeat.o(509754);
    }

    private void initViews() {
        AppMethodBeat.i(509755);
        doneButton = activity.findViewById(R.id.btn_done);
        qaButton = activity.findViewById(R.id.btn_all_qa);
        devGrid = activity.findViewById(R.id.gv_dev_select);
        DevNameAdapter devNameAdapter = new DevNameAdapter(activity, hostKeys);
        devGrid.setAdapter(devNameAdapter);

        ListView hostListView = activity.findViewById(R.id.host_config_list);
        hostAdapter = new HostConfigAdapter(activity, null);
        hostListView.setAdapter(hostAdapter);
        // Starts from the table HostProvider currently serves, which is debug or release depending
        // on its debugMode flag.
        applyHosts(HostProvider.getHosts());
        AppMethodBeat.o(509755);
    }

    private void bindListeners() {
        AppMethodBeat.i(509756);
        qaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppMethodBeat.i(509796);
                // 使用内置QAHosts的配置即可
                applyHosts(DebugHostManager.defaultTable);
                AppMethodBeat.o(509796);
            }
        });

        devGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, final View view, int position, long l) {
                AppMethodBeat.i(509799);
                // Ignores clicks that have no key behind them.
                if (CollectionUtils.isEmpty(hostKeys) || position >= hostKeys.size()) {
                    AppMethodBeat.o(509799);
                    return;
                }

                HostTable hosts = DebugHostManager.getHostTable(hostKeys.get(position));
                // 内置Hosts
                applyHosts(hosts);
                AppMethodBeat.o(509799);
            }
        });

        doneButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                AppMethodBeat.i(509832);
                List<HostConfigBean> hostList = hostAdapter.getHosts();

                // Each row becomes type=data; so rows api=a.com and img=b.com give
                // api=a.com;img=b.com;, the same form HostTable parses.
                StringBuilder builder = new StringBuilder();
                for (HostConfigBean bean : hostList) {
                    builder.append(bean.hostType);
                    builder.append("=");
                    builder.append(bean.hostData);
                    builder.append(";");
                }

                String localHost = builder.toString();
                // An empty adapter gives an empty string: the screen shows a toast and stays open,
                // and nothing is stored.
                if (StringUtil.isEmpty(localHost)) {
                    ToastUtil.getInstance().show("");
                } else {
                    DebugHostManager.setLocalHost(localHost);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                AppMethodBeat.o(509832);
            }
        });
        AppMethodBeat.o(509756);
    }

    private void applyHosts(HostTable hosts) {
        AppMethodBeat.i(509757);
        // A null table, such as a grid key with no table, leaves the list as it was.
        if (hosts == null) {
            AppMethodBeat.o(509757);
            return;
        }
        List<HostConfigBean> hostList = new ArrayList<>();
        // Builds one row per type. getHost picks one host at random when a type lists several, so
        // a saved result keeps only that one host for each type.
        for (String type : hosts.getHostTypes()) {
            HostConfigBean hostConfig = new HostConfigBean();
            hostConfig.hostType = type;
            hostConfig.hostData = hosts.getHost(type);
            hostList.add(hostConfig);
        }
        hostAdapter.setHosts(hostList);
        AppMethodBeat.o(509757);
    }
}

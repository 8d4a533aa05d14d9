/*
 * Shows one editable row per host configuration: a host type label, an editable host value, a QA
 * button and a grid of host names from DebugHostManager. The adapter and every view holder share
 * one list of HostConfigBean objects, and each row's edits are written straight into the bean at
 * its position, so getHosts returns the list with the user's changes. getView builds a row's views
 * and listeners once, keeps the holder as the view's tag, and on reuse only calls bind, which
 * moves the holder to its new position.
 */
package com.solnorix.plugincommons.developtools.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.plugincommons.R;
import com.solnorix.plugincommons.developtools.bean.HostConfigBean;
import com.solnorix.plugincommons.developtools.host.DebugHostManager;
import com.solnorix.utils.collections.CollectionUtils;
import com.solnorix.utils.text.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 环境切换的adapter
 */
public class HostConfigAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Holders keep a reference to this exact list, so setHosts refills it in place instead of
     * replacing it; a new list object would leave existing rows reading stale data.
     */
    private final List<HostConfigBean> hosts = new ArrayList<HostConfigBean>();
    /**
     * The grid adapter is built from this list while click handling indexes each holder's own
     * suggestions from a second getHostNames call, so a tapped cell matches its entry only if both
     * calls return the same names in the same order.
     */
    private final List<String> hostTypes = DebugHostManager.getHostNames();

    public HostConfigAdapter(Context context, List<HostConfigBean> hosts) {
        AppMethodBeat.i(509843);
        this.context = context;
        this.hosts.clear();
        if (!CollectionUtils.isEmpty(hosts)) {
            this.hosts.addAll(hosts);
        }
        AppMethodBeat.o(509843);
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(509844);
        int size = hosts.size();
        AppMethodBeat.o(509844);
        return size;
    }

    @Override
    public Object getItem(int position) {
        AppMethodBeat.i(509845);
        Object item = hosts.get(position);
        AppMethodBeat.o(509845);
        return item;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * After a refill the list may be shorter than positions held by recycled rows, which is why
     * every holder callback checks position against the size first.
     */
    public void setHosts(List<HostConfigBean> hosts) {
        AppMethodBeat.i(509846);
        this.hosts.clear();
        if (!CollectionUtils.isEmpty(hosts)) {
            this.hosts.addAll(hosts);
        }
        notifyDataSetChanged();
        AppMethodBeat.o(509846);
    }

    /**
     * Returns the live internal list, not a copy; changes made through it skip
     * notifyDataSetChanged.
     */
    public List<HostConfigBean> getHosts() {
        return hosts;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppMethodBeat.i(509847);
        HostConfigViewHolder holder;
        if (convertView != null) {
            holder = (HostConfigViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_host_config, parent, false);
            holder = new HostConfigViewHolder(hosts);
            holder.hostTypeView = convertView.findViewById(R.id.host_config_type);
            holder.hostDataEdit = convertView.findViewById(R.id.et_host_data);
            holder.qaButton = convertView.findViewById(R.id.host_config_qa);
            holder.suggestionGrid = convertView.findViewById(R.id.gv_item_host_config);
            holder.suggestionGrid.setAdapter(new DevNameAdapter(context, hostTypes));
            holder.setListeners();
            convertView.setTag(holder);
        }

        holder.bind(position);
        AppMethodBeat.o(509847);
        return convertView;
    }

    private static class HostConfigViewHolder {
        private int position;
        private final List<HostConfigBean> configs;
        TextView hostTypeView;
        EditText hostDataEdit;
        GridView suggestionGrid;
        Button qaButton;

        private final List<String> suggestions = DebugHostManager.getHostNames();

        HostConfigViewHolder(List<HostConfigBean> configs) {
            AppMethodBeat.i(509737);
            this.configs = configs;
            AppMethodBeat.o(509737);
        }

        void setListeners() {
            AppMethodBeat.i(509738);
            qaButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppMethodBeat.i(509895);
                    // Skips rows whose position is stale after the list shrank, which would
                    // otherwise throw IndexOutOfBoundsException.
                    if (position >= configs.size()) {
                        AppMethodBeat.o(509895);
                        return;
                    }

                    HostConfigBean config = configs.get(position);
                    // An empty QA host leaves the row unchanged; setText below also fires the text
                    // watcher, which stores the same value again.
                    String qaUrl = DebugHostManager.HostTypeResolver.getQaHost(config.hostType);
                    if(StringUtil.isEmpty(qaUrl)){
                        AppMethodBeat.o(509895);
                        return;
                    }

                    config.hostData = qaUrl;
                    hostDataEdit.setText(config.hostData);

                    AppMethodBeat.o(509895);
                }
            });

            suggestionGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    AppMethodBeat.i(509912);
                    // The callback's position parameter is the tapped grid cell, so the row index
                    // has to be qualified through the holder.
                    if (HostConfigViewHolder.this.position >= configs.size()) {
                        AppMethodBeat.o(509912);
                        return;
                    }
                    if (CollectionUtils.isEmpty(suggestions) || position >= suggestions.size()) {
                        AppMethodBeat.o(509912);
                        return;
                    }

                    HostConfigBean config = configs.get(HostConfigViewHolder.this.position);
                    String host = DebugHostManager.getHost(suggestions.get(position), config.hostType);
                    if(StringUtil.isEmpty(host)){
                        AppMethodBeat.o(509912);
                        return;
                    }
                    config.hostData = host;
                    hostDataEdit.setText(config.hostData);
                    AppMethodBeat.o(509912);
                }
            });

            // Copies every edit into the bean at the holder's current position, so typed text
            // survives row recycling and shows in getHosts.
            hostDataEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    AppMethodBeat.i(509840);
                    String text = s.toString();
                    if (position >= configs.size()) {
                        AppMethodBeat.o(509840);
                        return;
                    }

                    HostConfigBean config = configs.get(position);
                    config.hostData = text;
                    AppMethodBeat.o(509840);
                }
            });
            AppMethodBeat.o(509738);
        }

        void bind(int position) {
            AppMethodBeat.i(509739);
            // Position is updated before setText, since setText fires the text watcher; done the
            // other way round, the new row's text would be written into the bean of the row this
            // view showed before.
            this.position = position;
            if (position >= configs.size()) {
                AppMethodBeat.o(509739);
                return;
            }
            HostConfigBean config = configs.get(position);
            hostTypeView.setText(config.hostType);
            hostDataEdit.setText(config.hostData);
            AppMethodBeat.o(509739);
        }
    }

}

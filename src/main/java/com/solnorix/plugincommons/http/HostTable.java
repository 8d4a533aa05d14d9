/*
 * Holds a map from host type to a list of hosts. The map is parsed from text of the form
 * type=host1,host2;type2=host3 after TextDecoder.decode runs on it. getHost hands out one host of
 * a type at random, and replaceAll swaps the whole content in place for HostProvider's reload.
 */
package com.solnorix.plugincommons.http;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.plugincommons.codec.TextDecoder;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * host表
 */
public class HostTable {
    private final Map<String, List<String>> hostMap;

    public HostTable(String hostStr) {
        AppMethodBeat.i(509901);
        // Wrapped as a synchronized map so that each single map call is synchronized across
        // threads.
        this.hostMap = Collections.synchronizedMap(new HashMap<String, List<String>>());
        parse(hostStr);
        AppMethodBeat.o(509901);
    }

    public void parse(String hostStr) {
        AppMethodBeat.i(509902);
        if (!TextUtils.isEmpty(hostStr)) {
            hostStr = TextDecoder.decode(hostStr);
            String[] hosts = hostStr.split(";");
            if (hosts.length > 0) {
                for (String h : hosts) {
                    String[] defaultHost = h.split("=");
                    // Example: api=a.com,b.com puts [a.com, b.com] under api; if a type appears
                    // twice, its last list is kept.
                    List<String> serviceHosts = Arrays.asList(defaultHost[1].split(","));
                    putHosts(defaultHost[0], serviceHosts);
                }
            }
        }
        AppMethodBeat.o(509902);
    }

    public String getHost(String host) {
        AppMethodBeat.i(509903);
        if (hostMap.containsKey(host)) {
            List<String> hosts = hostMap.get(host);
            if (!hosts.isEmpty()) {
                // Any of the type's hosts may come back; a missing type or an empty list yields
                // null.
                int index = randomIndex(0, hosts.size());
                String hs = hosts.get(index);
                AppMethodBeat.o(509903);
                return hs;
            }
        }
        AppMethodBeat.o(509903);
        return null;
    }

    protected void replaceAll(Map<String, List<String>> hosts) {
        AppMethodBeat.i(509904);
        hostMap.clear();
        hostMap.putAll(hosts);
        AppMethodBeat.o(509904);
    }

    public Map<String, List<String>> getHostMap() {
        return hostMap;
    }

    public Set<String> getHostTypes() {
        AppMethodBeat.i(509905);
        // This is the map's live key view, not a copy.
        Set<String> hostSet = hostMap.keySet();
        AppMethodBeat.o(509905);
        return hostSet;
    }

    public void putHosts(String type, List<String> hosts) {
        AppMethodBeat.i(509906);
        hostMap.put(type, hosts);
        AppMethodBeat.o(509906);
    }

    /**
     * 产生一个随机下标
     */
    private static int randomIndex(int begin, int end) {
        AppMethodBeat.i(509907);
        Random rand = new Random();
        // With begin 0 this is nextInt(end) % (end + 1), which leaves nextInt's range of 0 to
        // end-1 unchanged: end 3 gives 0, 1 or 2.
        int index = rand.nextInt(end) % (end - begin + 1) + begin;
        AppMethodBeat.o(509907);
        return index;
    }

}

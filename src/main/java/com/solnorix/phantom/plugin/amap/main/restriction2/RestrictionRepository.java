/*
 * Fetches restriction-area data for a named region over the network and hands the resulting rules
 * to a RestrictionListener, as one shared instance. requestRestrictions resolves a region id from
 * the area name and builds a RestrictionRequest whose ruleType depends on the tag and ruleType
 * fields. It then clears tag and enqueues the call. The callback flattens every non-null area item
 * into a RestrictionRule list. requestRestrictionsWithTag sets tag for one request only, and
 * clearRules empties the current list in place.
 */
package com.solnorix.phantom.plugin.amap.main.restriction2;

import android.text.TextUtils;

import com.mb.lib.nav.lib.base.locator.callback.CallbackAdapter;
import com.mb.lib.nav.lib.common.bean.restrict.RestrictionRule;
import com.mb.lib.network.core.Call;
import com.mb.lib.network.error.ErrorInfo;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.host.region.Region;
import com.solnorix.phantom.plugin.amap.nav_net.MapOkApi;
import com.solnorix.phantom.plugin.amap.nav_net.RestrictionRequest;
import com.solnorix.phantom.plugin.amap.nav_net.model.HomePeccancyAreaModel;
import com.solnorix.phantom.plugin.amap.util.RegionHelper;
import com.solnorix.utils.collections.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 限行数据仓库（管理限行数据请求）
 */
public class RestrictionRepository {

    /**
     * This field holds the list last given to a listener. It is cleared at the start of each request and
     * passed to listeners as is, so a later request empties what an earlier listener received.
     */
    private List<RestrictionRule> rules;
    /**
     * One-shot flag: a non-empty tag blanks the rule type for the next request, and
     * requestRestrictions resets it to "".
     */
    private String tag;
    /**
     * Only the constructor assigns this, with -1, which makes the request's rule type "".
     */
    private int ruleType;

    /**
     * The holder class creates the instance on first getInstance call, and the JVM's class
     * initialization makes that creation happen once across threads.
     */
    private static final class SingletonHolder {
        private static final RestrictionRepository INSTANCE;

        static {
            AppMethodBeat.i(519225);
            INSTANCE = new RestrictionRepository();
            AppMethodBeat.o(519225);
        }
    }

    private RestrictionRepository() {
        AppMethodBeat.i(519552);
        rules = new ArrayList<>();
        ruleType = -1;
        AppMethodBeat.o(519552);
    }

    public static RestrictionRepository getInstance() {
        AppMethodBeat.i(519553);
        RestrictionRepository instance = SingletonHolder.INSTANCE;
        AppMethodBeat.o(519553);
        return instance;
    }

    /**
     * 请求限行数据
     */
    public void requestRestrictions(String areaName, RestrictionCallbacks.RestrictionListener listener) {
        AppMethodBeat.i(519554);
        // Without a listener or its activity, nothing is requested and the cached rules stay
        // untouched; the activity is passed to CallbackAdapter.
        if (listener == null || listener.getActivity() == null) {
            AppMethodBeat.o(519554);
            return;
        }

        // 清空之前的数据
        rules.clear();

        RestrictionRequest request = new RestrictionRequest();
        request.regionId = resolveRegionId(areaName);

        // 设置rule type
        if (TextUtils.isEmpty(tag)) {
            // A negative ruleType gives String.valueOf("") which is ""; a value of 2 would give
            // "2".
            request.ruleType = String.valueOf(ruleType < 0 ? "" : ruleType);
        } else {
            request.ruleType = "";
        }

        // 重置tag
        tag = "";

        // 发起请求
        MapOkApi.getHomeRestrictionInfo(request).enqueue(new CallbackAdapter<HomePeccancyAreaModel>(listener.getActivity()) {
            @Override
            public void onSuccess(HomePeccancyAreaModel model) {
                AppMethodBeat.i(518121);
                // With no data, the listener gets an empty list and onPeccancyAreaLoaded
                // is skipped. On error it gets null instead, so callers can tell the two cases
                // apart.
                if (model == null || CollectionUtils.isEmpty(model.content)) {
                    // A new list is assigned, so the listener receives an object separate from the
                    // one cleared earlier.
                    rules = new ArrayList<>();
                    listener.onRestrictionsLoaded(rules);
                    AppMethodBeat.o(518121);
                    return;
                }

                List<RestrictionRule> list = new ArrayList<>();
                // Each content's area list is flattened in order; null contents and null items are
                // skipped.
                for (HomePeccancyAreaModel.PeccancyAreaContent content : model.content) {
                    if (content != null) {
                        for (HomePeccancyAreaModel.PeccancyAreaItem item : content.peccancyAreaList) {
                            if (item != null) {
                                list.add(item.convertToRestrictionRule());
                            }
                        }
                    }
                }

                rules = list;
                // The area model is delivered before the converted rules, so the listener has the
                // areas when the rules arrive.
                listener.onPeccancyAreaLoaded(model);
                listener.onRestrictionsLoaded(rules);
                AppMethodBeat.o(518121);
            }

            @Override
            public void onError(Call call, ErrorInfo info) {
                AppMethodBeat.i(518122);
                super.onError(call, info);
                listener.onRestrictionsLoaded(null);
                AppMethodBeat.o(518122);
            }
        });
        AppMethodBeat.o(519554);
    }

    /**
     * 带tag的限行数据请求
     */
    public void requestRestrictionsWithTag(String areaName, RestrictionCallbacks.RestrictionListener listener, String tag) {
        AppMethodBeat.i(519555);

        // Stored on the shared instance and read by requestRestrictions, so it applies only to the
        // request that follows.
        this.tag = tag;

        requestRestrictions(areaName, listener);
        AppMethodBeat.o(519555);
    }

    /**
     * 解析区域ID
     */
    private String resolveRegionId(String areaName) {
        AppMethodBeat.i(519556);
        // 优先按名称获取区域
        Region region = RegionHelper.getRegion(areaName);
        // 未获取到时再尝试提取城市
        if (region == null) {
            region = RegionHelper.extractCity(areaName);
        }

        if (region == null) {
            AppMethodBeat.o(519556);
            return "";
        }

        String regionId = String.valueOf(region.id);
        AppMethodBeat.o(519556);
        return regionId;
    }

    /**
     * 清除缓存数据
     */
    public void clearRules() {
        AppMethodBeat.i(519557);
        // Empties in place the list last handed to a listener, so that listener's reference
        // becomes empty too.
        rules.clear();
        AppMethodBeat.o(519557);
    }
}

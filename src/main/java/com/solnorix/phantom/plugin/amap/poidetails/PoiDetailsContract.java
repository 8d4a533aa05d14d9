/*
 * Declares the callbacks a POI details screen implements, so the presenter can reach its Activity
 * and push merchant details, nearby posts and nearby service configs into it.
 */
package com.solnorix.phantom.plugin.amap.poidetails;

import android.app.Activity;

import com.mb.lib.nav.lib.common.bean.NearlyConfigEntity;
import com.mb.lib.nav.lib.common.bean.PoiDetailsBean;
import com.solnorix.phantom.plugin.amap.poidetail.beans.NearbyBbsInfo;

import java.util.List;

public interface PoiDetailsContract {
    interface PoiDetailsView{
        Activity getAttachContext();
        void updateView(PoiDetailsBean poiDetailsBean, List<String> imgUrlList);
        void updateBbsInfo(NearbyBbsInfo response, int pageNum);
        void updateConfigs(List<NearlyConfigEntity> configs);
    }
}

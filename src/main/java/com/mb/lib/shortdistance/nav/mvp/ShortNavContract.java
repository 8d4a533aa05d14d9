/*
 * Defines the two sides of the short-distance navigation screen. The presenter queries an order's
 * navigation texts, configuration and page settings, and handles order buttons, route additions,
 * arrival, calls and URLs. The view only renders the loading state, content, page settings, status
 * and messages it is handed.
 */
package com.mb.lib.shortdistance.nav.mvp;

import com.mb.lib.shortdistance.nav.api.req.ReqAddCalculateRouteV2;
import com.mb.lib.shortdistance.nav.api.rsp.NavConfigureInfoResponse;
import com.mb.lib.shortdistance.nav.bean.DestinationDTO;
import com.mb.lib.shortdistance.nav.callback.ArrivedCallback;
import com.mb.lib.shortdistance.nav.model.request.QueryShortDistanceNav;
import com.mb.lib.shortdistance.nav.model.response.QueryShotDistanceNavPageSettingResponse;
import com.mb.lib.shortdistance.nav.model.response.QueryShotDistanceNavResponse;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPath;

public class ShortNavContract {

    public interface ShortNavView {
        void showLoading();

        void hideLoading();

        void showContent(QueryShotDistanceNavResponse.Content content, boolean canAddCalculateRoute);

        void updateContent(QueryShotDistanceNavResponse.Content content, boolean canAddCalculateRoute);
        void showNavPageSetting(QueryShotDistanceNavPageSettingResponse queryShotDistanceNavPageSettingResponse);
        void showStatus(String status,int type);
        void showToast(String message);
        void showMessage(String message);

    }

    public interface ShortNavPresenter {
        void queryNavInfo(final QueryShortDistanceNav request, boolean canAddCalculateRoute, boolean isFirst);

        /**
         * May return null, or a response with null content. NaviCallbackImpl.resetView then
         * recalculates with the fixed strategy 10 instead of converting the user's saved setting.
         */
        NavConfigureInfoResponse getNavConfigure();

        /** The order's navigation texts of the last query, or null before one has answered. */
        QueryShotDistanceNavResponse getNavResponse();

        /**
         * NaviCallbackImpl.destroyView passes the button kept in the nav data, the content's
         * action and the order ID. Its callback's onArrived only enqueues an arrival log.
         */
        void handleOrderButton(QueryShotDistanceNavResponse.OrderDetailButtonDTO orderDetailButtonDTO, QueryShotDistanceNavResponse.ActionDTO actionDTO, String orderId, ArrivedCallback callback);

        void openUrl(String url);
        void addCalculateRoute(String driverMapNavId, ReqAddCalculateRouteV2 reqAddCalculateRoute, String orderId, final MBAMapNaviPath aMapNaviPath);

        DestinationDTO getDestination();

        void confirmArrival(String orderId);

        void setPageMode(Integer value);

        QueryShotDistanceNavResponse.ConfDTO getConfig();

        void reportCall(String orderId);
    }
}

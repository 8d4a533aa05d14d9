/*
 * Handles the navigation view's button callbacks for ShortNavDetailActivity by reaching directly
 * into the activity's view model, presenter, naviController and naviView. The interface method
 * names do not describe the actions. Settings, exit, calls, order switching, route recalculation,
 * arrival and display toggles are each wired to one of them. Several callbacks check for a null
 * presenter or navigation object first, but setCross and setLane use naviController unchecked.
 * Most actions enqueue a tap log on the SD_Custom_navigation page.
 */
package com.mb.lib.shortdistance.nav.ui;

import com.mb.lib.shortdistance.nav.callback.ArrivedCallback;
import com.mb.lib.shortdistance.nav.helper.NavDialogFacade;
import com.mb.lib.shortdistance.nav.manager.AudioFocusManager;
import com.mb.lib.shortdistance.nav.manager.OrderSwitchManager;
import com.mb.lib.shortdistance.nav.model.response.QueryShotDistanceNavResponse;
import com.mb.lib.shortdistance.router.ShortDistanceRouter;
import com.solnorix.phantom.plugin.amap.service.bean.navi.MBAMapNaviViewOptions;
import com.solnorix.widget.toast.ToastUtil;
import com.lorvonix.lib.commonbusiness.ymmbase.util.YmmLogger;

class NaviCallbackImpl implements NaviViewController {

    /**
     * Activity whose view model, presenter, naviController and naviView every callback reads.
     */
    final ShortNavDetailActivity activity;

    NaviCallbackImpl(ShortNavDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the navigation settings dialog. On confirm it switches voice to the chosen broadcast
     * mode and stores the broadcast mode and screen orientation in the view model. It then applies
     * the setting to the controller and view.
     */
    @Override
    public void showCross() {
        // 设置页模式，未设置时默认为 4
        int settingMode = 4;
        // Only a non-null map type replaces the default 4, which avoids unboxing a null Integer.
        if (activity.getViewModel().getMapType().getValue() != null) {
            settingMode = activity.getViewModel().getMapType().getValue();
        }

        NavDialogFacade.showSettingDialog(activity, activity.getViewModel().isPortrait(), settingMode, (data, traffic, cameras, serviceArea, cross, lane) -> {
            // 设置确认回调
            int broadcastMode = data.mBroadcastMode;
            activity.switchVoice(true, broadcastMode);
            activity.getViewModel().getBroadcastMode().setValue(broadcastMode);
            activity.getViewModel().getScreenOrientation().setValue(data.mScreenOrientation);

            // 应用设置到导航控制器
            NavController.instance.applySettingChange(data, activity.naviController, activity.naviView, mNaviSetting -> {
                // 根据语音控制设置处理音频焦点
                if (mNaviSetting.navVoiceControl == 0) {
                    AudioFocusManager.INSTANCE.abandonAudioFocus();
                } else {
                    AudioFocusManager.INSTANCE.requestAudioFocus(activity);
                }
                return null;
            });
            return null;
        });
        // 导航设置
        YmmLogger.commonLog()
                .page("SD_Custom_navigation")
                .elementId("Navi_setting")
                .tap()
                .enqueue();
    }

    @Override
    public void showLane() {
        activity.showExitDialog();
    }

    @Override
    public void showCamera() {
        if (activity.presenter != null) {
            activity.presenter.openUrl(activity.getViewModel().getNavData().getOrderId());
        }

        YmmLogger.commonLog()
                .page("SD_Custom_navigation")
                .elementId("Navi_calling")
                .tap()
                .enqueue();
    }

    /**
     * Switches away to another order. It announces suspension only if broadcast texts are loaded,
     * marks OrderSwitchManager as switching, may open the new order's scheme, then releases
     * navigation and finishes the activity.
     */
    @Override
    public void showLoading() {
        if (activity.broadcast != null) {
            activity.playVoice(activity.broadcast.shortDistanceNavSuspension);
        }
        OrderSwitchManager.getInstance().setSwitching(true);

        YmmLogger.commonLog()
                .page("SD_Custom_navigation")
                .elementId("Navi_switch_order")
                .tap()
                .enqueue();
        // 先跳界面 再结束当前界面
        if (!"1".equals(activity.getViewModel().getNavData().isResume())) {
            // Stays empty when content or checkOrderDTO is missing. The router is only started
            // when isResume is not "1" and diffOrder is "1".
            String schemeUrl = "";
            QueryShotDistanceNavResponse.Content content = activity.getViewModel().getOrderContent().getValue();
            if (content != null && content.checkOrderDTO != null) {
                schemeUrl = content.checkOrderDTO.schmaUrl;
            }
            if ("1".equals(activity.diffOrder)) {
                ShortDistanceRouter.startUri(activity, schemeUrl);
            }
        }
        // Release and finish run on every path, whether or not another page was started.
        activity.releaseNavigation();
        activity.finish();
    }

    @Override
    public void setCross(boolean isCheck) {

        // 平行路切换，类型 1
        activity.naviController.switchParallelRoad(1);
    }

    @Override
    public void setLane(boolean isCheck) {
        // 平行路切换，类型 2
        activity.naviController.switchParallelRoad(2);

    }

    @Override
    public void setCamera(boolean isCheck) {
        if (activity.naviView != null) {
            // Unchecked selects show mode 2 and logs is_pick 1; checked selects mode 1 and logs 0.
            // So is_pick is always the inverse of isCheck.
            if (!isCheck) {
                activity.naviView.setShowMode(2);
            } else {
                activity.naviView.setShowMode(1);
            }

            YmmLogger.commonLog()
                    .page("SD_Custom_navigation")
                    .elementId("Navi-road-roll")
                    .param("is_pick", !isCheck ? 1 : 0)
                    .tap()
                    .enqueue();
        }
    }

    @Override
    public void setTraffic(boolean isCheck) {
        // Checked maps to broadcast mode 2 and unchecked to 0. The false first argument differs
        // from the settings dialog, which passes true.
        int broadcastMode = isCheck ? 2 : 0;
        activity.switchVoice(false, broadcastMode);
    }

    @Override
    public void setLoading(boolean isCheck) {
        // Returns silently without controller, view or options, so neither the nav data nor the
        // log changes.
        if (activity.naviController == null || activity.naviView == null) {
            return;
        }
        MBAMapNaviViewOptions viewOptions = activity.naviView.getViewOptions();
        if (viewOptions == null) {
            return;
        }
        // Read before setShowTraffic, so is_pick logs the previous state: turning traffic on from
        // off logs 0.
        int isTraffic = activity.getViewModel().getNavData().isShowTraffic() ? 1 : 0;
        viewOptions.setTrafficLine(isCheck);
        activity.getViewModel().getNavData().setShowTraffic(isCheck);
        YmmLogger.commonLog()
                .page("SD_Custom_navigation")
                .elementId("Navi_road_condition")
                .param("is_pick", isTraffic)
                .tap()
                .enqueue();

        if (activity.naviView != null) {
            // The mutated options are written back so the view applies the traffic line change.
            activity.naviView.setViewOptions(viewOptions);
        }
    }

    @Override
    public void showTraffic() {
        // Returns the view to show mode 1, the same mode a checked setCamera selects.
        if (activity.naviView != null) {
            activity.naviView.setShowMode(1);
        }
        YmmLogger.commonLog()
                .page("SD_Custom_navigation")
                .elementId("Map_back_navigation")
                .tap()
                .enqueue();
    }


    @Override
    public void resetView() {
        if (activity.naviController != null) {
            // 有导航配置时按当前设置换算算路策略
            if (activity.presenter != null
                    && activity.presenter.getNavConfigure() != null
                    && activity.presenter.getNavConfigure().getContent() != null) {
                // With a loaded configuration, the saved navigation setting is converted to a
                // route strategy; otherwise the fixed strategy 10 is used.
                int strategy = NavController.instance.convertStrategy(NavController.instance.getNaviSetting());
                activity.naviController.reCalculateRoute(strategy);
            } else {
                activity.naviController.reCalculateRoute(10);
            }
            // A spoken prompt and a toast both announce the recalculation. Neither runs when
            // naviController is null, though the tap is still logged.
            activity.naviController.playTTS("正在重新规划路线", true);
            ToastUtil.showToast(activity, "正在重新规划路线");
        }

        YmmLogger.commonLog()
                .page("SD_Custom_navigation")
                .elementId("Navi_loading")
                .tap()
                .enqueue();
    }

    @Override
    public void destroyView() {
        // Nothing happens, not even logging, until order content has loaded.
        QueryShotDistanceNavResponse.Content content = activity.getViewModel().getOrderContent().getValue();
        if (content == null) {
            return;
        }

        // 处理司机地图按钮逻辑
        QueryShotDistanceNavResponse.DriverMapDTO driverMapDTO = content.driverMapDTO;
        if (driverMapDTO != null && driverMapDTO.list != null && driverMapDTO.list.size() > 0) {
            QueryShotDistanceNavResponse.OrderDetailButtonDTO item = driverMapDTO.list.get(0);
            if (item.type == 1) {
                String urlKey = item.url;
            }
        }

        String orderId = activity.getViewModel().getNavData().getOrderId();
        QueryShotDistanceNavResponse.ActionDTO actionDTO = content.actionDTO;
        QueryShotDistanceNavResponse.OrderDetailButtonDTO orderDetailButtonDTO = activity.getViewModel().getNavData().getOrderDetailButtonDTO();
        if (activity.presenter == null) {
            return;
        }

        // The arrival callback only logs. It logs Navi_arrived_from with the order ID when the
        // alliance navigation is running, and Navi-arrived-to without the ID otherwise.
        activity.presenter.handleOrderButton(orderDetailButtonDTO, actionDTO, orderId, new ArrivedCallback() {
            @Override
            public void onArrived() {
                if (activity.isAllianceNaviRunning()) {
                    //在导航中的订单
                    YmmLogger.commonLog()
                            .page("SD_Custom_navigation")
                            .elementId("Navi_arrived_from")
                            .param("order_id", orderId)
                            .param("slide_complete", true)
                            .tap()
                            .enqueue();
                } else {
                    //不在导航中的订单
                    YmmLogger.commonLog()
                            .page("SD_Custom_navigation")
                            .elementId("Navi-arrived-to")
                            .param("slide_complete", true)
                            .tap()
                            .enqueue();
                }
            }
        });
    }
}

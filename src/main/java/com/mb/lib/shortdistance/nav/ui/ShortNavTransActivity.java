/*
 * Hosts a short-lived page that takes a navigation request and either starts navigation directly
 * or, when a navigation is already running, lets the user resume it or replace it. The request
 * arrives as an order id plus a scheme uri (createIntent) or as a JSON ReqStartNav
 * (createReqIntent), and reqStartNav takes precedence over uri wherever both could apply. Control
 * runs onCreate → readIntent → initNavigation → initNaviViews (after the map plugin is loaded) →
 * navigateOrConfirm. The three isNavigating* checks read the session state through mapService,
 * which initNaviViews stores in a field. Every path that launches or resumes a navigation ends by
 * finishing this activity.
 */
package com.mb.lib.shortdistance.nav.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.mb.lib.shortdistance.nav.CommonNavigationActivity;
import com.mb.lib.shortdistance.nav.R;
import com.mb.lib.shortdistance.nav.manager.NavOrderManager;
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2;
import com.mb.lib.shortdistance.router.ShortDistanceRouter;
import com.mb.lib.shortdistance.router.nav.req.ReqStartNav;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.phantom.library.proxy.PluginInterceptActivity;
import com.solnorix.phantom.plugin.amap.service.bean.MBBizModel;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviState;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapService;
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNav;
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNaviView;
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.INaviDriveManager;
import com.lorvonix.biz.scheme.UriFactory;
import com.lorvonix.lib.commonbusiness.ymmbase.ui.widget.XWAlertDialog;
import com.lorvonix.lib.util.client.AppClientUtil;
import com.lorvonix.lib.componentcore.ApiManager;
import com.lorvonix.lib.plugin.service.IPluginController;
import com.lorvonix.lib.scheme.Router;

public class ShortNavTransActivity extends PluginInterceptActivity {

  private IMBAMapNaviView naviView;
  private IMBAMapNav mapNav;

  private MBBizModel bizModel;
  private IMapService mapService;

  /**
   * Static, so it is shared by every instance and overwritten by each readIntent;
   * isNavigatingOtherAddress compares against whichever value was read last.
   */
  private static String orderId = "";
  private String uri = "";
  private ReqStartNav reqStartNav;

  /**
   * Extras are read back by readIntent under the same keys; the uri is later extended with
   * "&isDirect=1" and similar parameters, so it is expected to already carry a query string.
   */
  public static Intent createIntent(Context context, String orderId, String uri) {
    AppMethodBeat.i(502319);
    Intent intent = new Intent(context, ShortNavTransActivity.class);
    intent.putExtra("orderId", orderId);
    intent.putExtra("uri", uri);
    AppMethodBeat.o(502319);
    return intent;
  }

  /**
   * The JSON is parsed in readIntent with JsonUtil2; a non-null result makes both the direct path
   * and the "open new" button start from this request instead of the uri.
   */
  public static Intent createReqIntent(Context context, String reqStartNavJson) {
    AppMethodBeat.i(502320);
    Intent intent = new Intent(context, ShortNavTransActivity.class);
    intent.putExtra("reqStartNav", reqStartNavJson);
    AppMethodBeat.o(502320);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    AppMethodBeat.i(502321);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_nav_transform);
    readIntent();
    AppMethodBeat.o(502321);
  }

  private void readIntent() {
    AppMethodBeat.i(502322);
    Intent intent = getIntent();
    if (intent != null) {
      // Intent.getStringExtra returns null for a missing key, so the "" defaults are replaced by
      // null when this intent lacks that extra.
      orderId = intent.getStringExtra("orderId");
      uri = intent.getStringExtra("uri");
      reqStartNav = JsonUtil2.fromJson(intent.getStringExtra("reqStartNav"), ReqStartNav.class);
    }
    // Runs even when there is no intent, with whatever orderId, uri and reqStartNav hold at that
    // point.
    initNavigation();
    AppMethodBeat.o(502322);
  }

  public void initNavigation() {
    AppMethodBeat.i(502323);
    //地图get view
    bizModel = new MBBizModel();
    // These three names label every map-service call made from initNaviViews.
    bizModel.setPageName("shortNav");
    bizModel.setModuleName("shortNav");
    bizModel.setBizName("shortDistance");
    IPluginController controller = ApiManager.getImpl(IPluginController.class);
    // With no plugin controller the method returns early: nothing is loaded and nothing is
    // launched, and the page stays open.
    if (controller == null) {
      AppMethodBeat.o(502323);
      return;
    }
    // An already loaded plugin continues synchronously; otherwise initNaviViews runs from the load
    // callback, and a load failure only shows a toast and leaves the page open.
    if (controller.hasLoadedPlugin("com.solnorix.phantom.plugin.ymm.map")) {
      initNaviViews();
    } else {
      controller.loadPluginAsync("com.solnorix.phantom.plugin.ymm.map", new IPluginController.OnPluginLoadListener() {
        @Override
        public void onLoadFinish(String pluginName) {
          AppMethodBeat.i(503265);
          initNaviViews();
          AppMethodBeat.o(503265);
        }

        @Override
        public void onLoadFail(String pluginName, String msg) {
          AppMethodBeat.i(503266);
          Toast.makeText(ShortNavTransActivity.this, "地图插件加载失败，请退出页面重试", Toast.LENGTH_SHORT).show();
          AppMethodBeat.o(503266);
        }
      });
    }
    AppMethodBeat.o(502323);
  }

  private void initNaviViews() {
    AppMethodBeat.i(502324);
    mapService = ApiManager.getImpl(IMapService.class);
    // Returning here skips navigateOrConfirm, so no navigation is started.
    if (mapService == null) {
      AppMethodBeat.o(502324);
      return;
    }
    naviView = mapService.getMBNaviView(this, bizModel);
    // The "open new" button uses mapNav to stop the running session before it starts another.
    mapNav = mapService.getMBAMapNav(this, bizModel);
    navigateOrConfirm();
    AppMethodBeat.o(502324);
  }

  private void navigateOrConfirm() {
    AppMethodBeat.i(502325);
    // The checks split an active session by source type: 0 is normal, 1 is another address, and
    // values above 1 are another source. A type-1 session for this same orderId matches none of
    // them and goes straight to the direct branch below.
    if (isNavigatingNormal() || isNavigatingOtherAddress() || isNavigatingOtherSource()) {
      new XWAlertDialog.Builder(this).setTitle("提示").setMessage("您有正在后台运行的导航，是否重新打开新的地址导航").setCancelable(true).setMessageGravity(Gravity.CENTER).setNegativeButton("返回之前导航", new DialogInterface
          .OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          AppMethodBeat.i(503070);
          // The resume order mirrors the checks: a normal session reopens a fixed scheme with
          // is_resume=1, another source rebuilds a request from NavController, and another address
          // reuses the stored uri.
          if (isNavigatingNormal()) {
            openScheme("wlqq://nav/start_nav?source=order_detail&is_resume=1");
          } else if (isNavigatingOtherSource()) {
            //重新打开状态的导航
            ReqStartNav req = new ReqStartNav();
            // The rebuilt request copies its source type from the navigation state and its source
            // and poiId from NavController's navigation data, then marks itself as a resume.
            int type = NavController.instance.getNaviState().getNaviSourceType();
            req.setSource(NavController.instance.getNavigationData().getSource());
            req.setNavFunctionType(type);
            req.set_resume("1");
            req.setPoiId(NavController.instance.getNavigationData().getPoiId());
            ShortDistanceRouter.NavRouter.startNav(ShortNavTransActivity.this, req);
          } else {
            //之前地址的导航，跳转其他Activity
            StringBuilder r = new StringBuilder();
            String nowNav = NavOrderManager.getCurrentNavUriString();
            if (TextUtils.isEmpty(nowNav)) {
              r.append(uri);
            } else {
              r.append(nowNav);
            }
            r.append("&isDirect=1").append("&is_resume=1").append("&isDiffOrder=1");
            openScheme(r.toString());
          }
          // Every resume branch finishes this page so it does not remain under the resumed
          // navigation.
          finish();
          AppMethodBeat.o(503070);
        }
      }).setPositiveButton("打开新的导航", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          AppMethodBeat.i(501678);
          // The old session is stopped and NavController released before the new one starts; both
          // steps are skipped when mapNav is null.
          if (mapNav != null) {
            mapNav.stopNavi();
            NavController.instance.release();
          }
          if (reqStartNav != null) {
            ShortDistanceRouter.NavRouter.startNav(ShortNavTransActivity.this, reqStartNav);
          } else {
            String encodedUri = ShortNavTransActivity.this.uri;
            openScheme(encodedUri + "&isDirect=1");
          }
          finish();
          AppMethodBeat.o(501678);
        }
      }).setPositiveTextColor(Color.parseColor(AppClientUtil.isHCBApp() ? "#FF4FA0FB" : "#FFfa871e")).show();
    } else {
      // The direct path opens CommonNavigationActivity itself, while the "open new" button goes
      // through ShortDistanceRouter.
      if (reqStartNav != null) {
        CommonNavigationActivity.start(this, reqStartNav, false, null);
      } else {
        String encodedUri = uri + "&isDirect=1";
        openScheme(encodedUri);
      }
      //启动导航
      finish();
    }
    AppMethodBeat.o(502325);
  }

  /**
   * Each of the three checks walks mapService → drive manager → navi state and returns false at
   * the first null; this one also requires the session to be driving with source type 0.
   */
  private boolean isNavigatingNormal() {
    AppMethodBeat.i(502326);
    if (mapService == null) {
      AppMethodBeat.o(502326);
      return false;
    }
    INaviDriveManager naviDriveManager = mapService.getNaviDriveManager();
    if (naviDriveManager == null) {
      AppMethodBeat.o(502326);
      return false;
    }
    MBAMapNaviState naviState = naviDriveManager.getNaviState();
    if (naviState == null) {
      AppMethodBeat.o(502326);
      return false;
    }
    boolean result = naviState.isNaviDriving() && naviState.getNaviSourceType() == 0;
    AppMethodBeat.o(502326);
    return result;
  }

  private boolean isNavigatingOtherAddress() {
    AppMethodBeat.i(502327);
    if (mapService == null) {
      AppMethodBeat.o(502327);
      return false;
    }
    INaviDriveManager naviDriveManager = mapService.getNaviDriveManager();
    if (naviDriveManager == null) {
      AppMethodBeat.o(502327);
      return false;
    }
    MBAMapNaviState naviState = naviDriveManager.getNaviState();
    if (naviState == null) {
      AppMethodBeat.o(502327);
      return false;
    }
    // Without an orderId, any driving type-1 session with a stored uri counts as another address.
    // With one, it counts unless the stored uri's orderId is this one.
    if (TextUtils.isEmpty(orderId)) {
      boolean result = naviState.isNaviDriving() && naviState.getNaviSourceType() == 1 && !TextUtils.isEmpty(NavOrderManager.getCurrentNavUriString());
      AppMethodBeat.o(502327);
      return result;
    }
    // For example, with orderId "42" and a stored uri carrying orderId=42 this is false, so
    // reopening the same order starts without the dialog.
    boolean result = naviState.isNaviDriving() && naviState.getNaviSourceType() == 1 && !TextUtils.isEmpty(NavOrderManager.getCurrentNavUriString()) && !orderId
        .equals(NavOrderManager.getCurrentNavUri().getQueryParameter("orderId"));
    AppMethodBeat.o(502327);
    return result;
  }

  private boolean isNavigatingOtherSource() {
    AppMethodBeat.i(502328);
    if (mapService == null) {
      AppMethodBeat.o(502328);
      return false;
    }
    INaviDriveManager naviDriveManager = mapService.getNaviDriveManager();
    if (naviDriveManager == null) {
      AppMethodBeat.o(502328);
      return false;
    }
    MBAMapNaviState naviState = naviDriveManager.getNaviState();
    if (naviState == null) {
      AppMethodBeat.o(502328);
      return false;
    }
    // Any source type above 1 counts here, so together the three checks cover every non-negative
    // type.
    boolean result = naviState.isNaviDriving() && naviState.getNaviSourceType() > 1;
    AppMethodBeat.o(502328);
    return result;
  }

  /**
   * An empty scheme does nothing. URLUtil.isNetworkUrl is true for http and https, and those
   * strings are wrapped as a web page through UriFactory.web; any other string is parsed directly.
   * If Router returns no intent, nothing is started.
   */
  public void openScheme(String scheme) {
    AppMethodBeat.i(502329);
    if (TextUtils.isEmpty(scheme)) {
      AppMethodBeat.o(502329);
      return;
    }
    Intent intent = null;
    if (URLUtil.isNetworkUrl(scheme)) {
      intent = Router.route(this, UriFactory.web(scheme, ""));
    } else {
      intent = Router.route(this, Uri.parse(scheme));
    }
    if (null != intent) {
      startActivity(intent);
    }
    AppMethodBeat.o(502329);
  }
}

/*
 * Singleton that listens for long-connection pushes about cancelled orders and reacts to them
 * during short-distance navigation. init must be called first: it stores the context that
 * initModules and the map-service calls use, registers the push consumer while the user is logged
 * in, and registers it again on each login and each time the app becomes visible. A push for the
 * cancelled-order opType goes over EventBus when ShortNavDetailActivity is on top. Otherwise the
 * navigation is stopped when the cancelled order is the one in the current navigation uri, and a
 * voice notice is spoken. init also ties the trade module's notification pausing to
 * NavStateManager.
 */
package com.mb.lib.shortdistance.nav.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.mb.framework.MBModule;
import com.mb.lib.shortdistance.nav.manager.NavOrderManager;
import com.mb.lib.shortdistance.nav.manager.NavStateManager;
import com.mb.lib.shortdistance.nav.model.response.LCPushResponse;
import com.mb.lib.shortdistance.nav.ui.NavController;
import com.mb.lib.shortdistance.nav.ui.ShortNavDetailActivity;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.phantom.plugin.amap.service.bean.MBBizModel;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapService;
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNav;
import com.lorvonix.lib.account.AccountService;
import com.lorvonix.lib.account.AccountStateReceiver;
import com.lorvonix.lib.common_service.push.LCPushConsumer;
import com.lorvonix.lib.common_service.push.LCPushService;
import com.lorvonix.lib.commonbusiness.ymmbase.util.ActivityStack;
import com.lorvonix.lib.componentcore.ApiManager;
import com.lorvonix.lib.log.statistics.Ymmlog;
import com.lorvonix.lib.notification.NotificationModularCenter;
import com.lorvonix.lib.plugin.service.IPluginController;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShortNavPushManager {
  private static ShortNavPushManager instance = new ShortNavPushManager();

  /**
   * Set only by init; initModules casts it to Application, so init needs the application context.
   */
  private Context context;

  /**
   * Bound to the main looper, so the delayed consumer registration always runs on the main thread.
   */
  private Handler handler = new Handler(Looper.getMainLooper());

  private ShortNavPushManager() {

  }

  public static ShortNavPushManager getInstance() {
    return instance;
  }

  public void init(final Context appContext) {
    AppMethodBeat.i(501928);
    this.context = appContext;

    // Registers the singleton under its own class, so other code can fetch it with
    // ApiManager.getImpl.
    ApiManager.registerImpl(ShortNavPushManager.class, instance);

    // Registration is tried now and again on every login event; logout does nothing, so the
    // consumer is not removed here.
    registerLoginListener(appContext);
    new AccountStateReceiver() {
      @Override
      public void onLogin(AccountService accountService, int reason) {
        AppMethodBeat.i(503537);
        registerLoginListener(appContext);
        AppMethodBeat.o(503537);
      }

      @Override
      public void onLogout(AccountService accountService, int reason) {

      }
    }.register(appContext);

    initModules();
    AppMethodBeat.o(501928);
  }

  private void initModules() {
    AppMethodBeat.i(501929);
    MBModule.register((Application) context, "trade");
    MBModule.addAllowedModules(Arrays.asList("trade"));

    NotificationModularCenter center = MBModule.of("trade")
        .getCoreBiz(NotificationModularCenter.class);
    // Trade-module notifications are paused whenever the navigation state is not active.
    center.setPauseCondition(ShortNavPushManager::shouldPause);
    AppMethodBeat.o(501929);
  }

  private static boolean shouldPause() {
    AppMethodBeat.i(501935);
    boolean result = !NavStateManager.getInstance().isActive();
    AppMethodBeat.o(501935);
    return result;
  }

  public void registerLoginListener(final Context appContext) {
    AppMethodBeat.i(501930);
    AccountService accountService = ApiManager.getImpl(AccountService.class);
    // When not logged in, neither the consumer nor the show-state callback is added; the login
    // receiver in init calls this again later.
    if (!accountService.isLogin(appContext)) {
      AppMethodBeat.o(501930);
      return;
    }

    registerPushConsumer();
    // Each time the app becomes visible while logged in, the consumer is registered again.
    ActivityStack.getInstance().addShowStateCallback(new ActivityStack.ShowStateCallback() {
      @Override
      public void onShowStateChanged(boolean isShowing) {
        AppMethodBeat.i(501661);
        if (isShowing) {
          if (ApiManager.getImpl(AccountService.class).isLogin(appContext)) {
            registerPushConsumer();
          }
        }
        AppMethodBeat.o(501661);
      }
    });
    AppMethodBeat.o(501930);
  }

  private LCPushConsumer pushConsumer = new LCPushConsumer() {
    @Override
    public void onPushData(String opType, String content) {
      AppMethodBeat.i(502716);
      Ymmlog.i("ShortNavLCPushServiceImpl", "onPushData() >> receive LC msg, opType = " + opType + ", content = " + content);
      // Only this opType is acted on; any other push is only logged.
      if ("nav-real-time-feedback-order-canceled".equals(opType)) {
        // Any exception in this block, including a Gson parse failure, is caught and ignored, and
        // the push then ends without any action.
        try {
          List<Activity> aliveActivityList = ActivityStack.getInstance().getAllAliveActivities();
          int lastIndex = aliveActivityList.size();
          if (null == aliveActivityList || aliveActivityList.size() <= 0) {
            AppMethodBeat.o(502716);
            return;
          }
          // The last alive activity is taken as the top one and resolved through the plugin
          // controller before its class name is compared.
          Activity topActivity = ApiManager.getImpl(IPluginController.class).getPluginRealActivity(aliveActivityList.get(lastIndex - 1));
          if (null != topActivity) {
            String topName = topActivity.getClass().getName();
            LCPushResponse lcPushResponse = new Gson().fromJson(content, LCPushResponse.class);
            // When the detail page is on top it receives the parsed response over EventBus, and
            // nothing is stopped or spoken here.
            if (ShortNavDetailActivity.class.getName().equals(topName)) {
              EventBus.getDefault().post(lcPushResponse);
            } else {
              //停止导航以及播报语音
              if (null != lcPushResponse) {
                String orderId = lcPushResponse.orderId;
                String voice = "";
                // A match with the orderId of the current navigation uri stops the session and
                // speaks currentOrderMessage; any other order speaks nonCurrentOrderMessage. voice
                // stays "" when that message is missing, and playVoiceNotice is still called.
                if (!TextUtils.isEmpty(orderId) && orderId.equals(getOrderIdFromUri())) {
                  stopNaviSession();
                  if (lcPushResponse != null && lcPushResponse.currentOrderMessage != null) {
                    voice = lcPushResponse.currentOrderMessage.voiceText;
                  }
                } else {
                  if (lcPushResponse != null && lcPushResponse.nonCurrentOrderMessage != null) {
                    voice = lcPushResponse.nonCurrentOrderMessage.voiceText;
                  }
                }
                playVoiceNotice(voice);
              }
            }
          }
        } catch (Exception e) {
        }
      }
      AppMethodBeat.o(502716);
    }
  };

  public void registerPushConsumer() {
    AppMethodBeat.i(501931);
    // Registration waits 500 ms; if LCPushService is still absent then, nothing is added until the
    // next login or foreground event calls this again.
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        AppMethodBeat.i(503007);
        if (null != ApiManager.getImpl(LCPushService.class)) {
          Ymmlog.i("ShortNavLCPushServiceImpl", "listenLCPush() >> addPushConsumer succcess");
          ApiManager.getImpl(LCPushService.class).addPushConsumer("nav-real-time-feedback-order-canceled", pushConsumer);
        }
        AppMethodBeat.o(503007);
      }
    }, 500);
    AppMethodBeat.o(501931);
  }

  /**
   * 播放语音
   */
  private void playVoiceNotice(String voice) {
    AppMethodBeat.i(501932);
    IMapService mapService = ApiManager.getImpl(IMapService.class);
    if (null == mapService) {
      AppMethodBeat.o(501932);
      return;
    }
    //init bizModel
    MBBizModel bizModel = new MBBizModel();
    bizModel.setPageName("shortNav");
    bizModel.setModuleName("shortNav");
    bizModel.setBizName("shortDistance");
    // Current guidance speech is stopped, the notice is played, and a Handler on the calling
    // thread's looper resumes guidance after 5000 ms, whatever the notice's length.
    final IMBAMapNav mapNav = mapService.getMBAMapNav(context, bizModel);
    //stop
    mapNav.stopSpeak();
    //play
    mapNav.playTTS(voice, true);
    //resume
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        AppMethodBeat.i(503480);
        mapNav.startSpeak();
        AppMethodBeat.o(503480);
      }
    }, 5000);
    AppMethodBeat.o(501932);
  }

  /**
   * 停止导航
   */
  private void stopNaviSession() {
    AppMethodBeat.i(501933);
    IMapService mapService = ApiManager.getImpl(IMapService.class);
    if (null == mapService) {
      AppMethodBeat.o(501933);
      return;
    }
    //init bizModel
    MBBizModel bizModel = new MBBizModel();
    bizModel.setPageName("shortNav");
    bizModel.setModuleName("shortNav");
    bizModel.setBizName("shortDistance");
    IMBAMapNav mapNav = mapService.getMBAMapNav(context, bizModel);
    // The same stop-then-release pair the "open new" button in ShortNavTransActivity uses, so
    // NavController is cleared together with the session.
    mapNav.stopNavi();
    NavController.instance.release();
    AppMethodBeat.o(501933);
  }

  private String getOrderIdFromUri() {
    AppMethodBeat.i(501934);
    // Returns the orderId query parameter of the navigation uri stored by NavOrderManager;
    // onPushData compares it with the push's orderId.
    String orderId = NavOrderManager.getCurrentNavUri().getQueryParameter("orderId");
    AppMethodBeat.o(501934);
    return orderId;
  }
}

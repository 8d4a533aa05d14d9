/*
 * Drives the nav bridges that BridgeRegistrar registers and checks their BridgeData replies. Each
 * call goes through RegisterBridgeCoreBiz.forModule("nav").invoke with a business, a method and a
 * JSON params string. Before each test the app context is set, HostStandIn is installed and
 * DeviceSettings is reset. The bridges are then registered and a plain FragmentActivity is built
 * to act as the calling page. The tests cover the vehicle, ui, trade, shortDistance, navi and
 * router businesses, and closing a host page found by its names.
 */
package com.solnorix.phantom.plugin.amap.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.lorvonix.lib.bridge_core.BridgeData;
import com.lorvonix.lib.componentcore.ApiManager;
import com.mb.lib.bridge.service.RegisterBridgeCoreBiz;
import com.solnorix.host.DeviceSettings;
import com.solnorix.host.HostStandIn;
import com.solnorix.phantom.plugin.amap.bridge.bean.track.BridgeRspTrack;
import com.solnorix.phantom.plugin.amap.bridge.bean.ui.BridgeRspFeedback;
import com.solnorix.phantom.plugin.amap.bridge.bean.vehicle.BridgeRspVehicle;
import com.solnorix.phantom.plugin.amap.bridge.res.BridgeTradeRspNavIndependent;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapService;
import com.solnorix.phantom.plugin.amap.service.standin.MapServiceStandIn;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviLatLng;
import com.solnorix.utils.AppContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BridgeRegistrarTest {
    private FragmentActivity activity;

    @Before
    public void registerBridges() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.setContext(app);
        HostStandIn.install();
        // DeviceSettings is reset before the bridges are registered, so values set by an earlier
        // test, such as the voice text, do not carry over.
        DeviceSettings.reset();
        BridgeRegistrar.registerBridges(app);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** Calls nav/business/method and waits for its replies (the main looper runs meanwhile). */
    private List<BridgeData<Object>> call(String business, String method, String params, int replies) {
        // Replies may come from other threads, so the list is synchronized; invoke must return
        // true, or the test fails before waiting.
        List<BridgeData<Object>> answers = Collections.synchronizedList(new ArrayList<>());
        assertTrue(RegisterBridgeCoreBiz.forModule("nav").invoke(activity, business, method, params, answers::add));
        // Polls with a five-second wall-clock limit, draining the main looper and yielding to
        // other threads on each turn. It stops as soon as enough replies are in, so a reply
        // arriving later goes unseen, and too few fail the count assertion.
        long end = System.currentTimeMillis() + 5000;
        while (answers.size() < replies && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertEquals(replies, answers.size());
        return answers;
    }

    @Test
    public void vehicleIsSavedAndReadBackThroughTheServer() {
        // Only the single reply of the save is awaited; the reads below show what was stored.
        call("vehicle", "setVehicleInfo", "{\"vehicleId\":\"京B67890\",\"type\":1,\"size\":4,"
                + "\"axisNums\":3,\"length\":9.6,\"weight\":18,\"load\":10}", 1);
        BridgeData<Object> info = call("vehicle", "getVehicleInfo", null, 1).get(0);
        assertEquals(0, info.getCode());
        assertEquals("京B67890", ((com.solnorix.phantom.plugin.amap.bridge.bean.vehicle.BridgeRspVehicleInfo) info.getData()).getVehicleId());
        // The V2 reply splits truck and car: with type 1 saved, carType is 1, the truck holds the
        // axis count and length, and the car's type stays 0.
        BridgeRspVehicle both = (BridgeRspVehicle) call("vehicle", "getVehicleInfoV2", null, 1).get(0).getData();
        assertEquals(1, both.getCarType());
        assertEquals(3, both.getTruck().getAxisNums());
        assertEquals(9.6, both.getTruck().getLength(), 0.001);
        assertEquals(0, both.getCar().getType());
    }

    @Test
    public void uiBridgesAnswerFromVoiceFeedbackAndClientType() {
        // voiceInput needs RECORD_AUDIO. The recognised sentence comes from DeviceSettings, and
        // the reply's value is expected to hold only the place named in it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        DeviceSettings.setVoiceText("我要去上海虹桥站");
        BridgeData<Object> voice = call("ui", "voiceInput", null, 1).get(0);
        assertEquals("上海虹桥站", ((Map<?, ?>) voice.getData()).get("value"));

        List<BridgeData<Object>> feedback = Collections.synchronizedList(new ArrayList<>());
        // feedback is invoked directly, not through call(), because it replies only after its
        // dialog's positive button is clicked, and that click must happen before any wait.
        RegisterBridgeCoreBiz.forModule("nav").invoke(activity, "ui", "feedback", "{\"sceneName\":\"导航\"}", feedback::add);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BridgeRspFeedback submitted = (BridgeRspFeedback) feedback.get(0).getData();
        assertTrue(submitted.getState());
        assertTrue(submitted.getResult().getTaskId() > 0);
        // Without a sceneName, the feedback bridge replies -1 with no dialog to click.
        assertEquals(-1, call("ui", "feedback", "{}", 1).get(0).getCode());

        // The client type is set before the lookup; 28028 is the code expected for this page name
        // under it.
        com.lorvonix.lib.util.client.AppClientUtil.setCurrentAppClientType(2);
        BridgeData<Object> adCode = call("ui", "getAdcodeByPageName", "{\"pageName\":\"navigation_shouye\"}", 1).get(0);
        assertEquals(28028, ((com.solnorix.phantom.plugin.amap.bridge.bean.ui.BridgeRspAdCode) adCode.getData()).getAdCode());
    }

    @Test
    public void highwayInfoAndFalconTraceComeFromTheMapPlugin() {
        // A highway query between two points with strategy 10 must return at least one line, the
        // first one longer than 10000.
        BridgeData<Object> highway = call("trade", "getHighWayInfo", "{\"startPoi\":{\"latitude\":31.2,\"longitude\":121.4},"
                + "\"endPoi\":{\"latitude\":31.3,\"longitude\":121.6},\"strategy\":10,\"page\":\"trade\"}", 1).get(0);
        assertEquals(0, highway.getCode());
        BridgeTradeRspNavIndependent lines = (BridgeTradeRspNavIndependent) highway.getData();
        assertFalse(lines.getLineInfoList().isEmpty());
        assertTrue(lines.getLineInfoList().get(0).getRouteLength() > 10000);

        BridgeRspTrack track = (BridgeRspTrack) call("shortDistance", "startFalconTrace", null, 1).get(0).getData();
        assertTrue(track.getSid() > 0 && track.getTid() > 0 && track.getTrid() > 0);
        // stopFalconTrace sends two replies, both true, so the call waits for two.
        List<BridgeData<Object>> stopped = call("shortDistance", "stopFalconTrace", null, 2);
        assertEquals(true, stopped.get(0).getData());
        assertEquals(true, stopped.get(1).getData());
    }

    @Test
    public void thumbnailShowsOnlyWhileNavigatingAndRouterAndUrlReply() {
        // Before any navigation runs, showNaviThumbnailView still replies, but no dialog is
        // showing and getState reports navState 0.
        call("navi", "showNaviThumbnailView", "{\"orderId\":\"7\",\"bizType\":1}", 1);
        assertEquals(0, ((Map<?, ?>) call("navigation", "getState", null, 1).get(0).getData()).get("navState"));
        Dialog none = ShadowDialog.getLatestDialog();
        assertTrue(none == null || !none.isShowing());

        // The registered IMapService is cast to MapServiceStandIn to drive its engine directly. A
        // route is calculated, the looper is drained so the result arrives, and navigation starts.
        // After that, the same bridge call shows the thumbnail dialog and hideNaviThumbnailView
        // closes it.
        MapServiceStandIn map = (MapServiceStandIn) ApiManager.getImpl(IMapService.class);
        map.engine().calculateDriveRoute(Collections.singletonList(new MBNaviLatLng(31.2, 121.4)),
                Collections.singletonList(new MBNaviLatLng(31.3, 121.6)), null, 10);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(map.engine().startNavi(1, 2));
        call("navi", "showNaviThumbnailView", "{\"orderId\":\"7\",\"bizType\":1}", 1);
        Dialog thumbnail = ShadowDialog.getLatestDialog();
        assertTrue(thumbnail.isShowing());
        call("navi", "hideNaviThumbnailView", null, 1);
        assertFalse(thumbnail.isShowing());

        // Finishing by names that match no open page still replies code 0; a URL whose scheme no
        // app handles replies -1.
        assertEquals(0, call("router", "finishActivitiesByPageName", "{\"bundleName\":\"b\",\"pageName\":\"p\"}", 1).get(0).getCode());
        assertEquals(-1, call("navi", "openSystemURL", "{\"urlString\":\"nosuchapp://open\"}", 1).get(0).getCode());
    }

    /** The host's dynamic page base, as the router bridge recognises it, with its bundle and page names. */
    public static class BaseMBDynamicActivity extends Activity {
        public String getBundleName() {
            return getIntent().getStringExtra("bundleName");
        }

        public String getPageName() {
            return getIntent().getStringExtra("pageName");
        }
    }

    /** The host's proxy activity of a dynamic page. */
    public static class MBThreshActivityProxy extends BaseMBDynamicActivity {
    }

    @Test
    public void aHostPageOpenedBeforeAnyLookupIsClosedByItsPageName() {
        Intent intent = new Intent().putExtra("bundleName", "cargo").putExtra("pageName", "cargo/detail");
        // The page is opened before any bridge call, and the router bridge still finds it by
        // bundle and page name and finishes it.
        Activity page = Robolectric.buildActivity(MBThreshActivityProxy.class, intent).setup().get();
        call("router", "finishActivitiesByPageName", "{\"bundleName\":\"cargo\",\"pageName\":\"cargo/detail\"}", 1);
        assertTrue(page.isFinishing());
    }
}

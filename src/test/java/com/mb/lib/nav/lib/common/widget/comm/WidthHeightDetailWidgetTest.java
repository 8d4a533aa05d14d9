/*
 * Tests that WidthHeightDetailWidget compares a limit item with the vehicle saved in VehicleConfig
 * and shows the plate and whichever limit the truck exceeds. The error button is expected to mark
 * the error state and open a dialog that asks for the right height; the close button hides the
 * widget and calls its listener once. The vehicle is saved before the widget is built and given
 * the item, since its plate number reaches the view by no other path.
 */
package com.mb.lib.nav.lib.common.widget.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mb.lib.nav.lib.common.R;
import com.mb.lib.nav.lib.common.api.rsp.LimitInfoModel;
import com.mb.lib.nav.lib.common.bean.Vehicle;
import com.mb.lib.nav.lib.common.config.VehicleConfig;
import com.solnorix.host.HostStandIn;
import com.solnorix.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WidthHeightDetailWidgetTest {
    @Test
    public void comparesTheLimitWithTheTruckAndAsksForTheRightValueAfterAnError() {
        HostStandIn.install();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContext.setContext(activity.getApplication());
        Vehicle vehicle = new Vehicle();
        vehicle.truck = new Vehicle.Truck();
        vehicle.truck.plateNumber = "京A12345";
        // The truck is 4.2 tall against a limit value of 4.0 on an item of type "1", so the
        // over-height row is expected visible and the over-width row gone.
        vehicle.truck.height = 4.2f;
        vehicle.truck.width = 2.5f;
        VehicleConfig.saveVehicle(vehicle);

        WidthHeightDetailWidget widget = new WidthHeightDetailWidget(activity, null);
        activity.setContentView(widget);
        // A one-element array lets the lambda count calls to the dismiss listener.
        int[] dismissed = {0};
        widget.setListener(() -> dismissed[0]++);
        LimitInfoModel.LimitItem item = new LimitInfoModel.LimitItem();
        item.id = "limit-9";
        item.type = "1";
        item.value = "4.0";
        item.lat = "39.9";
        item.lon = "116.4";
        item.detailAddress = "京藏高速辅路";
        widget.setLimitItem(item);

        assertEquals("京A12345", ((TextView) widget.findViewById(R.id.wh_root_detail_carnum)).getText().toString());
        assertEquals(View.VISIBLE, widget.findViewById(R.id.wh_root_detail_overh).getVisibility());
        assertEquals(View.GONE, widget.findViewById(R.id.wh_root_detail_overw).getVisibility());

        // "wrong" is taken by the server, then the driver is asked for the right height
        widget.findViewById(R.id.wh_bottom_error).performClick();
        // The idle runs the work the click posted to the main looper before the error state and
        // the dialog are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(widget.findViewById(R.id.map_limit_error).isSelected());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals("师傅您知道此地限高多少吗？", ((TextView) ask.findViewById(R.id.tv_dialog_tsn_title)).getText().toString());
        // The continue button is expected to close the dialog.
        ask.findViewById(R.id.tv_dialog_tsn_continue).performClick();
        assertTrue(!ask.isShowing());

        widget.findViewById(R.id.wh_bottom_close).performClick();
        assertEquals(View.GONE, widget.getVisibility());
        // Closing hides the widget and calls the listener exactly once.
        assertEquals(1, dismissed[0]);
    }
}

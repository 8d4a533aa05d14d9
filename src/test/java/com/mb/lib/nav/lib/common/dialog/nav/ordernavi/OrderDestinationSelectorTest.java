/*
 * Checks that the destination selector asks for the destination in a dialog and emits the chosen
 * address through the stream from selectDestination(). With mode 0, picking the unload address
 * opens a confirm dialog and only its right button emits the address. With mode 1, picking the
 * load address emits it at once, and cancelling the ask dialog ends the stream with an error. All
 * three outcomes go into one list whose order the last assertion checks, so the three selectors
 * must run in this sequence.
 */
package com.mb.lib.nav.lib.common.dialog.nav.ordernavi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.mb.lib.nav.lib.common.R;
import com.mb.lib.nav.lib.common.bean.ordernavi.YmmOrderStatus;
import com.solnorix.host.HostStandIn;
import com.solnorix.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderDestinationSelectorTest {
    /**
     * Builds an Address with only its name and type set, which is all the selector needs here;
     * every other field keeps its default.
     */
    private static YmmOrderStatus.Address address(String name, String type) {
        YmmOrderStatus.Address address = new YmmOrderStatus.Address();
        address.name = name;
        address.type = type;
        return address;
    }

    @Test
    public void asksForTheDestinationAndConfirmsIt() {
        HostStandIn.install();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContext.setContext(activity.getApplication());
        YmmOrderStatus status = new YmmOrderStatus();
        // The load entry is first and the unload entry second; the test picks them by dialog view
        // id, not by list position.
        status.address = Arrays.asList(address("苏州装货仓", YmmOrderStatus.Address.LOAD),
                address("上海卸货点", YmmOrderStatus.Address.UNLOAD));
        List<String> chosen = new ArrayList<>();

        // Both subscriber lambdas append to chosen, so the list order is the order of emissions
        // and errors across all three selectors.
        new OrderDestinationSelector(activity, 0, status).selectDestination()
                .subscribe(a -> chosen.add(a.name), e -> chosen.add("error " + e.getMessage()));
        // getLatestDialog returns the most recently shown dialog, so it must be read right after
        // the step that opens each one.
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.tv_select_unload).performClick();
        // After the click the latest dialog is the confirm dialog, no longer the ask dialog.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // the confirm dialog's right button goes ahead
        ViewGroup right = confirm.findViewById(R.id.dialog_btn_right);
        // The right button is a container; the clickable view is its dialog_btn child.
        right.findViewById(R.id.dialog_btn).performClick();
        // Idling the main looper runs posted work, so the first address reaches chosen before the
        // next selector starts.
        shadowOf(Looper.getMainLooper()).idle();

        // during an order's navigation the load address needs no confirmation; backing out cancels
        new OrderDestinationSelector(activity, 1, status).selectDestination()
                .subscribe(a -> chosen.add(a.name), e -> chosen.add("error " + e.getMessage()));
        // No confirm dialog follows this click; the load address is emitted straight away.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_load).performClick();
        new OrderDestinationSelector(activity, 0, status).selectDestination()
                .subscribe(a -> chosen.add(a.name), e -> chosen.add("error " + e.getMessage()));
        // cancel() on the ask dialog makes the stream fail; the subscriber records it as "error "
        // plus the message.
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();

        // Expected order: the unload name from the confirmed first flow, the load name from the
        // second, then the cancellation error.
        assertEquals(Arrays.asList("上海卸货点", "苏州装货仓", "error 取消地址选择"), chosen);
    }
}

/*
 * Exercises the network layer once HostStandIn.install() has run. PgcSelectUpdater applies a limit
 * selection to the item only when the server's answer is delivered on the main looper. ApiComm,
 * taken from NavServiceLocator, answers a cost estimate from the request's line and keeps an
 * unread message count that an upload raises.
 */
package com.mb.lib.nav.lib.common.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mb.lib.nav.lib.base.locator.NavServiceLocator;
import com.mb.lib.nav.lib.common.api.req.MessageCountRequest;
import com.mb.lib.nav.lib.common.api.req.MessageUploadRequest;
import com.mb.lib.nav.lib.common.api.req.calculate.EstimateCostRequest;
import com.mb.lib.nav.lib.common.api.req.calculate.LineInfo;
import com.mb.lib.nav.lib.common.api.rsp.LimitInfoModel;
import com.mb.lib.nav.lib.common.api.rsp.calculate.EstimateCost;
import com.mb.lib.nav.lib.common.refactor.PgcSelectUpdater;
import com.solnorix.host.HostStandIn;
import com.solnorix.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ApiCommTest {

    @Test
    public void limitAnswerIsKeptOnlyOnceTheServerTakesIt() {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        HostStandIn.install();
        LimitInfoModel.LimitItem item = new LimitInfoModel.LimitItem();
        item.id = "limit-1";
        item.position = 1;
        // One-element array, so the callback lambda can store the item it is handed.
        LimitInfoModel.LimitItem[] updated = {null};

        PgcSelectUpdater.updateSelection(item, i -> updated[0] = i);
        // The item is still unchanged right after the call: the answer and the update come only
        // when the main looper is drained.
        assertFalse(item.isLeftSelect);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(item.isLeftSelect);
        // After the server takes the answer, the item is marked left-selected, its opType is set
        // to "2", and the same instance is passed to the callback.
        assertEquals("2", item.opType);
        assertEquals(item, updated[0]);
    }

    @Test
    public void serverAnswersCostsAndCountsFromTheRequests() {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        HostStandIn.install();
        ApiComm api = NavServiceLocator.getService(ApiComm.class);
        // The estimate echoes the line's values: 12345 becomes "12.3" kilometres, 8000 becomes
        // "8.0", and 45 becomes the fee "45".
        EstimateCostRequest request = new EstimateCostRequest(
                Collections.singletonList(new LineInfo(45.0, 12345.0, "推荐", 8000.0)),
                0, 0, 0, 0, 0, 0, 0, null, null);
        EstimateCost cost = api.getEstimateCost(request).blockingFirst().getContent().getEstimatedCost().get(0);
        assertEquals("12.3", cost.getKilometers());
        assertEquals("8.0", cost.getHighWayDistance());
        assertEquals("45", cost.getTotalFee());

        // The count is read first and compared relatively, so the check holds whatever count the
        // server starts from.
        int before = api.queryMessageCount(new MessageCountRequest()).blockingFirst().getContent().getUnreadNum();
        api.uploadMessage(new MessageUploadRequest(2, "biz", "text")).blockingFirst();
        assertEquals(before + 1, api.queryMessageCount(new MessageCountRequest()).blockingFirst().getContent().getUnreadNum());
    }
}

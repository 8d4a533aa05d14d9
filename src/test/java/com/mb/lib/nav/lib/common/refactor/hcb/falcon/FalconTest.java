package com.mb.lib.nav.lib.common.refactor.hcb.falcon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.lorvonix.lib.componentcore.ApiManager;
import com.lorvonix.lib.plugin.service.IPluginController;
import com.lorvonix.lib.plugin.service.IPluginControllerStandIn;
import com.lorvonix.lib.tracker.service.MBTracker;
import com.mb.lib.nav.lib.common.refactor.hcb.falcon.falcon.FalconRecordStore;
import com.mb.lib.nav.lib.common.refactor.hcb.model.NavRecord;
import com.mb.lib.nav.lib.common.refactor.report.falcon.core.ReportCache;
import com.mb.lib.network.server.BusinessServer;
import com.solnorix.host.HostStandIn;
import com.solnorix.utils.AppContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class FalconTest {
    private FalconService service;
    private long trackId;

    /** A service whose track runs, with a track added to it. */
    @Before
    public void startTrack() {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        HostStandIn.install();
        service = new FalconService(RuntimeEnvironment.getApplication());
        service.startTrack();
        // The test waits for the running flag before adding a track.
        waitFor(() -> service.getParam().isTrackRunning);
        AtomicLong added = new AtomicLong();
        // The callback gives the new track's id, and any id above 0 marks its arrival.
        service.addTrack((ok, id, msg) -> added.set(id));
        waitFor(() -> added.get() > 0);
        trackId = added.get();
    }

    /**
     * Checks the condition for up to five seconds, idling the main looper between checks so posted
     * callbacks run; on timeout it simply returns and the asserts fail.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    @Test
    public void gatheringStartsAfterAStopThatFoundNothingGathering() {
        List<Boolean> stops = Collections.synchronizedList(new ArrayList<>());
        // Nothing is gathering yet, so this first stop reports false.
        service.stopGather((ok, none, msg) -> stops.add(ok));
        waitFor(() -> stops.size() == 1);
        AtomicBoolean started = new AtomicBoolean();
        service.startGather(trackId, (ok, data, msg) -> started.set(ok));
        waitFor(started::get);
        service.stopGather((ok, none, msg) -> stops.add(ok));
        waitFor(() -> stops.size() == 2);
        // The failed first stop did not block the start, and the stop after it succeeds.
        assertEquals(Arrays.asList(false, true), stops);
    }

    @Test
    public void aRecordWhoseAddressesCannotBeLookedUpIsDroppedAndItsFailureTracked() {
        ApiManager.registerImpl(IPluginController.class, new IPluginControllerStandIn());
        NavRecord record = new NavRecord();
        // The record points at the running track by service, terminal and track id, and it spans
        // one minute.
        record.sid = service.getParam().serviceId;
        record.tid = service.getParam().terminalId;
        record.trid = trackId;
        record.startTime = System.currentTimeMillis();
        record.endTime = record.startTime + 60000;
        // The store holds only this record and the tracked events start empty, so the checks see
        // this run alone.
        FalconRecordStore.getInstance().setRecords(Collections.singleton(record));
        MBTracker.clearTrackedEvents();

        new FalconReporter(Collections.singleton(record)).run();
        waitFor(() -> FalconRecordStore.getInstance().getRecords().isEmpty());

        assertTrue(FalconRecordStore.getInstance().getRecords().isEmpty());
        assertTrue(MBTracker.getTrackedEvents().stream().anyMatch(event -> "trace_get_trace_result".equals(event.getElementId())
                && Integer.valueOf(0).equals(event.getParams().get("is_success"))));
    }

    @Test
    public void aDamagedLineOfAKeptReportFileDoesNotStopTheReportsAfterIt() throws Exception {
        // Channel 1's kept files are removed, so only the file written below is sent.
        File dir = new File(ReportCache.getInstance().getTypeDir(1));
        for (File kept : dir.listFiles()) {
            kept.delete();
        }
        File file = new File(dir, ReportCache.getInstance().buildFileName(0));
        // The first line is cut-off JSON, and the second is a whole report.
        Files.write(file.toPath(), Arrays.asList("{\"sid\":", "{\"sid\":1}"), StandardCharsets.UTF_8);
        int before = tracePoints();

        ReportCache.getInstance().getReporter(1).send(null);
        waitFor(() -> !file.exists());

        // The count rises by two: the one whole report sent, plus the counting request itself; the
        // damaged line adds none.
        assertEquals(before + 2, tracePoints());
    }

    /** The server's count of trace points, this request's included. */
    private static int tracePoints() throws BusinessServer.RequestFailure {
        return BusinessServer.post("/nav-trace-web/mobile/user/amap/trace/add", new JsonObject())
                .getAsJsonObject("content").get("count").getAsInt();
    }
}

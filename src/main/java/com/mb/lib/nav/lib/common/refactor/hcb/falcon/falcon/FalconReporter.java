package com.mb.lib.nav.lib.common.refactor.hcb.falcon.falcon;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mb.lib.nav.lib.base.locator.NavServiceLocator;
import com.mb.lib.nav.lib.common.api.ApiComm;
import com.mb.lib.nav.lib.common.refactor.report.falcon.core.FileSender;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * Sends the kept trip reports of channel 1 to the trace server, one request per report line of a
 * file. A line that is no report is passed over; a failed request stops the sending and leaves the
 * unsent lines, that one on, in the file for the next send.
 */
public class FalconReporter extends FileSender {

    public FalconReporter(Context context) {
    }

    @Override
    protected boolean sendFile(File file, FalconReportEntity entity) {
        List<String> lines;
        try {
            lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        for (int i = 0; i < lines.size(); i++) {
            if (!lines.get(i).trim().isEmpty()) {
                JsonObject report;
                try {
                    report = JsonParser.parseString(lines.get(i)).getAsJsonObject();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    continue;
                }
                try {
                    NavServiceLocator.getService(ApiComm.class).amapTraceAdd(report).blockingFirst();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    try {
                        Files.write(file.toPath(), lines.subList(i, lines.size()), StandardCharsets.UTF_8);
                    } catch (IOException writeFailure) {
                        writeFailure.printStackTrace();
                    }
                    return false;
                }
            }
        }
        return true;
    }
}

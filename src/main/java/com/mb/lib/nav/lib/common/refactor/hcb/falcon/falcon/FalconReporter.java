/*
 * Overrides FileSender's send step. Each non-blank line of the file is parsed as a JSON object and
 * posted through amapTraceAdd, waiting for each answer before sending the next line.
 */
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

/**
 * Sends the kept trip reports of channel 1 to the trace server, one request per report line of a
 * file; the file is dropped afterwards.
 */
public class FalconReporter extends FileSender {

    public FalconReporter(Context context) {
    }

    @Override
    protected void sendFile(File file, FalconReportEntity entity) {
        try {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                if (!line.trim().isEmpty()) {
                    JsonObject report = JsonParser.parseString(line).getAsJsonObject();
                    // blockingFirst blocks the calling thread until the first answer or an error.
                    NavServiceLocator.getService(ApiComm.class).amapTraceAdd(report).blockingFirst();
                }
            }
        } catch (IOException | RuntimeException e) {
            // Any failure, such as a line that is not a JSON object or a failed request, ends the
            // loop, so the remaining lines are not sent in this call.
            e.printStackTrace();
        }
    }
}

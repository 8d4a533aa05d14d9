/*
 * Overrides FileWriter's write step. The text is appended to the file with a newline, and the file
 * is created if it is absent, so each report is one line.
 */
package com.mb.lib.nav.lib.common.refactor.hcb.falcon.falcon;

import com.mb.lib.nav.lib.common.refactor.report.falcon.core.FileWriter;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Keeps each trip report of channel 1 as a line of its day's file until it is sent. */
public class FalconReportCallback extends FileWriter {

    @Override
    protected void writeFile(java.io.File file, String text) {
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            out.write((text + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // An I/O failure is rethrown unchecked to the caller of writeFile.
            throw new RuntimeException(e);
        }
    }
}

/*
 * Static file helpers for the report cache. createFile and makeDirs return true when the path
 * already exists or was just created. closeQuietly accepts null. IOExceptions are printed, not
 * thrown.
 */
package com.mb.lib.nav.lib.common.refactor.report.falcon.core;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public class FileUtils {

    public static boolean createFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            try {
                return file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    public static boolean makeDirs(String dir) {
        File file = new File(dir);
        if (!file.exists()) {
            // Returns false if any directory in the chain could not be created.
            return file.mkdirs();
        }
        return true;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}

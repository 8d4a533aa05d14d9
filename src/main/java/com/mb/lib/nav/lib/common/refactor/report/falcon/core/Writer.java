/*
 * Buffers report text for one type, after init with that type.
 */
package com.mb.lib.nav.lib.common.refactor.report.falcon.core;

public interface Writer {

    void init(int type);

    void write(String text);

}

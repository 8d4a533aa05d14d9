/*
 * Contract for objects that give a text description.
 */
package com.mb.lib.nav.lib.common.refactor.hcb.falcon.form;

public interface Describable {

    String describe();
}

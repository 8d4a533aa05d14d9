/*
 * Read-only holder: it has only getters and no setters or constructor parameters, so a new
 * instance has null text and action and type 0.
 */
package com.lorvonix.lib.commonbusiness.merge.bean.data;

/**
 * One button of a server-given dialog: its text, its type (1 forwards the action) and the action.
 */
public class ButtonData {
    private String text;
    private int type;
    private String action;

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public String getAction() {
        return action;
    }
}

/** Stand-in for the bridge core's reply: code (0 = success), reason and data. */
package com.lorvonix.lib.bridge_core;

public class BridgeData<T> {
    private int code;
    private String reason;
    private T data;

    public BridgeData() {
    }

    public BridgeData(int code, String reason) {
        this.code = code;
        this.reason = reason;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

/*
 * Has only getters, so its values come from whatever fills the fields; getData and both inner
 * getters can return null, and callers must check before reading the token.
 */
package com.mb.lib.shortdistance.nav.model.response;

/**
 * The reply of the user.pickAvatar bridge with OCR: the identity check's token and picture.
 */
public class PickAvatarResp {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String bizToken;
        private String deltaUrl;

        public String getBizToken() {
            return bizToken;
        }

        public String getDeltaUrl() {
            return deltaUrl;
        }
    }
}

/*
 * Response of MapOkApi.voiceIdentifyRequest for the words sent in a VoiceRequest.
 */
package com.solnorix.phantom.plugin.amap.nav_net.model;

import com.mb.lib.network.response.BaseResponse;

/**
 * 语音识别结果: the address found in the words, or no content when none was found.
 */
public class VoiceModel extends BaseResponse {
    public Content content;

    public static class Content {
        public String address;
    }
}

/*
 * Body of MapOkApi.voiceIdentifyRequest, which answers with a VoiceModel.
 */
package com.solnorix.phantom.plugin.amap.nav_net;

/**
 * 语音识别请求: the words the voice widget recognised.
 */
public class VoiceRequest {
    public String words;
}

/** Stand-in for the Baidu TTS SDK's synthesis mode. */
package com.baidu.tts.client;

/** Where speech is synthesised: on the server (ONLINE), on the device (OFFLINE) or either (MIX). */
public enum TtsMode {
    ONLINE,
    OFFLINE,
    MIX
}

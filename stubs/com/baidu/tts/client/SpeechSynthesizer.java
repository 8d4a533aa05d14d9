/** Stand-in for the Baidu TTS SDK's synthesizer: no speech engine; it records what it would say. */
package com.baidu.tts.client;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The synthesizer as the callers drive it: set the context, parameters, app id and keys, then
 * {@link #initTts(TtsMode)}, then {@link #speak(String)} and {@link #stop()}. The speech engine is
 * not rebuilt: each text that would be spoken is logged and kept, readable with
 * {@link #getSpokenTexts()}. Calls return 0 on success and a negative code otherwise: speaking
 * before a successful initTts, or initTts without a context, an app id and an API key, fails.
 */
public class SpeechSynthesizer {
    private static final String TAG = "SpeechSynthesizer";

    public static final String PARAM_AUDIO_ENCODE = "aue";
    public static final String PARAM_AUDIO_RATE = "rate";
    public static final String AUDIO_ENCODE_PCM = "4";
    public static final String AUDIO_BITRATE_PCM = "7";

    public static final int ERROR_NOT_INITIALIZED = -1;
    public static final int ERROR_AUTH_INFO_MISSING = -2;
    public static final int ERROR_EMPTY_TEXT = -3;

    private static final SpeechSynthesizer INSTANCE = new SpeechSynthesizer();

    private final Map<String, String> params = new HashMap<>();
    private final List<String> spokenTexts = Collections.synchronizedList(new ArrayList<String>());
    private Context context;
    private String appId;
    private String apiKey;
    private String secretKey;
    private TtsMode mode;
    private volatile boolean initialized;
    private volatile boolean speaking;

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer getInstance() {
        return INSTANCE;
    }

    public synchronized void setContext(Context context) {
        this.context = context;
    }

    /**
     * Stored, never read: unlike in the Baidu SDK, parameters change nothing here.
     */
    public synchronized int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    public synchronized int setAppId(String appId) {
        this.appId = appId;
        return 0;
    }

    public synchronized int setApiKey(String apiKey, String secretKey) {
        this.apiKey = apiKey;
        this.secretKey = secretKey;
        return 0;
    }

    public synchronized int initTts(TtsMode mode) {
        if (context == null || TextUtils.isEmpty(appId) || TextUtils.isEmpty(apiKey)) {
            Log.w(TAG, "initTts: context, app id or api key missing");
            initialized = false;
            return ERROR_AUTH_INFO_MISSING;
        }
        this.mode = mode;
        initialized = true;
        return 0;
    }

    /**
     * Unlike the Baidu SDK, nothing is synthesised or played and no listener is told.
     */
    public int speak(String text) {
        if (!initialized) {
            return ERROR_NOT_INITIALIZED;
        }
        if (TextUtils.isEmpty(text)) {
            return ERROR_EMPTY_TEXT;
        }
        Log.i(TAG, "speak (" + mode + "): " + text);
        spokenTexts.add(text);
        speaking = true;
        return 0;
    }

    /**
     * Only clears the flag, where the Baidu SDK also halts playback; the recorded texts stay.
     */
    public int stop() {
        speaking = false;
        return 0;
    }

    /** The texts spoken so far, oldest first. */
    public List<String> getSpokenTexts() {
        synchronized (spokenTexts) {
            return new ArrayList<>(spokenTexts);
        }
    }

    /** Whether a text was spoken since the last stop. */
    public boolean isSpeaking() {
        return speaking;
    }

    /** Forgets the recorded texts. */
    public void clearSpokenTexts() {
        spokenTexts.clear();
    }
}

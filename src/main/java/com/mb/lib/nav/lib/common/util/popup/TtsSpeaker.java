/*
 * Process-wide wrapper around the Baidu SpeechSynthesizer, created through a holder class on the
 * first getInstance call. The constructor sets PCM audio, reads the app id and keys from string
 * resources and starts online synthesis. speak and stop both go to that one synthesizer.
 */
package com.mb.lib.nav.lib.common.util.popup;

import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;
import com.mb.lib.nav.lib.common.R;
import com.mb.lib.nav.lib.common.refactor.NaviPageState;
import com.solnorix.utils.AppContext;

public class TtsSpeaker {

    private SpeechSynthesizer synthesizer;

    private static final class InstanceHolder {
        private static final TtsSpeaker INSTANCE = new TtsSpeaker();
    }

    public static TtsSpeaker getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private TtsSpeaker() {
        synthesizer = SpeechSynthesizer.getInstance();
        synthesizer.setContext(AppContext.getContext());
        synthesizer.setParam(SpeechSynthesizer.PARAM_AUDIO_ENCODE, SpeechSynthesizer.AUDIO_ENCODE_PCM);
        synthesizer.setParam(SpeechSynthesizer.PARAM_AUDIO_RATE, SpeechSynthesizer.AUDIO_BITRATE_PCM);
        String appId = AppContext.getContext().getString(R.string.tts_app_id);
        String apiKey = AppContext.getContext().getString(R.string.tts_app_key);
        String secretKey = AppContext.getContext().getString(R.string.tts_secret_key);
        synthesizer.setAppId(appId);
        synthesizer.setApiKey(apiKey, secretKey);
        synthesizer.initTts(TtsMode.ONLINE);
    }

    public void speak(String text) {
        // Skips speaking whenever NaviPageState reports the navigation data as ready, so text is
        // only spoken while that flag is false.
        if (NaviPageState.getInstance().isNaviDataReady()) {
            return;
        }
        synthesizer.speak(text);
    }

    public void stop() {
        synthesizer.stop();
    }
}

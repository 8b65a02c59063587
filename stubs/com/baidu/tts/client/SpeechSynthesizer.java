// Stand-in for the Baidu TTS SDK's speech engine. The SDK, its voices and its authorisation server
// can't be had here, so this is an engine with no voices: auth fails, initTts returns an error code,
// and every call that would speak returns ERROR_NOT_INIT (and reports it to the listener), so the
// app's Baidu provider takes its "init failed" path.
package com.baidu.tts.client;

import android.content.Context;

import com.baidu.tts.auth.AuthInfo;
import com.baidu.tts.auth.TtsError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpeechSynthesizer {
    public static final String PARAM_TTS_TEXT_MODEL_FILE = "tts_text_model_file";
    public static final String PARAM_TTS_SPEECH_MODEL_FILE = "tts_speech_model_file";
    public static final String PARAM_SPEAKER = "speaker";
    public static final String PARAM_VOLUME = "volume";
    public static final String PARAM_SPEED = "speed";
    public static final String PARAM_PITCH = "pitch";
    public static final String PARAM_MIX_MODE = "mix_mode";
    public static final String MIX_MODE_DEFAULT = "default";

    /** Returned by initTts: no voice engine is installed. */
    public static final int ERROR_NO_ENGINE = -101;
    /** Returned by the speaking calls while the engine is not initialised. */
    public static final int ERROR_NOT_INIT = -102;

    private static SpeechSynthesizer instance;

    private final Map<String, String> params = new HashMap<>();
    private SpeechSynthesizerListener listener;
    private Context context;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int setAppId(String appId) {
        return 0;
    }

    public int setApiKey(String apiKey, String secretKey) {
        return 0;
    }

    public AuthInfo auth(TtsMode mode) {
        return new AuthInfo(new TtsError("no speech engine on this device"));
    }

    public int initTts(TtsMode mode) {
        return ERROR_NO_ENGINE;
    }

    public int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    public int loadModel(String textModelFile, String speechModelFile) {
        return ERROR_NO_ENGINE;
    }

    public int synthesize(String text) {
        return synthesize(text, "0");
    }

    public int synthesize(String text, String utteranceId) {
        return notInit(utteranceId);
    }

    public int speak(String text) {
        return speak(text, "0");
    }

    public int speak(String text, String utteranceId) {
        return notInit(utteranceId);
    }

    public int batchSpeak(List<SpeechSynthesizeBag> bags) {
        int result = 0;
        for (SpeechSynthesizeBag bag : bags) {
            result = notInit(bag.getUtteranceId());
        }
        return result;
    }

    public int stop() {
        return 0;
    }

    public int pause() {
        return 0;
    }

    public int resume() {
        return 0;
    }

    public int setStereoVolume(float leftVolume, float rightVolume) {
        return 0;
    }

    public void release() {
        listener = null;
        context = null;
        synchronized (SpeechSynthesizer.class) {
            instance = null;
        }
    }

    private int notInit(String utteranceId) {
        if (listener != null) {
            listener.onError(utteranceId, new SpeechError(ERROR_NOT_INIT, "speech engine not initialised"));
        }
        return ERROR_NOT_INIT;
    }
}

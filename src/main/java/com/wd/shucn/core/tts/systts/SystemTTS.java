/*
 * Adapts the platform TextToSpeech engine to TTSInterface: the rate and pitch setters take a
 * fraction of a fixed maximum of 100 and pass the scaled value to the engine, while stop and
 * shutdown delegate straight to it.
 */
package com.wd.shucn.core.tts.systts;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.wd.shucn.core.tts.TTSInterface;

public class SystemTTS extends TextToSpeech implements TTSInterface {

    public SystemTTS(Context context, OnInitListener listener) {
        super(context, listener);
    }

    public SystemTTS(Context context, OnInitListener listener, String engine) {
        super(context, listener, engine);
    }

    @Override
    public void ttsSetSpeechRate(float speechRate) {
        // For example, 0.01 becomes a platform rate of 1.0, the engine's normal speed, and 0.02
        // becomes 2.0.
        setSpeechRate(speechRate * getTtsMaxSpeechRateValue());
    }

    @Override
    public int getTtsMaxSpeechRateValue() {
        return 100;
    }

    @Override
    public float getTtsRate() {
        return 0f;
    }

    @Override
    public void ttsSetPitch(float pitch) {
        setPitch(pitch * getTtsMaxPitchValue());
    }

    @Override
    public int getTtsMaxPitchValue() {
        return 100;
    }

    @Override
    public float getTtsPitch() {
        return 0f;
    }

    @Override
    public void ttsShutdown() {
        shutdown();
    }

    @Override
    public void ttsStop() {
        stop();
    }
}

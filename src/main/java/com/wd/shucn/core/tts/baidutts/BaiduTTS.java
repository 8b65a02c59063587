/*
 * Adapts the Baidu synthesizer to the app's TTSInterface. Engine calls such as setPitch,
 * setSpeechRate, stop and release are inherited from NonBlockSyntherizer, and this class adds
 * scaling, preference reads and stop/shutdown hooks. ttsSetPitch and ttsSetSpeechRate multiply
 * their argument by 9, so an input of 0..1 maps onto the 0..9 engine scale.
 */
package com.wd.shucn.core.tts.baidutts;

import android.content.Context;
import android.os.Handler;

import com.hy.shucn.PrefsManager;
import com.wd.shucn.core.tts.TTSInterface;
import com.wd.shucn.core.tts.baidutts.control.InitConfig;
import com.wd.shucn.core.tts.baidutts.control.NonBlockSyntherizer;

public class BaiduTTS extends NonBlockSyntherizer implements TTSInterface {

    public BaiduTTS(Context context, InitConfig initConfig, Handler mainHandler) {
        super(context, initConfig, mainHandler);
    }

    @Override
    public void ttsSetPitch(float pitch) {
        // Example: 0.5 × 9 = 4.5 is sent to the engine. getTtsPitch does not divide back, so it
        // returns the stored 0..9 value rather than the fraction.
        setPitch(pitch * getTtsMaxPitchValue());
    }

    @Override
    public float getTtsPitch() {
        // Stored as "bdtts_pitch", an int (0..9) as the panel writes it; 5 when nothing is saved.
        return PrefsManager.getInstance().getInt("bdtts_pitch", 5);
    }

    @Override
    public int getTtsMaxPitchValue() {
        return 9;
    }

    @Override
    public float getTtsRate() {
        // Returned as the raw stored integer (default 5) on the same 0..9 scale, not as the
        // fraction that ttsSetSpeechRate takes.
        return PrefsManager.getInstance().getInt("bdtts_speed", 5);
    }

    @Override
    public void ttsSetSpeechRate(float rate) {
        setSpeechRate(rate * getTtsMaxSpeechRateValue());
    }

    @Override
    public int getTtsMaxSpeechRateValue() {
        return 9;
    }

    @Override
    public void ttsShutdown() {
        // Stops playback before releasing the engine, so nothing is still speaking when its
        // resources are freed.
        stop();
        release();
    }

    @Override
    public void ttsStop() {
        stop();
    }
}

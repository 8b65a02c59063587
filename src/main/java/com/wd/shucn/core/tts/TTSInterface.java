package com.wd.shucn.core.tts;

/**
 * A speech engine as the reader drives it. Rates and pitches are given as fractions that the
 * engine scales by its own maximum.
 */
public interface TTSInterface {
    void ttsSetSpeechRate(float speechRate);

    void ttsSetPitch(float pitch);

    int getTtsMaxSpeechRateValue();

    int getTtsMaxPitchValue();

    float getTtsRate();

    float getTtsPitch();

    void ttsStop();

    void ttsShutdown();
}

// Stand-in for the Baidu TTS SDK's listener: the events of one utterance, each by its utterance id.
// The stand-in engine has no voices, so it only ever reports onError.
package com.baidu.tts.client;

public interface SpeechSynthesizerListener {
    void onSynthesizeStart(String utteranceId);

    void onSpeechStart(String utteranceId);

    void onSpeechProgressChanged(String utteranceId, int progress);

    void onSpeechFinish(String utteranceId);

    void onError(String utteranceId, SpeechError error);
}

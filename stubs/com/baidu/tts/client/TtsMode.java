// Stand-in for the Baidu TTS SDK's engine mode (the mode the app's Baidu provider uses).
package com.baidu.tts.client;

public enum TtsMode {
    /** Online and offline synthesis mixed; needs authorisation. */
    MIX
}

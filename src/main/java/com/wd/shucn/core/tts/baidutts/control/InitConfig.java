/*
 * Carries what the engine needs at init: credentials, TTS mode, the parameter map for setParams,
 * and the read service whose listener receives engine callbacks. The full constructor stores the
 * references as given, so the params map is shared with the caller.
 */
package com.wd.shucn.core.tts.baidutts.control;

import com.baidu.tts.client.TtsMode;
import com.wd.shucn.service.TTSReadService;

import java.util.Map;

/**
 * 合成引擎初始化参数
 */

public class InitConfig {

    /**
     * Named like its type. MySyntherizer.init reads it to install a SpeechListener, and a null
     * value skips that step.
     */
    public TTSReadService TTSReadService;

    public String appId;
    public String appKey;
    public String secretKey;
    public TtsMode ttsMode;

    /***
     * 针对合成引擎设置的一些参数
     */
    public Map<String, String> params;

    /**
     * Leaves every field null. ttsMode must be set before MySyntherizer.init, which calls equals
     * on it.
     */
    public InitConfig() {
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public TTSReadService getTTSReadService() {
        return TTSReadService;
    }

    public TtsMode getTtsMode() {
        return ttsMode;
    }

    public InitConfig(final String appId, final String appKey, final String secretKey, TtsMode ttsMode,
                      final Map<String, String> params, com.wd.shucn.service.TTSReadService TTSReadService) {
        this.appId = appId;
        this.appKey = appKey;
        this.secretKey = secretKey;
        this.ttsMode = ttsMode;
        this.params = params;
        this.TTSReadService = TTSReadService;
    }

}

/*
 * Wraps the Baidu SpeechSynthesizer singleton. init fetches the engine, then sets its context,
 * listener and credentials, checks authorization in MIX mode, applies parameters and calls
 * initTts, reporting each step as text to the main handler. After that, the speak, synthesize,
 * pause, resume and parameter methods forward to the engine and turn any exception into -1. A
 * static flag allows only one unreleased instance: the constructor throws while the flag is set,
 * and release clears it.
 */
package com.wd.shucn.core.tts.baidutts.control;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Pair;

import com.baidu.tts.auth.AuthInfo;
import com.baidu.tts.client.SpeechSynthesizeBag;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;
import com.wd.shucn.core.tts.baidutts.MainHandlerConstant;
import com.wd.shucn.service.TTSReadService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 语音合成实现类
 */

public class MySyntherizer implements MainHandlerConstant {

    public SpeechSynthesizer mSpeechSynthesizer;
    public Context context;
    public Handler mainHandler;
    /**
     * Shared by all instances; set by the constructor and cleared only at the end of release.
     */
    public static boolean isInitied;
    public boolean isCheckFile = true;
    public static final String TAG = "NonBlockSyntherizer";
    public TTSReadService TTSReadService;

    /**
     * 同一时间只允许存在一个未释放的实例
     *
     * @param context
     * @param mainHandler
     */
    public MySyntherizer(Context context, Handler mainHandler) {
        // A second construction before release throws here, so the old instance must be released
        // first.
        if (isInitied) {
            throw new RuntimeException("MySynthesizer 类里面 SpeechSynthesizer还未释放，请勿新建一个新类");
        }
        this.context = context;
        this.mainHandler = mainHandler;
        isInitied = true;
    }

    /**
     * Null utterance ids are left unset. This method has no try/catch, unlike the single-text
     * calls, so an engine exception or a null engine reaches the caller.
     */
    public int batchSpeak(List<Pair<String, String>> pairs) {
        List<SpeechSynthesizeBag> bags = new ArrayList<>();

        for (Pair<String, String> pair : pairs) {
            SpeechSynthesizeBag speechSynthesizeBag = new SpeechSynthesizeBag();
            speechSynthesizeBag.setText(pair.first);
            if (pair.second != null) {
                speechSynthesizeBag.setUtteranceId(pair.second);
            }
            bags.add(speechSynthesizeBag);
        }

        return mSpeechSynthesizer.batchSpeak(bags);
    }

    public TTSReadService getTTSReadService() {
        return TTSReadService;
    }

    /**
     * 初始化引擎，需要的参数均在InitConfig类里
     */
    public boolean init(InitConfig initConfig) {
        // The wrapper methods below depend on this having run: before init the engine field is
        // null, and they report that as -1.
        sendToUiThread("初始化开始");
        boolean isMix = initConfig.getTtsMode().equals(TtsMode.MIX);
        // 1. 获取实例
        mSpeechSynthesizer = SpeechSynthesizer.getInstance();
        mSpeechSynthesizer.setContext(context);

        // 2. 设置listener
        TTSReadService = initConfig.getTTSReadService();
        if (TTSReadService != null) {
            mSpeechSynthesizer.setSpeechSynthesizerListener(new TTSReadService.SpeechListener(initConfig.getTTSReadService()));
        }
        // 3. 设置appId，appKey.secretKey
        int result = mSpeechSynthesizer.setAppId(initConfig.getAppId());
        result = mSpeechSynthesizer.setApiKey(initConfig.getAppKey(), initConfig.getSecretKey());

        // Only MIX runs auth. A failure returns false before parameters are set or initTts runs,
        // leaving the engine uninitialized.
        if (isMix) { // 离在线融合模式需要鉴权

            // 4. 授权检测
            AuthInfo authInfo = mSpeechSynthesizer.auth(initConfig.getTtsMode());
            if (authInfo.isSuccess()) {
                sendToUiThread("验证通过，离线正式授权文件存在。");
            } else {
                String errorMsg = authInfo.getTtsError().getDetailMessage();
                sendToUiThread("鉴权失败 =" + errorMsg);
                return false;
            }
        }

        // 5. 设置参数
        setParams(initConfig.getParams());

        // 6. 初始化
        result = mSpeechSynthesizer.initTts(initConfig.getTtsMode());
        // Only a zero code counts as success, and only that path sends INIT_SUCCESS instead of
        // PRINT.
        if(result != 0) {
            sendToUiThread("【error】initTts 初始化失败 + errorCode："+ result);
            return false;
        }else {
            sendToUiThread(INIT_SUCCESS,"合成引擎初始化成功");
            return true;
        }
    }

    public void setTTSReadService(TTSReadService readService) {
        this.TTSReadService = readService;
        // Without an engine the service is only stored; init will later take the service from its
        // InitConfig instead.
        if (this.TTSReadService != null && mSpeechSynthesizer != null){
            mSpeechSynthesizer.setSpeechSynthesizerListener(new TTSReadService.SpeechListener(readService));
        }
    }

    /**
     * 批量设置参数
     */
    public void setParams(Map<String, String> params) {
        // A null map sets nothing. Each entry is sent unchanged, and the engine's result codes are
        // ignored.
        if (params != null) {
            for(Map.Entry<String, String> e : params.entrySet()) {
                mSpeechSynthesizer.setParam(e.getKey(), e.getValue());
            }

        }
    }

    /**
     * 仅合成，不播放
     *
     * @param text 合成的文本
     * @return 结果码，失败时为-1
     */
    public int synthesize(String text) {
        // A null engine (before init or after release) throws inside the try, so that case also
        // returns -1, as in every wrapper below.
        try {
            return mSpeechSynthesizer.synthesize(text);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 仅合成，不播放
     *
     * @param text            合成的文本
     * @param utteranceId     用于listener的回调。
     * @return 结果码，失败时为-1
     */
    public int synthesize(String text, String utteranceId) {
        try {
            return mSpeechSynthesizer.synthesize(text, utteranceId);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 合成并播放
     *
     * @param text 播放的文本
     * @return 结果码，失败时为-1
     */
    public int speak(String text) {
        try {
            return mSpeechSynthesizer.speak(text);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 合成并播放
     *
     * @param text            合成的文本
     * @param utteranceId     用于listener的回调。
     * @return 结果码，失败时为-1
     */
    public int speak(String text, String utteranceId) {
        try {
            return mSpeechSynthesizer.speak(text, utteranceId);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 停止合成和播放
     *
     * @return 结果码，失败时为-1
     */
    public int stop() {
        try {
            return mSpeechSynthesizer.stop();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 暂停后，恢复播放调用resume()。
     *
     * @return 结果码，失败时为-1
     */
    public int pause() {
        try {
            return mSpeechSynthesizer.pause();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * pause调用后恢复播放
     *
     * @return 结果码，失败时为-1
     */
    public int resume() {
        try {
            return mSpeechSynthesizer.resume();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 设置左右耳朵的音量大小
     * @param leftVolume 左耳音量大小
     * @param rightVolume 右耳的音量大小
     */
    public void setStereoVolume(float leftVolume, float rightVolume) {
        // Errors are swallowed and nothing is returned, so a failed volume change is silent.
        try {
            mSpeechSynthesizer.setStereoVolume(leftVolume, rightVolume);
        } catch (Exception e) {
        }
    }

    /**
     * 改变语速
     * @param speechRate 新语速值
     * @return 结果码，失败时为-1
     */
    public int setSpeechRate(float speechRate) {
        try {
            // The float is formatted with String.valueOf, e.g. 4.5f gives "4.5" and 5f gives
            // "5.0". The message below is sent whenever setParam returns, whatever its code.
            int result = mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEED, String.valueOf(speechRate));
            sendToUiThread("设置语速成功");
            return result;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 改变语调
     * @param pitch 新语调值
     * @return 结果码，失败时为-1
     */
    public int setPitch(float pitch) {
        try {
            // Uses the same String.valueOf formatting as setSpeechRate.
            int result = mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_PITCH, String.valueOf(pitch));
            sendToUiThread("设置语调成功");
            return result;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 切换离线发音人
     *
     * @param textFile    文本数据模型
     * @param tetxPathDir 声学模型
     * @return 结果码，失败时为-1
     */
    public int loadModel(String textFile, String tetxPathDir) {
        try {
            // The message is sent whenever loadModel returns without throwing, whatever the result
            // code.
            int result = mSpeechSynthesizer.loadModel(textFile, tetxPathDir);
            sendToUiThread("切换离线发音人成功。");
            return result;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 设置appId
     * @param appId
     */
    public int setAppId(String appId) {
        try {
            return mSpeechSynthesizer.setAppId(appId);
        } catch (Exception e) {
            return  -1;
        }
    }

    /**
     * 设置apiKey和secretKey
     * @param apiKey
     * @param secretKey
     * @return
     */
    public int setApiKey(String apiKey, String secretKey) {
        try {
            return  mSpeechSynthesizer.setApiKey(apiKey, secretKey);
        } catch (Exception e) {
            return  -1;
        }
   }

    /**
     * 设置参数。
     * @param key 参数名
     * @param value 参数值
     * @return
     */
    public int setParam(String key, String value) {
        try {
            return  mSpeechSynthesizer.setParam(key, value);
        } catch (Exception e) {
            return  -1;
        }
    }

    public void release() {
        // Stops before releasing. isInitied is cleared only when stop and release both return
        // normally, and with a null engine the whole block does nothing.
        try{
            mSpeechSynthesizer.stop();
            mSpeechSynthesizer.release();
            mSpeechSynthesizer = null;
            isInitied = false;
        }catch (Exception e){}


    }

    public void sendToUiThread(String message) {
        sendToUiThread(PRINT, message);
    }

    /**
     * Does nothing without a handler. Otherwise a newline is appended to the text, and
     * Message.obtain takes a message from the shared pool.
     */
    public void sendToUiThread(int what, String message) {
        if (mainHandler == null) {
            return;
        }
        Message msg = Message.obtain();
        msg.what = what;
        message = message + "\n";
        msg.obj = message;

        mainHandler.sendMessage(msg);


    }

}

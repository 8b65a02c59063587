/*
 * Owns one Baidu TTS engine for the app and exposes speak, batch, stop and read-service calls on
 * it. getInstance creates the singleton once. On every call it then shuts down any existing engine
 * and runs init again, which builds a fresh BaiduTTS from saved preferences (speaker, offline
 * model) and fixed defaults. In MIX mode init needs both offline files to be readable and
 * otherwise leaves tts null; the speaking methods check for that and show a toast. The bound
 * TTSReadService goes into each new InitConfig and is also pushed onto the current engine when
 * bound later.
 */
package com.wd.shucn.core.tts.baidutts;

import android.content.Context;
import android.os.Handler;
import android.util.Pair;
import android.widget.Toast;

import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;
import com.hy.shucn.PrefsManager;
import com.wd.shucn.MApp;
import com.wd.shucn.R;
import com.wd.shucn.core.tts.TTSInterface;
import com.wd.shucn.core.tts.TTSProviderAbstract;
import com.wd.shucn.core.tts.baidutts.control.InitConfig;
import com.wd.shucn.service.TTSReadService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class BaiduTTSProvider extends TTSProviderAbstract {

    /**
     * Held by getInstance while it creates and re-initializes the singleton.
     */
    public static final ReentrantLock sLock = new ReentrantLock();

    /**
     * MIX makes init require the offline text and model files and pass their paths as parameters.
     */
    public TtsMode ttsMode = TtsMode.MIX;
    public static BaiduTTSProvider sInstance;

    public static String appId = "YOUR_APP_ID";
    public static String appKey = "YOUR_APP_KEY";
    public static String secretKey = "YOUR_SECRET_KEY";

    // 以下文件仅在 mix 模式下使用
    public static final String TEXT_FILENAME = "/sdcard/baiduTTS/bd_etts_text.dat";
    public static final String TEMP_DIR = "/sdcard/baiduTTS";

    /**
     * Main-looper handler created once with the singleton and passed to every engine it builds.
     */
    public Handler mHandler;
    public TTSInterface tts;
    public TTSReadService service;

    public static String getModelFilename (){
        // Any name not matched below falls to the same file as "xiaomei". For example, "yaya"
        // yields TEMP_DIR + "/as.dat".
        String curModel = PrefsManager.getInstance().getString("curBaiduTTSModel","xiaoyao");
        String speech_model ;
        switch (curModel) {
            case "xiaoyao":
                speech_model = "yyjw.dat";
                break;
            case "xiaoyu":
                speech_model = "m15.dat";
                break;
            case "xiaomei":
                speech_model = "f7.dat";
                break;
            case "yaya":
                speech_model = "as.dat";
                break;
            default:
                speech_model = "f7.dat";
                break;
        }
        return TEMP_DIR + File.separator + speech_model;
    }

    public static int getParamSpeaker(){
        // Saved online speaker id, 3 when nothing is stored; init sends it as a string.
        int id = PrefsManager.getInstance().getInt("curOnlineTTSVal", 3);
        return id;
    }

    public static synchronized BaiduTTSProvider getInstance(Context mContext) {
        synchronized (sLock) {
            // 如果没有创建就初始化单例
            if (sInstance == null) {
                sInstance = new BaiduTTSProvider();
                sInstance.mHandler = new Handler(MApp.getInstance().getMainLooper());
            }
            // init returns early while tts is set, so the old engine is shut down and cleared
            // here. Without this, every call after the first would keep the old engine and its old
            // settings.
            if (sInstance.getTts() != null){
                sInstance.getTts().ttsShutdown();
                sInstance.setTts(null);
            }
            // 每次获取时都重新初始化百度TTS
            sInstance.init(mContext);
            return sInstance;
        }
    }

    @Override
    public TTSInterface getTts() {
        return tts;
    }

    @Override
    public void setTts(TTSInterface tts) {
        this.tts = tts;
    }

    /**
     * Casts to BaiduTTS, so tts must be one. Clearing the field lets a later init build a new
     * engine.
     */
    public void destory(){
        if (tts != null){
            ((BaiduTTS)tts).stop();
            ((BaiduTTS)tts).release();
            tts = null;
        }
    }

    @Override
    public void init(Context context) {

        // A repeated init keeps the current engine; getInstance clears it first when a rebuild is
        // wanted.
        if (tts != null) {
            return;
        }

        LoggerProxy.printable(true);
        boolean isMix = ttsMode.equals(TtsMode.MIX);
        // 离线资源文件不可读时不初始化
        if (isMix && !checkOfflineResources()) {
            return;
        }

        // 设置初始化参数
        Map<String, String> params = new HashMap<String, String>();
        if (isMix) {
            params.put(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, TEXT_FILENAME);
            params.put(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, getModelFilename());
        }
        params.put(SpeechSynthesizer.PARAM_SPEAKER, String.valueOf(getParamSpeaker())); // 在线发音人
        // Volume, speed and pitch start at fixed values 9, 5 and 5; the saved bdtts_speed and
        // bdtts_pitch values are not read here.
        params.put(SpeechSynthesizer.PARAM_VOLUME, "9"); // 设置合成的音量
        params.put(SpeechSynthesizer.PARAM_SPEED, "5"); // 设置合成的语速
        params.put(SpeechSynthesizer.PARAM_PITCH, "5"); // 设置合成的语调
        params.put(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_DEFAULT);

        // service is still null here if no read service has been bound yet; bindReadAloudService
        // attaches it later.
        InitConfig initConfig = new InitConfig(appId, appKey, secretKey, ttsMode, params, service);

        // Passes the application context, so the engine does not keep the caller's own context.
        BaiduTTS  speechSynthesizer = new BaiduTTS(context.getApplicationContext(), initConfig, mHandler);
        this.setTts(speechSynthesizer);
    }

    private boolean checkOfflineResources() {
        // Both the shared text model and the model chosen in preferences must be readable; the
        // first unreadable one returns false.
        String[] filenames = { TEXT_FILENAME, getModelFilename()};
        for (String path : filenames) {
            File f = new File(path);
            if (!f.canRead()) {
                return false;
            }
        }
        return true;
    }

    public void setSpeechRate(float speechRate) {
        if (tts != null){
            ((BaiduTTS)tts).setSpeechRate(speechRate);
        }
    }

    public void setPitch(float pitch) {
        if (tts != null){
            ((BaiduTTS)tts).setPitch(pitch);
        }
    }

    /**
     * Each text gets its list index as utterance id, e.g. ["a","b"] becomes ("a","0"),("b","1").
     * The engine's return code is not checked.
     */
    public void batchSpeak(List<String> texts) {
        if (tts == null){
            Toast.makeText(MApp.getInstance(),"初始化百度语音失败",Toast.LENGTH_SHORT).show();
            return;
        }
        List<Pair<String, String>> contentLists = new ArrayList<>();
        for (int i = 0; i < texts.size(); i++) {
            contentLists.add(Pair.create(texts.get(i),String.valueOf(i)));
        }
        ((BaiduTTS)tts).batchSpeak(contentLists);
    }

    public void stop() {
        if (tts != null){
            int result = ((BaiduTTS)tts).stop();
            checkResult(result, "stop");
        }
    }

    public void speak(String text) {
        if (tts == null){
            Toast.makeText(MApp.getInstance(),"初始化百度语音失败",Toast.LENGTH_SHORT).show();
            return;
        }
        int result = ((BaiduTTS)tts).speak(text);
        checkResult(result, "speak");
    }

    /**
     * Zero means success; any other code shows a toast naming the code and the calling method.
     */
    public void checkResult(int result, String method) {
        if (result != 0) {
            Toast.makeText(MApp.getInstance(),"获取百度语音失败，error code :" + result + "， method :" + method,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void bindReadAloudService(TTSReadService ttsReadAloudService) {
        // Stored so that the next init passes it through InitConfig, and also set on a live engine
        // so its listener reports to this service.
        service = ttsReadAloudService;
        if (tts instanceof BaiduTTS){
            ((BaiduTTS)tts).setTTSReadService(service);
        }
    }

    @Override
    public void say(int startPos, List<String> contentList) {
        // With no bound service there is nothing to report to, so the call is dropped without a
        // message.
        if (service == null) {
            return;
        }
        if (tts == null) {
            Toast.makeText(service, service.getString(R.string.tts_init_failed), Toast.LENGTH_SHORT).show();
            TTSReadService.onTtsInitFailed(service);
            return;
        }
        // Speaks items from startPos to the end, e.g. startPos 2 with 5 items speaks indices 2, 3
        // and 4. A startPos at or past the size speaks nothing, and each speak result is ignored.
        for (int i = startPos; i < contentList.size(); i++){
            String content = contentList.get(i);
            ((BaiduTTS) tts).speak(content);
        }
    }
}

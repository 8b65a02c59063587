/*
 * Holds one process-wide SystemTTS engine and uses it to read a list of text chunks aloud for a
 * TTSReadService. Every getInstance call shuts down and drops any existing engine, clears the
 * language flag, builds a fresh engine and reattaches the stored service's progress listener. The
 * engine finishes starting asynchronously in onInit, which sets langOk only if the Locale.CHINA
 * language is usable. say needs a bound service, an engine and langOk; otherwise it shows a toast
 * and stops the service, and on a language failure it also opens the system TTS settings.
 */
package com.wd.shucn.core.tts.systts;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import com.wd.shucn.MApp;
import com.wd.shucn.R;
import com.wd.shucn.core.tts.TTSInterface;
import com.wd.shucn.core.tts.TTSProviderAbstract;
import com.wd.shucn.service.TTSReadService;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantLock;

public class SystemTTSProvider extends TTSProviderAbstract implements TextToSpeech.OnInitListener {

    public static SystemTTSProvider sInstance = null;
    public static final ReentrantLock sLock = new ReentrantLock();
    public TTSReadService service;
    /**
     * Starts false and becomes true only in onInit, so a say call made before the new engine has
     * initialised takes the language-failure path.
     */
    public Boolean langOk = false;
    public TTSInterface tts;

    public static synchronized SystemTTSProvider getInstance(Context context) {
        synchronized (sLock) {
            if (sInstance == null) {
                sInstance = new SystemTTSProvider();
            }
            // An engine handed out earlier is shut down here, so callers should not keep a
            // getTts() result across getInstance calls.
            if (sInstance.getTts() != null) {
                sInstance.getTts().ttsShutdown();
                sInstance.setTts(null);
                sInstance.setLangOk(false);
            }
            sInstance.init(context);
            // The freshly created engine has no utterance listener, so a previously bound service
            // is reattached to it.
            if (sInstance.service != null) {
                sInstance.bindReadAloudService(sInstance.service);
            }
            return sInstance;
        }
    }

    private void toTTSSetting() {
        try {
            Intent intent = new Intent();
            intent.setAction("com.android.settings.TTS_SETTINGS");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MApp.getInstance().startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(MApp.getInstance().getApplicationContext(), R.string.tts_go_setting_failed, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void bindReadAloudService(TTSReadService readAloudService) {
        // The service is stored even when no engine exists yet, which lets getInstance attach the
        // listener once one does.
        this.service = readAloudService;
        if (tts != null) {
            ((SystemTTS) tts).setOnUtteranceProgressListener(new TTSReadService.TtsProgressListener(readAloudService));
        }
    }

    public Boolean getLangOk() {
        return langOk;
    }

    @Override
    public TTSInterface getTts() {
        return tts;
    }

    @Override
    public void init(Context context) {
        if (this.tts == null) {
            this.tts = new SystemTTS(context.getApplicationContext(), this);
        }
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = ((SystemTTS) tts).setLanguage(Locale.CHINA);
            // Any other result, such as the language or its country variant being available,
            // counts as usable.
            if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                langOk = true;
            }
        }
    }

    @Override
    public void say(int index, List<String> text) {
        // With no service there is no context for a toast and no service to stop, so the call
        // returns silently.
        if (service == null) {
            return;
        }
        if (tts != null) {
            if (!langOk) {
                Toast.makeText(service, service.getString(R.string.tts_fix), Toast.LENGTH_SHORT).show();
                TTSReadService.stop(service);
                toTTSSetting();
                return;
            }
            HashMap<String, String> map = new HashMap<>();
            map.put("utteranceId", "content");
            // The first chunk spoken, at index, flushes the queue and the rest are appended after it.
            for (int i = index; i < text.size(); i++) {
                // For example, index 2 with five chunks flushes with chunk 2 and queues chunks 3
                // and 4; an index at or past the end speaks nothing and leaves the queue as it
                // was.
                if (i == index) {
                    if (Build.VERSION.SDK_INT >= 21) {
                        ((SystemTTS) tts).speak(text.get(i), SystemTTS.QUEUE_FLUSH, null, "content");
                    }
                    else {
                        ((SystemTTS) tts).speak(text.get(i), SystemTTS.QUEUE_FLUSH, map);
                    }
                } else if (Build.VERSION.SDK_INT >= 21) {
                        ((SystemTTS) tts).speak(text.get(i), SystemTTS.QUEUE_ADD, null, "content");
                    } else {
                        ((SystemTTS) tts).speak(text.get(i), SystemTTS.QUEUE_ADD, map);
                    }
                }
        } else {
            Toast.makeText(service, service.getString(R.string.tts_init_failed), Toast.LENGTH_SHORT).show();
            TTSReadService.stop(service);
        }
    }

    public void setLangOk(Boolean langOk) {
        this.langOk = langOk;
    }

    @Override
    public void setTts(TTSInterface tts) {
        this.tts = tts;
    }
}

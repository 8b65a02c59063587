/*
 * Static helpers send intents, and onStartCommand turns them into reading steps. The engine
 * listener classes post their start, progress, done and error callbacks onto a main-thread
 * Handler. So these callbacks and the sleep timer run on the main thread, where onStartCommand
 * also runs. nextStart counts the lines the engine has begun and nextDone the lines it has
 * finished; pause and resume restart from nextDone. upState is where each new state is published:
 * for any state but STOP it shows the foreground notification, and on STOP it drops the
 * notification and the audio focus.
 */
package com.wd.shucn.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.session.MediaSession;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.UtteranceProgressListener;
import android.view.KeyEvent;

import androidx.core.app.NotificationCompat;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.hwangjr.rxbus.RxBus;
import com.wd.shucn.MApp;
import com.wd.shucn.R;
import com.wd.shucn.core.tts.TTSInterface;
import com.wd.shucn.core.tts.TTSProviderAbstract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Reads a chapter aloud through the engine the settings chose (MApp.getTtsProvider). The text
 * comes as lines, one per page; reading starts at the given line and reports each line it
 * starts, and after the last line it asks the reader for the next chapter (state NEXT). It also
 * holds the audio focus, answers the media button, shows a notification and runs the sleep
 * timer. Its state and progress go out as RxBus events, which the reader's presenter passes on.
 */
public class TTSReadService extends Service {

    /**
     * NEXT means every line of the current content has finished and the reader is expected to send
     * the next chapter through play; the notification treats NEXT like PLAY.
     */
    public enum TtsState {
        PLAY, PAUSE, STOP, NEXT
    }

    /**
     * RxBus tags for the events posted here: state, index of the line started, engine progress,
     * timer text, timer minutes and media-button presses.
     */
    public static final String ALOUD_STATE = "aloud_state";
    public static final String READ_ALOUD_START = "read_aloud_start";
    public static final String READ_ALOUD_PROGRESS = "read_aloud_number";
    public static final String ALOUD_TIMER = "aloud_timer";
    public static final String TIMER_MINUTES = "aloud_timer_minutes";
    public static final String MEDIA_BUTTON = "media_button";

    /**
     * Intent actions dispatched in onStartCommand; the notification buttons reuse PAUSE, RESUME
     * and STOP through actionIntent.
     */
    public static final String ACTION_START = "start";
    public static final String ACTION_PLAY = "play";
    public static final String ACTION_PAUSE = "pause";
    public static final String ACTION_RESUME = "resume";
    public static final String ACTION_STOP = "stop";
    public static final String ACTION_SET_TIMER = "setTimer";

    private static final int NOTIFICATION_ID = 1001;
    private static final int MAX_TIMER_MINUTES = 60;

    /**
     * True while the service exists.
     */
    public static volatile boolean running = false;
    /**
     * Set and cleared together with running, in onCreate and onDestroy.
     */
    public static volatile boolean isRunning = false;
    /**
     * True while reading goes on (not paused or stopped).
     */
    public static volatile boolean speaking = false;

    /**
     * All engine callbacks and timer ticks are posted to this main-looper Handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timerTask = this::onTimerTick;
    private TTSProviderAbstract provider;
    private List<String> paragraphs = new ArrayList<>();
    /**
     * The next line the engine will start, and the next one it will finish.
     */
    private int nextStart;
    private int nextDone;
    private TtsState state = TtsState.STOP;
    private String bookName = "";
    private String title = "";
    private int timerMinutes;
    private long timerEnd;
    private AudioManager audioManager;
    private AudioFocusRequest focusRequest;
    /**
     * True only after a transient focus loss paused reading, so that regaining focus resumes it.
     */
    private boolean pausedByFocus;
    /**
     * Set when pause arrived in NEXT; the next play then loads its content in PAUSE instead of
     * speaking.
     */
    private boolean pausedAtNext;
    private MediaSession mediaSession;

    //region static entry points
    public static void startService(Context context) {
        context.startService(new Intent(context, TTSReadService.class).setAction(ACTION_START));
    }

    /**
     * Reads content (lines, one per page) from line start on.
     */
    public static void play(Context context, boolean aloudButton, String content, String bookName,
                            String title, boolean isRecreate, int start) {
        // The content string is split into lines in onStartCommand, and only these four extras are
        // sent.
        Intent intent = new Intent(context, TTSReadService.class).setAction(ACTION_PLAY);
        intent.putExtra("content", content);
        intent.putExtra("bookName", bookName);
        intent.putExtra("title", title);
        intent.putExtra("start", start);
        context.startService(intent);
    }

    public static void pause(Context context) {
        // Only sent while the service exists, so a pause never starts the service.
        if (running) {
            context.startService(new Intent(context, TTSReadService.class).setAction(ACTION_PAUSE));
        }
    }

    public static void resume(Context context) {
        if (running) {
            context.startService(new Intent(context, TTSReadService.class).setAction(ACTION_RESUME));
        }
    }

    public static void stop(Context context) {
        if (running) {
            context.startService(new Intent(context, TTSReadService.class).setAction(ACTION_STOP));
        }
    }

    public static void stopService(Context context) {
        stop(context);
    }

    /**
     * Adds minutes to the sleep timer; past 60 it goes back to off, so repeated calls with 10
     * step through off, 10, 20, ... 60.
     */
    public static void setTimer(Context context, int minutes) {
        // onStartCommand reads the "minute" extra, with 10 as its default.
        context.startService(new Intent(context, TTSReadService.class).setAction(ACTION_SET_TIMER)
                .putExtra("minute", minutes));
    }

    /**
     * The engine could not be set up: reading stops and the reader goes on without it.
     */
    public static void onTtsInitFailed(Context service) {
        // When called from the service itself it stops at once; from any other context it goes
        // through stop, which does nothing if the service is not running.
        if (service instanceof TTSReadService) {
            ((TTSReadService) service).stopReading();
        } else {
            stop(service);
        }
    }
    //endregion

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
        isRunning = true;
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Only ACTION_DOWN key events post MEDIA_BUTTON, so one press posts once; other events get
        // the default handling.
        mediaSession = new MediaSession(this, "TTSReadService");
        mediaSession.setCallback(new MediaSession.Callback() {
            @Override
            public boolean onMediaButtonEvent(Intent intent) {
                KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                    RxBus.get().post(MEDIA_BUTTON, true);
                    return true;
                }
                return super.onMediaButtonEvent(intent);
            }
        });
        mediaSession.setActive(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        if (action != null) {
            switch (action) {
                case ACTION_START:
                    // The engine chosen in the panel starts initialising now, ahead of play.
                    provider = MApp.getInstance().getTtsProvider();
                    if (provider != null) {
                        provider.bindReadAloudService(this);
                    }
                    break;
                case ACTION_PLAY:
                    bookName = nonNull(intent.getStringExtra("bookName"));
                    title = nonNull(intent.getStringExtra("title"));
                    String content = nonNull(intent.getStringExtra("content"));
                    // The -1 limit keeps trailing empty lines, so indexes match pages: "a\nb\n"
                    // gives three entries, the last one empty.
                    paragraphs = new ArrayList<>(Arrays.asList(content.split("\n", -1)));
                    startReading(intent.getIntExtra("start", 0));
                    break;
                case ACTION_PAUSE:
                    pauseReading();
                    break;
                case ACTION_RESUME:
                    resumeReading();
                    break;
                case ACTION_STOP:
                    stopReading();
                    break;
                case ACTION_SET_TIMER:
                    addTimer(intent.getIntExtra("minute", 10));
                    break;
                default:
                    break;
            }
        }
        // The service is not restarted after being killed; reading state lives only in memory.
        return START_NOT_STICKY;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    //region reading
    private void startReading(int start) {
        // The provider is fetched again on every play, so an engine change in the settings applies
        // to the next chapter.
        provider = MApp.getInstance().getTtsProvider();
        if (provider == null) {
            onTtsInitFailed(this);
            return;
        }
        TTSInterface tts = provider.getTts();
        if (tts != null) {
            // Whatever the engine is saying is stopped before the new content takes over.
            tts.ttsStop();
        }
        // A negative start becomes 0; a start at or past the end goes straight to NEXT, e.g. start
        // 5 with 5 lines.
        nextStart = Math.max(0, start);
        nextDone = nextStart;
        if (nextDone >= paragraphs.size()) {
            upState(TtsState.NEXT);
            return;
        }
        // Pausing while waiting in NEXT makes the new chapter load paused at its start line;
        // resume then speaks from nextDone.
        if (pausedAtNext) {
            pausedAtNext = false;
            upState(TtsState.PAUSE);
            return;
        }
        requestFocus();
        speaking = true;
        upState(TtsState.PLAY);
        provider.bindReadAloudService(this);
        // The engine gets the whole line list and the index to begin at.
        provider.say(nextDone, paragraphs);
    }

    private void pauseReading() {
        // Only PLAY or NEXT can be paused, so a second pause, or a pause after stop, is ignored.
        if (state != TtsState.PLAY && state != TtsState.NEXT) {
            return;
        }
        // Pause arriving in NEXT is remembered so the coming play stays paused.
        pausedAtNext = state == TtsState.NEXT;
        speaking = false;
        if (provider != null && provider.getTts() != null) {
            provider.getTts().ttsStop();
        }
        upState(TtsState.PAUSE);
    }

    private void resumeReading() {
        if (state != TtsState.PAUSE || provider == null) {
            return;
        }
        pausedByFocus = false;
        requestFocus();
        speaking = true;
        upState(TtsState.PLAY);
        // Resuming a pause taken in NEXT only sets PLAY; speech starts when the reader's next play
        // arrives.
        if (pausedAtNext) {
            pausedAtNext = false;
            return;
        }
        nextStart = nextDone;
        provider.say(nextDone, paragraphs);
    }

    /**
     * Stops reading and ends the service.
     */
    public void stopReading() {
        speaking = false;
        if (provider != null && provider.getTts() != null) {
            provider.getTts().ttsStop();
        }
        upState(TtsState.STOP);
        // onDestroy then sees STOP already posted and does not post it again.
        stopSelf();
    }

    /**
     * The engine started speaking the current line.
     */
    void onSpeakStart() {
        if (state == TtsState.PLAY) {
            // Posts before incrementing: with nextStart 0 it posts 0 and leaves 1.
            RxBus.get().post(READ_ALOUD_START, nextStart++);
        }
    }

    void onSpeakProgress(int progress) {
        if (state == TtsState.PLAY) {
            RxBus.get().post(READ_ALOUD_PROGRESS, progress);
        }
    }

    /**
     * The engine finished the current line: on to the next, or to the next chapter after the
     * last one.
     */
    void onSpeakDone() {
        // Callbacks arriving after pause or stop are ignored, so the indexes do not move.
        if (state != TtsState.PLAY) {
            return;
        }
        nextDone++;
        // With 3 lines, the third done makes nextDone 3 and the state NEXT.
        if (nextDone >= paragraphs.size()) {
            upState(TtsState.NEXT);
        }
    }

    /**
     * Any engine error ends reading and the service, not just the current line.
     */
    private void onSpeakError() {
        if (state == TtsState.PLAY) {
            stopReading();
        }
    }

    public TtsState getState() {
        return state;
    }

    private void upState(TtsState newState) {
        state = newState;
        RxBus.get().post(ALOUD_STATE, newState);
        // stopForeground(true) also removes the notification that showNotification keeps up for
        // the other states.
        if (newState == TtsState.STOP) {
            stopForeground(true);
            abandonFocus();
        } else {
            showNotification();
        }
    }
    //endregion

    //region sleep timer
    private void addTimer(int minutes) {
        // Example: 50 plus 10 gives 60, which is kept; 60 plus 10 gives 70, past the limit, which
        // turns the timer off.
        timerMinutes += minutes;
        if (timerMinutes > MAX_TIMER_MINUTES) {
            timerMinutes = 0;
        }
        handler.removeCallbacks(timerTask);
        if (timerMinutes > 0) {
            // The end time is on the elapsed-realtime clock, so changes to the wall clock do not
            // move it.
            timerEnd = SystemClock.elapsedRealtime() + timerMinutes * 60_000L;
            // Ticks once a second only while the timer is on, and removeCallbacks above keeps it
            // to one pending tick.
            handler.postDelayed(timerTask, 1000);
        }
        postTimer();
    }

    private void onTimerTick() {
        // When time is up, the timer resets and is posted as off before reading stops.
        if (SystemClock.elapsedRealtime() >= timerEnd) {
            timerMinutes = 0;
            postTimer();
            stopReading();
            return;
        }
        postTimer();
        handler.postDelayed(timerTask, 1000);
    }

    private void postTimer() {
        // Time left is 0 when the timer is off, and never negative.
        long remain = timerMinutes == 0 ? 0 : Math.max(0, timerEnd - SystemClock.elapsedRealtime());
        // The panel keeps the timer as a step of 10 minutes (0..60); the time left goes as text.
        RxBus.get().post(TIMER_MINUTES, timerMinutes);
        // Minutes and seconds of the time left: 1,507,000 ms gives 25 and 7, shown as "25:07"; the
        // empty text means off.
        RxBus.get().post(ALOUD_TIMER, remain == 0 ? ""
                : String.format(Locale.getDefault(), "%02d:%02d", remain / 60_000, remain / 1000 % 60));
    }
    //endregion

    //region audio focus and notification
    private final AudioManager.OnAudioFocusChangeListener focusListener = focusChange -> {
        // Only losses while PLAY pause reading; a permanent loss leaves pausedByFocus false, so
        // reading stays paused until resumed by hand. Other changes, such as a duckable loss, are
        // ignored.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (state == TtsState.PLAY) {
                    pauseReading();
                    pausedByFocus = focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT;
                }
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                if (pausedByFocus) {
                    resumeReading();
                }
                break;
            default:
                break;
        }
    };

    private void requestFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Built once and reused, so abandonFocus releases the same request that was granted.
            if (focusRequest == null) {
                focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
                        .setOnAudioFocusChangeListener(focusListener).build();
            }
            audioManager.requestAudioFocus(focusRequest);
        } else {
            // Before API 26, focus is requested with the listener and stream, and released by the
            // same listener.
            audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    private void abandonFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (focusRequest != null) {
                audioManager.abandonAudioFocusRequest(focusRequest);
            }
        } else {
            audioManager.abandonAudioFocus(focusListener);
        }
    }

    private PendingIntent actionIntent(String action) {
        Intent intent = new Intent(this, TTSReadService.class).setAction(action);
        // A distinct request code for each action keeps the pause, resume and stop PendingIntents
        // apart.
        return PendingIntent.getService(this, action.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private void showNotification() {
        // NEXT counts as playing, so the notification offers pause while waiting for the next
        // chapter.
        boolean playing = state == TtsState.PLAY || state == TtsState.NEXT;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, MApp.channelIdReadAloud)
                .setSmallIcon(R.drawable.ic_read_aloud)
                .setContentTitle(bookName)
                .setContentText(title)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .addAction(0, getString(playing ? R.string.read_aloud_pause : R.string.read_aloud),
                        actionIntent(playing ? ACTION_PAUSE : ACTION_RESUME))
                .addAction(0, getString(R.string.aloud_stop), actionIntent(ACTION_STOP));
        // Called on every state but STOP; the fixed id replaces the current notification rather
        // than adding one.
        startForeground(NOTIFICATION_ID, builder.build());
    }
    //endregion

    @Override
    public void onDestroy() {
        // Pending timer ticks are removed so none runs after the service is gone.
        handler.removeCallbacks(timerTask);
        running = false;
        isRunning = false;
        speaking = false;
        abandonFocus();
        mediaSession.release();
        // Posts STOP only if no earlier upState did, e.g. when the service ends without
        // stopReading.
        if (state != TtsState.STOP) {
            state = TtsState.STOP;
            RxBus.get().post(ALOUD_STATE, TtsState.STOP);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Progress of the system engine; its callbacks come on the engine's thread.
     */
    public static class TtsProgressListener extends UtteranceProgressListener {
        private final TTSReadService service;

        public TtsProgressListener(TTSReadService service) {
            this.service = service;
        }

        @Override
        public void onStart(String utteranceId) {
            // The system engine calls back on its own thread; each call is moved to the service's
            // main-thread Handler.
            service.handler.post(service::onSpeakStart);
        }

        @Override
        public void onDone(String utteranceId) {
            service.handler.post(service::onSpeakDone);
        }

        @Override
        public void onError(String utteranceId) {
            service.handler.post(service::onSpeakError);
        }
    }

    /**
     * Progress of the Baidu engine.
     */
    public static class SpeechListener implements SpeechSynthesizerListener {
        private final TTSReadService service;

        public SpeechListener(TTSReadService service) {
            this.service = service;
        }

        /**
         * Synthesis start has no effect; only the start of playback counts as a line start.
         */
        @Override
        public void onSynthesizeStart(String utteranceId) {
        }

        @Override
        public void onSpeechStart(String utteranceId) {
            service.handler.post(service::onSpeakStart);
        }

        @Override
        public void onSpeechProgressChanged(String utteranceId, int progress) {
            // The progress value is captured and posted as is, under READ_ALOUD_PROGRESS, while in
            // PLAY.
            service.handler.post(() -> service.onSpeakProgress(progress));
        }

        @Override
        public void onSpeechFinish(String utteranceId) {
            service.handler.post(service::onSpeakDone);
        }

        @Override
        public void onError(String utteranceId, SpeechError error) {
            service.handler.post(service::onSpeakError);
        }
    }
}

/*
 * Collects tracking events from any thread and hands them either to a packer and a network thread
 * (direct mode) or, in a broadcast, to a collector service. addEvent appends to the locked
 * pendingEvents list and schedules message 4 on the worker thread, which drains the list through
 * drainEvents. init must run first: it starts the worker thread, whose message 1 waits for device
 * registration and then starts the network thread. The network handler runs PeriodicTask objects
 * carried by message 6, and each task reschedules itself from its own getDelay.
 */
package com.hy.shucn;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.bytedance.embedapplog.AppLog;
import com.bytedance.embedapplog.collector.Collector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 这个完成事件追踪整个流程;
 */
public class EventTracker implements Handler.Callback, Comparator<TrackerEvent> {

    /**
     * 缓存所有新产生的事件;
     */
    public final ArrayList<TrackerEvent> pendingEvents = new ArrayList<>(32);

    /**
     * 发送所有网络请求线程;
     */
    public Handler netHandler;

    /**
     * 工作线程;
     */
    public Handler workHandler;
    public Application application;
    public TrackerConfig config;

    public EventPacker packer;
    public EventPolicy eventPolicy;

    public DeviceStore headerStore;

    public static EventTracker instance;

    /**
     * Set by requestFlush; once true, drainEvents stops asking for an automatic flush, even if no
     * network handler existed at the time.
     */
    public boolean flushRequested;
    /**
     * Created at most once while sessions are enabled, and cancelled and cleared when they are
     * disabled.
     */
    public SessionTask sessionTask;

    /**
     * Drains on the caller's thread rather than the worker thread, and does nothing before the
     * instance exists.
     */
    public static void flushEvents() {
        EventTracker tracker = instance;
        if (tracker != null) {
            tracker.drainEvents(null);
        }
    }

    /**
     * Only creates the object; init must still be called before addEvent and drainEvents can reach
     * config, packer and the handlers.
     */
    public static EventTracker getInstance() {
        if (instance == null) {
            synchronized (EventTracker.class) {
                if (instance == null) {
                    instance = new EventTracker();
                }
            }
        }
        return instance;
    }

    public static String getSessionId() {
        EventPolicy policy = getEventPolicy();
        return policy != null ? policy.sessionId : null;
    }

    public void init(Application application, TrackerConfig config, DeviceStore headerStore, ActivityTracker2 callbacks) {
        this.application = application;
        this.packer = new EventPacker(application, headerStore, config);
        this.config = config;
        this.headerStore = headerStore;
        this.eventPolicy = new EventPolicy(headerStore, config);
        this.application.registerActivityLifecycleCallbacks(callbacks);

        // The worker thread owns draining and scheduling, and message 1 starts the registration
        // check on it.
        HandlerThread workerThread = new HandlerThread("bd_tracker_w");
        workerThread.start();
        workHandler = new Handler(workerThread.getLooper(), this);
        workHandler.sendEmptyMessage(1);
        DebugFlags.setEnabled(config.getDebugLevel() != 0);
    }

    public static void addEvent(TrackerEvent event) {
        EventTracker tracker = instance;
        if (tracker == null) {
            Logger2.w("Init comes First!", null);
            FallbackTracker.track(event);
            return;
        }
        // An event with a zero timestamp is logged as an error but still queued.
        if (event.timestamp == 0) {
            Logger2.logError(null);
        }
        if (event instanceof ContextEvent) {
            final ContextEvent eu = (ContextEvent) event;
            eu.debugLevel = tracker.config.getDebugLevel();
        }
        // size is the count before this event is added, so a drain is scheduled for the 1st, 11th,
        // 21st event and so on: size 0 gives 500 ms, size 10 replaces the pending message 4 with
        // one at 250 ms.
        int size;
        synchronized (tracker.pendingEvents) {
            size = tracker.pendingEvents.size();
            tracker.pendingEvents.add(event);
        }
        if (size % 10 == 0 && tracker.workHandler != null) {
            tracker.workHandler.removeMessages(4);
            final int delay = (size == 0 ? 500 : 250);
            tracker.workHandler.sendEmptyMessageDelayed(4, delay);
        }
    }

    /**
     * Raw event strings travel inside message 5 and are parsed in drainEvents; the pending message
     * 4 is removed because that drain also takes the queued events.
     */
    public static void enqueueEvents(String[] events) {
        EventTracker tracker = instance;
        if (tracker == null) {
            Logger2.logError(new RuntimeException("Init comes First!"));
            return;
        }
        if (tracker.workHandler != null) {
            tracker.workHandler.removeMessages(4);
            tracker.workHandler.obtainMessage(5, events).sendToTarget();
        }
    }

    /**
     * Returns false when the network thread is not running yet, but the flag stays set.
     */
    public boolean requestFlush() {
        flushRequested = true;
        FlushTask task = new FlushTask(application, headerStore);
        if (netHandler != null) {
            netHandler.obtainMessage(6, task).sendToTarget();
            return true;
        }
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Codes are 1 to wait for registration, 2 to start the network tasks, 4 and 5 to drain, 6
        // to run a PeriodicTask, and 7 to add a pending event and drain.
        switch (msg.what) {
            case 1: {
                // dispatch tasks according to init result;
                Logger2.enabled = config.isDebugEnabled();
                // When the store is not registered, message 1 is posted again after 1000 ms until
                // it is; only direct mode gets a network thread.
                if (headerStore.isRegistered()) {
                    if (config.isDirectMode()) {
                        HandlerThread networkThread = new HandlerThread("bd_tracker_n");
                        networkThread.start();
                        netHandler = new Handler(networkThread.getLooper(), this);
                        netHandler.sendEmptyMessage(2);

                        // Events queued before the network thread existed are drained 1 s later.
                        if (pendingEvents.size() > 0) {
                            workHandler.removeMessages(4);
                            workHandler.sendEmptyMessageDelayed(4, 1000);
                        }
                        Logger2.info("net|worker start", null);
                    }
                } else {
                    workHandler.removeMessages(1);
                    workHandler.sendEmptyMessageDelayed(1, 1000);
                }
                FallbackTracker.start();
                break;
            }
            case 2: {
                // Runs on the network thread, since message 2 is sent only through netHandler.
                ArrayList<PeriodicTask> startup = new ArrayList<>(4);
                startup.add(new DeviceRegisterTask(application, headerStore, eventPolicy));
                startup.add(new RetryTask(application, headerStore, config));
                startup.add(new NetworkTask(application, headerStore, packer));
                startup.add(new HeartbeatTask(application, packer, config, headerStore));
                for (PeriodicTask task : startup) {
                    long delay = task.getDelay();
                    // Tasks whose delay reaches this threshold are not scheduled at all.
                    if (delay < 864000000L) {
                        netHandler.sendMessageDelayed(workHandler.obtainMessage(6, task), delay);
                    }
                }
                syncSessionTask();
                break;
            }
            case 4: {
                drainEvents(null);
                break;
            }
            case 5: {
                drainEvents((String[]) msg.obj);
                break;
            }
            case 6: {
                // A cancelled task is dropped here; otherwise it is posted again with its new
                // delay, which keeps each task periodic.
                PeriodicTask task = (PeriodicTask) msg.obj;
                if (!task.isCancelled()) {
                    long delay = task.getDelay();
                    if (delay < 864000000L) {
                        netHandler.sendMessageDelayed(workHandler.obtainMessage(6, task), delay);
                    }
                    syncSessionTask();
                }
                break;
            }
            case 7: {
                // The event comes from EventPolicy and is appended under the same lock used by
                // addEvent.
                synchronized (pendingEvents) {
                    pendingEvents.add(EventPolicy.createPendingEvent());
                }
                drainEvents(null);
                break;
            }
            default:
                Logger2.logError(null);
                break;
        }
        return true;
    }

    @Override
    public int compare(TrackerEvent eu1, TrackerEvent eu2) {
        return compareEvents(eu1, eu2);
    }

    /**
     * The long difference is reduced to its sign rather than cast to int, which could overflow:
     * timestamps 1000 and 2500 give delta -1500 and the result -1.
     */
    public int compareEvents(TrackerEvent eu1, TrackerEvent eu2) {
        long delta = eu1.timestamp - eu2.timestamp;
        return delta < 0 ? -1 : (delta > 0 ? 1 : 0);
    }

    /**
     * Called after the network tasks are started and after each task run, so a change to the
     * session setting in config takes effect on the next run.
     */
    private void syncSessionTask() {
        if (config.isSessionEnabled()) {
            if (sessionTask == null) {
                sessionTask = new SessionTask(application, headerStore, config);
                netHandler.obtainMessage(6, sessionTask).sendToTarget();
            }
        } else {
            if (sessionTask != null) {
                sessionTask.cancel();
                sessionTask = null;
            }
            // With sessions disabled, the device id and header are cleared every time this runs.
            headerStore.setDeviceId("");
            headerStore.setHeader(null);
        }
    }

    /**
     * 这个可以获取当前会话的信息;
     */
    public static EventPolicy getEventPolicy() {
        EventTracker tracker = instance;
        if (tracker != null) {
            return tracker.eventPolicy;
        }
        Logger2.logError(null);
        return null;
    }

    /**
     * Queues a send task and a config sync task on the network thread; with no network thread
     * nothing is sent.
     */
    private void packAndSend() {
        if (Logger2.debug)
            Logger2.log("packAndSend once, " + eventPolicy.sessionId + ", hadUI:" + eventPolicy.hasUi(), null);
        if (netHandler != null) {
            netHandler.sendMessage(workHandler.obtainMessage(6, new EventSendTask(application, headerStore, packer)));
            netHandler.sendMessage(workHandler.obtainMessage(6, new ConfigSyncTask(application, packer, config, headerStore)));
        }


    }

    private void drainEvents(String[] events) {
        ArrayList<TrackerEvent> newEvents;
        synchronized (pendingEvents) {
            // The list is copied and cleared under the lock, so addEvent is not blocked while the
            // copy is processed.
            newEvents = (ArrayList<TrackerEvent>) pendingEvents.clone();
            pendingEvents.clear();
        }

        if (events != null) {
            newEvents.ensureCapacity(newEvents.size() + events.length);
            for (String it : events) {
                newEvents.add(TrackerEvent.fromString(it));
            }
        }

        // Asked even for an empty batch, before the size check.
        final boolean forceFlush = config.shouldFlush(newEvents);
        if (newEvents.size() > 0) {
            if (config.isDirectMode()) {
                int count = newEvents.size();
                boolean hasSession = false;
                boolean urgentFlush = false;
                // Small batches without a forced flush go back into pendingEvents, so they wait
                // for the next drain until more than 100 build up or config forces a flush.
                if (forceFlush || count > 100) {
                    // sort before everything;
                    Collections.sort(newEvents, this);
                    ArrayList<TrackerEvent> packEvents = new ArrayList<>(count);
                    for (TrackerEvent it : newEvents) {
                        // Events are passed in timestamp order together with packEvents, and each
                        // true answer sends whatever has been packed so far.
                        if (eventPolicy.shouldFlush(it, packEvents)) {
                            packAndSend();
                        }
                        if (it instanceof PageSession) {
                            hasSession = true;
                            urgentFlush = EventPolicy.isUrgent(it);
                        }
                    }

                    // After an urgent page session, any pending message 7 is removed; after any
                    // other one, message 7 is scheduled after the configured flush delay.
                    if (hasSession) {
                        if (urgentFlush) {
                            workHandler.removeMessages(7);
                        } else {
                            workHandler.sendEmptyMessageDelayed(7, config.getFlushDelay());
                        }
                    }
                    packer.pack(packEvents);
                    // At most one automatic flush per tracker, and only when the policy reports UI
                    // and AppLog's auto-active state is on.
                    if (!flushRequested && eventPolicy.hasUi() && netHandler != null) {
                        if (AppLog.getAutoActiveState()) {
                            requestFlush();
                        }
                    }
                } else {
                    synchronized (pendingEvents) {
                        pendingEvents.addAll(newEvents);
                    }
                }
            } else {
                //如果不是直接发送，则使用广播发送
                final Intent it = new Intent(application, Collector.class);
                // Each event is turned into its JSON string, and the string lengths are summed to
                // check the payload size.
                final int len = newEvents.size();
                final String[] strings = new String[len];
                int size = 0;
                for (int i = 0; i < len; ++i) {
                    strings[i] = newEvents.get(i).toJson().toString();
                    //计算长度
                    size += strings[i].length();
                }

                // At 300 * 1024 characters or more an error is logged, but the broadcast is still
                // sent.
                if (size >= 300 * 1024) {
                    //如果数量大于了 300K 报错
                    Logger2.logError(null);
                }

                it.putExtra("EMBED_K_DATA", strings);
                // A failing broadcast is logged and its events are not put back in the queue.
                try {
                    application.sendBroadcast(it);
                } catch (Exception e) {
                    Logger2.logError(e);
                }
            }
        }
    }
}

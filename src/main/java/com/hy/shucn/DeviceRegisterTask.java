/*
 * A periodic task that registers the device with a server. It sends the stored header inside an
 * event and passes the returned device, install and session ids to DeviceStore. It supplies the
 * PeriodicTask hooks: a next-run time based on the last registration, and a retry schedule chosen
 * by the stored retry count.
 */
package com.hy.shucn;

import android.content.Context;

import com.bytedance.embedapplog.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceRegisterTask extends PeriodicTask {
    public static final long[] RETRY_INTERVALS_FAST = new long[]{60 * 1000, 60 * 1000, 60 * 1000, 2 * 60 * 1000, 2 * 60 * 1000, 2 * 60 * 1000, 3 * 60 * 1000, 3 * 60 * 1000};
    public static final long[] RETRY_INTERVALS_SLOW = new long[]{3 * 60 * 1000, 3 * 60 * 1000, 6 * 60 * 1000, 6 * 60 * 1000, 9 * 60 * 1000, 9 * 60 * 1000};
    public static final long[] RETRY_INTERVALS_DEFAULT = new long[]{10 * 1000, 10 * 1000, 20 * 1000, 20 * 1000, 60 * 1000, 60 * 1000, 3 * 60 * 1000, 3 * 60 * 1000, 9 * 60 * 1000, 9 * 60 * 1000};
    public DeviceStore store;
    public EventPolicy policy;

    public DeviceRegisterTask(Context context, DeviceStore store, EventPolicy policy) {
        super(context);
        this.store = store;
        this.policy = policy;
    }

    /**
     * 获取下次运行时间
     *
     * @return
     */
    @Override
    public long getNextRunTime() {
        // 6 hours in frequent mode, otherwise 12. 12 h is 43,200,000 ms, well within int range.
        int interval = (policy.isFrequent() ? 6 : 12) * 60 * 60 * 1000;
        return store.getLastRegisterTime() + interval;
    }

    /**
     * 获取重试间隔
     *
     * @return
     */
    @Override
    public long[] getRetryIntervals() {
        int retryLevel = store.getRetryCount();
        long[] retryIntervals = null;
        // Count 0 picks the ten-step default schedule that starts at 10 s. Count 1 picks the slow
        // one that starts at 3 min, and 2 picks the fast one of 1 to 3 min. Any other count logs
        // and falls back to the slow one.
        switch (retryLevel) {
            case 0:
                retryIntervals = RETRY_INTERVALS_DEFAULT;
                break;
            case 1:
                retryIntervals = RETRY_INTERVALS_SLOW;
                break;
            case 2:
                retryIntervals = RETRY_INTERVALS_FAST;
                break;
            default:
                Logger2.log(null);
                retryIntervals = RETRY_INTERVALS_SLOW;
                break;
        }
        return retryIntervals;
    }

    @Override
    public boolean register() throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject header = store.getHeader();
        // With no header, nothing is sent and the task reports failure.
        if (header != null) {
            event.put("magic_tag", "ss_app_log");
            event.put("header", header);
            event.put("_gen_time", System.currentTimeMillis());
            // The request builder gets a fresh header from the store, and the event carries the
            // copy read above.
            JSONObject response = NetworkClient.send(RequestBuilder.build(context, store.getHeader(), NetworkClient.getConfig().getRegisterUri(), true, AppLog.getIAppParam()), event);
            if (response != null) {
                // Missing ids become empty strings. The outcome of saveRegister is the task's
                // result, and a null response gives false.
                String deviceId = response.optString("device_id", "");
                String iid = response.optString("install_id", "");
                String sessionId = response.optString("ssid", "");
                return store.saveRegister(response, deviceId, iid, sessionId);
            }
        } else {
            Logger2.log(null);
        }
        return false;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String getTaskName() {
        return "r";
    }


}

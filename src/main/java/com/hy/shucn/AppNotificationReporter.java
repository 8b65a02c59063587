/*
 * Builds a small JSON payload for a notification event and passes it, under the command name held
 * in exceptionCmd, to e.Code(context).Code along with an optional callback and result class. The
 * three short overloads send EXCEPTION_ID with no callback, and differ only in the action value:
 * "2", "0" or "1".
 */
package com.hy.shucn;

import android.content.Context;

import com.huawei.openalliance.ad.ipc.CallResult;
import com.huawei.openalliance.ad.ipc.RemoteCallResultCallback;
import com.huawei.openalliance.ad.ipc.e;

import org.json.JSONException;
import org.json.JSONObject;

public class AppNotificationReporter {
    public static final String TAG = "AppNotificationEvtProcessor";
    public static String exceptionCmd = "AppNotificationExceptionCmd";

    public static final String EXCEPTION_ID = "70";
    public static final String ACTION_CODE_0 = "0";
    public static final String ACTION_CODE_2 = "2";
    public static final String ACTION_CODE_1 = "1";

    public static void reportEvent(Context context, String contentId) {
        reportEvent(context, contentId, AppNotificationReporter.EXCEPTION_ID,
                ACTION_CODE_2,null, null);
    }

    /**
     * The actionCode argument is stored under "exception_id" and action under "action". So
     * reportEvent(ctx, "c1") sends content_id "c1", exception_id "70" and action "2". A null
     * contentId or action makes JSONObject.put drop that key.
     */
    public static <T> void reportEvent(Context context, String contentId, String actionCode,
                                        String action, final RemoteCallResultCallback<T> callback, final Class<T> resClazz) {
        JSONObject resultData = new JSONObject();
        try {
            resultData.put("content_id", contentId);
            resultData.put("exception_id", actionCode);
            resultData.put("action", action);
            e.Code(context).Code(
                            exceptionCmd,
                            resultData.toString(),
                            callback,
                            resClazz);
        } catch (JSONException e) {
            AdLogger.log(TAG, "reportAnalysisEvent JSONException");
            // A JSON failure never reaches the remote call. So when a callback is given, it is
            // told directly, under the same command name, with a CallResult built from -1 and the
            // error message.
            if (callback != null) {
                CallResult<T> result = new CallResult<>();
                result.Code(-1);
                result.Code("reportAnalysisEvent JSONException");
                callback.onRemoteCallResult(exceptionCmd, result);
            }
        }
    }

    public static void reportEventCode0(Context context, String contentId) {
        reportEvent(context, contentId, AppNotificationReporter.EXCEPTION_ID,
                ACTION_CODE_0,null, null);
    }

    public static void reportEventCode1(Context context, String contentId) {
        reportEvent(context, contentId, AppNotificationReporter.EXCEPTION_ID,
                ACTION_CODE_1,null, null);
    }
}

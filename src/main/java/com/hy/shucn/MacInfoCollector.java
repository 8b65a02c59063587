/*
 * Writes the "mc" field into an outgoing JSON object, using the MAC string from AppLog's
 * sensitive-info provider. It skips the field when AppLog has no init config or the string is
 * empty.
 */
package com.hy.shucn;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.embedapplog.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

public class MacInfoCollector extends CachedValueStore {

    public final Context appContext;

    public final TrackerConfig appConfig;

    public MacInfoCollector(Context context, TrackerConfig appConfig) {
        super(true, false);
        this.appContext = context;
        this.appConfig = appConfig;
    }

    @Override
    public boolean handleResponse(JSONObject json) throws JSONException {
        String str;
        if (AppLog.getInitConfig() != null) {
            str = AppLog.getInitConfig().getSensitiveInfoProvider().getMac();
        } else {
            str = "";
        }
        if(!TextUtils.isEmpty(str)){
            json.put("mc", str);
        }
        // Returns true even when nothing was added, so a missing MAC never fails the response
        // handling.
        return true;
    }

}

// Stand-in for the Tencent GDT ad SDK's plugin object factory (the member NativeExpressADView calls).
package com.qq.e.comm.pi;

import android.content.Context;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.HashMap;

import org.json.JSONObject;

public interface POFactory {
    NEADVI getNativeExpressADView(NEADI ad, Context context, NativeExpressADView view, ADSize size,
                                  String appId, String posId, JSONObject json, HashMap<String, JSONObject> map);
}

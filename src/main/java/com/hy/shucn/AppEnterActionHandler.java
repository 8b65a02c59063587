/*
 * Handles an app-enter ad action. If the ad content has metadata with APK info whose package
 * string passes d.I, it records an "app" action, calls b.Code with the value 1 and returns true.
 * Otherwise it falls back to handleDefault.
 */
package com.hy.shucn;

import android.content.Context;

import com.huawei.openalliance.ad.beans.metadata.ApkInfo;
import com.huawei.openalliance.ad.beans.metadata.MetaData;
import com.huawei.openalliance.ad.inter.data.AdContentData;
import com.huawei.openalliance.ad.processor.b;
import com.huawei.openalliance.ad.utils.d;

public class AppEnterActionHandler extends BaseAdHandler {

    public static final String actionName = "AppEnterAction";

    public AppEnterActionHandler(Context context, AdContentData contentData) {
        super(context, contentData);

    }

    @Override
    public boolean handle() {
        AdLogger.info(actionName, "handle app enter action");
        boolean result = false;
        MetaData metaData = contentData.Z();
        // A null metadata or APK info leaves result false, so the handler falls back to
        // handleDefault instead of throwing.
        if (metaData != null) {
            ApkInfo apkInfo = metaData.c();
            if (apkInfo != null) {
                String pkg = apkInfo.Code();
                if (d.I(context, pkg)) {
                    result = true;
                }
            }
        }

        if(result)
        {
            recordAction("app");
            b.Code(context, contentData, Integer.valueOf(1));
            return true;
        }else{
            return handleDefault();

        }



    }
}

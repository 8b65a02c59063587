// Stand-in for the Huawei PPS ad SDK's event processor: Code(context, ad, type) reports an ad action
// to the ad service. No ad service can be reached here: the report is dropped.
package com.huawei.openalliance.ad.processor;

import android.content.Context;

import com.huawei.openalliance.ad.inter.data.AdContentData;

public class b {
    public static void Code(Context context, AdContentData contentData, Integer type) {
    }
}

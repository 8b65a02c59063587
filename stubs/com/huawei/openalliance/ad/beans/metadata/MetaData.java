// Stand-in for the Huawei PPS ad SDK's ad metadata; c() is the advertised app's info.
package com.huawei.openalliance.ad.beans.metadata;

public class MetaData {
    private final ApkInfo apkInfo;

    public MetaData(ApkInfo apkInfo) {
        this.apkInfo = apkInfo;
    }

    public ApkInfo c() {
        return apkInfo;
    }
}

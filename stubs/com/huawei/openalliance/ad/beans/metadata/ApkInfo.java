// Stand-in for the Huawei PPS ad SDK's app info of an ad; Code() is its package name.
package com.huawei.openalliance.ad.beans.metadata;

public class ApkInfo {
    private final String packageName;

    public ApkInfo(String packageName) {
        this.packageName = packageName;
    }

    public String Code() {
        return packageName;
    }
}

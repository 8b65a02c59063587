// Stand-in for the Huawei PPS ad SDK's ad view interface (the type bound of ViewListener).
package com.huawei.openalliance.ad.views.interfaces;

public interface j {
}

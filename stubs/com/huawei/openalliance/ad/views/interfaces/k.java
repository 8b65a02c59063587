// Stand-in for the Huawei PPS ad SDK's ad listener interface (handed to a ViewListener).
package com.huawei.openalliance.ad.views.interfaces;

public interface k {
}

// Stand-in for the ByteDance AppLog analytics SDK's provider of device identifiers (the MAC address).
package com.bytedance.embedapplog;

public interface ISensitiveInfoProvider {
    String getMac();
}

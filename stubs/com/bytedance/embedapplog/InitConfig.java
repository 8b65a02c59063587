// Stand-in for the ByteDance AppLog analytics SDK's init config (what MacInfoCollector reads).
package com.bytedance.embedapplog;

public class InitConfig {
    private final ISensitiveInfoProvider sensitiveInfoProvider;

    public InitConfig(ISensitiveInfoProvider sensitiveInfoProvider) {
        this.sensitiveInfoProvider = sensitiveInfoProvider;
    }

    public ISensitiveInfoProvider getSensitiveInfoProvider() {
        return sensitiveInfoProvider;
    }
}

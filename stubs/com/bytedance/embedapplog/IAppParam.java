// Stand-in for the ByteDance AppLog analytics SDK's extra request parameters (passed on by
// DeviceRegisterTask).
package com.bytedance.embedapplog;

public interface IAppParam {
}

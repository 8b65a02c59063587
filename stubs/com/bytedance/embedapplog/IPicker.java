// Stand-in for the ByteDance AppLog analytics SDK's visual event picker (shown and hidden by
// ActivityTracker2).
package com.bytedance.embedapplog;

public interface IPicker {
    void show(boolean show);
}

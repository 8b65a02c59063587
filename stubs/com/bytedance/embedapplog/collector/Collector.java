// Stand-in for the ByteDance AppLog analytics SDK's event collector, the receiver events are
// broadcast to. Analytics reach no service here: received events are dropped.
package com.bytedance.embedapplog.collector;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Collector extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}

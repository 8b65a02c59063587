// Stand-in for the Tencent GDT ad SDK's manager. The SDK's plugin can't be had here, so initWith
// always fails and no plugin factory is handed out; callers take their "init failed" path.
package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.comm.pi.POFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class GDTADManager {
    public static final Executor INIT_EXECUTOR = Executors.newSingleThreadExecutor();
    private static final GDTADManager INSTANCE = new GDTADManager();

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public boolean initWith(Context context, String appId) {
        return false;
    }

    public PluginManager getPM() {
        return new PluginManager();
    }

    public static class PluginManager {
        public POFactory getPOFactory() {
            return null;
        }
    }
}

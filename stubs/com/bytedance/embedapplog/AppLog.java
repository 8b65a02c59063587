// Stand-in for the ByteDance AppLog analytics SDK's entry point (the members the tracker classes
// call). Analytics reach no service here: nothing is configured, auto-activation is off.
package com.bytedance.embedapplog;

public class AppLog {
    public static boolean getAutoActiveState() {
        return false;
    }

    /** No init config: the SDK was never initialised. */
    public static InitConfig getInitConfig() {
        return null;
    }

    /** No extra request parameters. */
    public static IAppParam getIAppParam() {
        return null;
    }
}

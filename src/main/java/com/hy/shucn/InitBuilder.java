/*
 * Collects start-up settings in a Builder and, on apply, freezes them into an InitBuilder that is
 * handed to SdkState.start. The builder keeps the application context, and the values map is
 * copied when the snapshot is made.
 */
package com.hy.shucn;

import android.content.Context;
import android.util.SparseArray;

/**
 * The settings {@link SdkInitializer} starts the SDK with.
 */
public final class InitBuilder {
    public final Context context;
    public final boolean androidIdFlag;
    public final boolean restrictMacEnabled;
    public final boolean nullFilled;
    public final SparseArray<String> values;
    public final boolean flag;

    InitBuilder(Builder b, boolean flag) {
        context = b.context;
        androidIdFlag = b.androidIdFlag;
        restrictMacEnabled = b.restrictMacEnabled;
        nullFilled = b.nullFilled;
        // Cloned so the snapshot keeps its own map, and setValue calls on the same builder after
        // apply cannot change it.
        values = b.values.clone();
        this.flag = flag;
    }

    public static class Builder {
        private final Context context;
        private boolean androidIdFlag;
        private boolean restrictMacEnabled;
        private boolean nullFilled;
        private final SparseArray<String> values = new SparseArray<>();

        public Builder(Context context) {
            // Holding the application context keeps a passed Activity from being retained by the
            // settings.
            this.context = context.getApplicationContext();
        }

        public Builder setAndroidIdFlag(boolean flag) {
            androidIdFlag = flag;
            return this;
        }

        public Builder setRestrictMacEnabled(boolean enabled) {
            restrictMacEnabled = enabled;
            return this;
        }

        public Builder setNullFilled(boolean nullFilled) {
            this.nullFilled = nullFilled;
            return this;
        }

        public Builder setValue(int key, String value) {
            values.put(key, value);
            return this;
        }

        public void apply() {
            // Same as apply(false).
            apply(false);
        }

        public void apply(boolean flag) {
            SdkState.start(new InitBuilder(this, flag));
        }
    }
}

package com.hy.shucn;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder callback passed with a {@link DiskSpaceAidlHandler} call.
 */
public interface DownloadCallback extends IInterface {
    String DESCRIPTOR = "com.hy.shucn.DownloadCallback";

    abstract class DownloadCallbackStub extends Binder implements DownloadCallback {
        public DownloadCallbackStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** Null for a null binder, the local object in this process, else a proxy. */
        public static DownloadCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof DownloadCallback) {
                return (DownloadCallback) local;
            }
            return () -> binder;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

/*
 * Defines a Binder IPC contract for one boolean call that takes two longs and an optional
 * DownloadCallback. DiskSpaceStub is the receiving side: it decodes transaction code 1 and calls
 * the implementation's hasEnoughSpace. DiskSpaceProxy is the sending side and writes the same
 * fields in the same order. asInterface returns the local object within one process and a proxy
 * across processes.
 */
package com.hy.shucn;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DiskSpaceAidlHandler extends IInterface {
    boolean hasEnoughSpace(long availableBytes, long requiredBytes, DownloadCallback callback) throws RemoteException;

    abstract class DiskSpaceStub extends Binder implements DiskSpaceAidlHandler {
        public DiskSpaceStub() {
            // Registering the descriptor lets queryLocalInterface in asInterface find this object
            // for callers in the same process.
            attachInterface(this, "com.ss.android.socialbase.downloader.depend.IDownloadDiskSpaceAidlHandler");
        }

        public static DiskSpaceAidlHandler asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface("com.ss.android.socialbase.downloader.depend.IDownloadDiskSpaceAidlHandler");
            // A local object of some other interface type is wrapped in a proxy rather than cast.
            return localInterface != null && (localInterface instanceof DiskSpaceAidlHandler) ? (DiskSpaceAidlHandler) localInterface : new DiskSpaceProxy(iBinder);
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                data.enforceInterface("com.ss.android.socialbase.downloader.depend.IDownloadDiskSpaceAidlHandler");
                // Arguments are read in the exact order the proxy writes them: token check, first
                // long, second long, then the callback binder. Changing either side alone
                // misaligns the parcel.
                boolean hasEnoughSpace = hasEnoughSpace(data.readLong(), data.readLong(), DownloadCallback.DownloadCallbackStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                reply.writeInt(hasEnoughSpace ? 1 : 0);
                return true;
            } else if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString("com.ss.android.socialbase.downloader.depend.IDownloadDiskSpaceAidlHandler");
                return true;
            }
        }

        public static class DiskSpaceProxy implements DiskSpaceAidlHandler {
            public IBinder remote;

            public DiskSpaceProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public boolean hasEnoughSpace(long availableBytes, long requiredBytes, DownloadCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadDiskSpaceAidlHandler");
                    data.writeLong(availableBytes);
                    data.writeLong(requiredBytes);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Flags 0 make the call synchronous, so this thread blocks until the stub
                    // replies.
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows any exception the remote side reported before the result int is
                    // read; any nonzero int means true.
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}

/*
 * A Binder interface for a remote monitor that exposes a string tag and an int array of counters,
 * in the usual AIDL layout. Stub runs in the serving process and turns incoming transactions into
 * calls on its own implementation. Proxy runs in the client and marshals each call into a
 * transaction. asInterface returns the object itself when the binder is local and wraps it in a
 * Proxy otherwise. Both sides must agree on the descriptor string and the transaction codes,
 * because Proxy writes the token first and Stub enforces it on every call.
 */
package com.hy.shucn;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DownloadMonitorAidl extends IInterface {
    void setTag(String str) throws RemoteException;

    int[] getCounters() throws RemoteException;

    String getTag() throws RemoteException;

    public static abstract class Stub extends Binder implements DownloadMonitorAidl {


        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registers this object under the descriptor, so queryLocalInterface on it returns the
            // object directly and no marshalling happens.
            this.attachInterface(this, "com.ss.android.socialbase.downloader.depend.IDownloadAidlMonitorDepend");
        }

        /**
         * Cast an IBinder object into an com.ss.android.socialbase.downloader.depend.IDownloadAidlMonitorDepend interface,
         * generating a proxy if needed.
         */
        public static DownloadMonitorAidl asInterface(IBinder obj) {
            // A null binder yields null, so callers must check the result.
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlMonitorDepend");
            // The instanceof test rejects a local object that is registered under this descriptor
            // but does not implement this interface.
            if (((iin != null) && (iin instanceof DownloadMonitorAidl))) {
                return ((DownloadMonitorAidl) iin);
            }
            return new DownloadMonitorAidl.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Descriptor queries are answered without a token check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.ss.android.socialbase.downloader.depend.IDownloadAidlMonitorDepend");
                    return true;
                }
                case TRANSACTION_setTag: {
                    // enforceInterface throws SecurityException when the caller's token differs
                    // from this descriptor.
                    data.enforceInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlMonitorDepend");
                    String _arg0;
                    _arg0 = data.readString();
                    setTag(_arg0);
                    // The no-exception marker goes first, so that the Proxy's readException passes
                    // before it reads any result.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getTag: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlMonitorDepend");
                    String _result = this.getTag();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getCounters: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlMonitorDepend");
                    int[] _result = this.getCounters();
                    reply.writeNoException();
                    reply.writeIntArray(_result);
                    return true;
                }
                default: {
                    // Unknown codes go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }


        public static class Proxy implements DownloadMonitorAidl {
            public IBinder bRemote;

            public Proxy(IBinder remote) {
                bRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return bRemote;
            }

            @Override
            public void setTag(String tag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadAidlMonitorDepend");
                    _data.writeString(tag);
                    // Flags 0 make the call synchronous, so it blocks until the remote side
                    // replies.
                    bRemote.transact(Stub.TRANSACTION_setTag, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int[] getCounters() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int[] _result;
                try {
                    _data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadAidlMonitorDepend");
                    this.bRemote.transact(Stub.TRANSACTION_getCounters, _data, _reply, 0);
                    _reply.readException();
                    // createIntArray reads what writeIntArray wrote, and a null array sent as
                    // length -1 reads back as null.
                    _result = _reply.createIntArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getTag() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadAidlMonitorDepend");
                    this.bRemote.transact(Stub.TRANSACTION_getTag, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        /**
         * Codes: setTag is FIRST_CALL_TRANSACTION, getTag is +1 and getCounters is +2. Both peers
         * must use the same values.
         */
        static final int TRANSACTION_getTag = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getCounters = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_setTag = (IBinder.FIRST_CALL_TRANSACTION);
    }

}

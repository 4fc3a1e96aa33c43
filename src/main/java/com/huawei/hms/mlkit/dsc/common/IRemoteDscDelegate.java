/*
 * Defines a Binder interface with three calls, initialize, detect and destroy, plus the classes
 * that carry those calls between processes. Stub.asInterface returns the local object when the
 * binder lives in this process, and otherwise wraps it in a Proxy. Proxy writes each call's
 * arguments into a Parcel, putting a presence flag before every nullable object, and sends it
 * under transaction code 1, 2 or 3. On the receiving side, Stub.onTransact reads the arguments
 * back in the same order, calls the implementation and writes the reply. A default implementation
 * stored once in Proxy.sDefaultImpl answers calls whose transact returns false.
 */
package com.huawei.hms.mlkit.dsc.common;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.hms.feature.dynamic.IObjectWrapper;

public interface IRemoteDscDelegate extends IInterface {
    int destroy() throws RemoteException;

    /**
     * Each of the three arguments may be null on its own; on the wire each is an int flag (1
     * present, 0 absent) followed by its contents, and a null result travels back as a lone 0
     * flag.
     */
    DscParcel detect(Bundle bundle, DscFrameParcel dscFrameParcel, DscOptionsParcel dscOptionsParcel) throws RemoteException;

    int initialize(IObjectWrapper iObjectWrapper, DscOptionsParcel dscOptionsParcel) throws RemoteException;

    /**
     * Default is a no-op implementation: initialize and destroy return 0, detect returns null, and
     * asBinder returns null, so it has no binder to transact on.
     */
    public static class Default implements IRemoteDscDelegate {
        @Override // com.huawei.hms.mlkit.dsc.common.IRemoteDscDelegate
        public int initialize(IObjectWrapper iObjectWrapper, DscOptionsParcel dscOptionsParcel) throws RemoteException {
            return 0;
        }

        @Override // com.huawei.hms.mlkit.dsc.common.IRemoteDscDelegate
        public int destroy() throws RemoteException {
            return 0;
        }

        @Override // com.huawei.hms.mlkit.dsc.common.IRemoteDscDelegate
        public DscParcel detect(Bundle bundle, DscFrameParcel dscFrameParcel, DscOptionsParcel dscOptionsParcel) throws RemoteException {
            return null;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }
    }

    public static abstract class Stub extends Binder implements IRemoteDscDelegate {
        /**
         * The descriptor is written as the interface token by Proxy and checked by
         * enforceInterface in onTransact; both sides must use the same string or the call is
         * rejected.
         */
        private static final String DESCRIPTOR = "com.huawei.hms.mlkit.dsc.common.IRemoteDscDelegate";
        /**
         * Proxy and onTransact use the literal values 1, 2 and 3 rather than these constants, so
         * changing a constant alone does not change the wire protocol.
         */
        public static final int TRANSACTION_destroy = 3;
        public static final int TRANSACTION_detect = 2;
        public static final int TRANSACTION_initialize = 1;

        public Stub() {
            // Registering this object under the descriptor is what lets queryLocalInterface in
            // asInterface find it when caller and implementation share a process.
            attachInterface(this, "com.huawei.hms.mlkit.dsc.common.IRemoteDscDelegate");
        }

        /**
         * A null binder yields null. A local IRemoteDscDelegate is returned directly, so its calls
         * skip Parcel marshalling; any other binder gets a new Proxy on each call.
         */
        public static IRemoteDscDelegate asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.huawei.hms.mlkit.dsc.common.IRemoteDscDelegate");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IRemoteDscDelegate)) {
                return new Proxy(iBinder);
            }
            return (IRemoteDscDelegate) queryLocalInterface;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            DscFrameParcel dscFrameParcel;
            DscOptionsParcel dscOptionsParcel;
            if (code != 1) {
                if (code != 2) {
                    if (code == 3) {
                        data.enforceInterface("com.huawei.hms.mlkit.dsc.common.IRemoteDscDelegate");
                        int destroy = destroy();
                        reply.writeNoException();
                        reply.writeInt(destroy);
                        return true;
                    } else if (code != 1598968902) {
                        return super.onTransact(code, data, reply, flags);
                    } else {
                        reply.writeString("com.huawei.hms.mlkit.dsc.common.IRemoteDscDelegate");
                        return true;
                    }
                } else {
                    data.enforceInterface("com.huawei.hms.mlkit.dsc.common.IRemoteDscDelegate");
                    // A nonzero flag means the object follows and zero means null. The reads must
                    // stay in Bundle, frame, options order because Proxy.detect writes them in
                    // that order.
                    Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    if (data.readInt() != 0) {
                        dscFrameParcel = DscFrameParcel.CREATOR.createFromParcel(data);
                    } else {
                        dscFrameParcel = null;
                    }
                    if (data.readInt() != 0) {
                        dscOptionsParcel = DscOptionsParcel.CREATOR.createFromParcel(data);
                    } else {
                        dscOptionsParcel = null;
                    }
                    DscParcel detect = detect(bundle, dscFrameParcel, dscOptionsParcel);
                    reply.writeNoException();
                    // The result is sent as flag 1 plus contents, or a lone 0 for null, which
                    // Proxy.detect decodes back into a DscParcel or null; the 1 passed to
                    // writeToParcel marks it as a return value.
                    if (detect != null) {
                        reply.writeInt(1);
                        detect.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
            } else {
                data.enforceInterface("com.huawei.hms.mlkit.dsc.common.IRemoteDscDelegate");
                // The wrapper arrives as a strong binder and is turned back into an
                // IObjectWrapper, followed by the flagged options, in the same order
                // Proxy.initialize writes them.
                int initialize = initialize(IObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readInt() != 0 ? DscOptionsParcel.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                reply.writeInt(initialize);
                return true;
            }
        }

        /**
         * Proxy is used when the binder is in another process. Each method obtains two Parcels and
         * recycles both in finally, so they are released on the default-implementation and
         * exception paths as well.
         */
        public static class Proxy implements IRemoteDscDelegate {
            /**
             * sDefaultImpl is shared by all Proxy instances, set through Stub.setDefaultImpl, and
             * consulted only when transact returns false.
             */
            public static IRemoteDscDelegate sDefaultImpl;
            private IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.huawei.hms.mlkit.dsc.common.IRemoteDscDelegate";
            }

            @Override // com.huawei.hms.mlkit.dsc.common.IRemoteDscDelegate
            public int initialize(IObjectWrapper iObjectWrapper, DscOptionsParcel dscOptionsParcel) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.mlkit.dsc.common.IRemoteDscDelegate");
                    IBinder iBinder = null;
                    if (iObjectWrapper != null) {
                        iBinder = iObjectWrapper.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    if (dscOptionsParcel != null) {
                        data.writeInt(1);
                        dscOptionsParcel.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // When transact returns false and a default implementation is registered, the
                    // same call is repeated on that implementation. Otherwise the code goes on to
                    // read the reply.
                    if (!this.mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().initialize(iObjectWrapper, dscOptionsParcel);
                    }
                    // readException rethrows an exception that the remote side wrote in place of
                    // writeNoException, so it must come before the result is read.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.huawei.hms.mlkit.dsc.common.IRemoteDscDelegate
            public int destroy() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.mlkit.dsc.common.IRemoteDscDelegate");
                    if (!this.mRemote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().destroy();
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.huawei.hms.mlkit.dsc.common.IRemoteDscDelegate
            public DscParcel detect(Bundle bundle, DscFrameParcel dscFrameParcel, DscOptionsParcel dscOptionsParcel) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // dscParcel starts as null so that a reply flag of 0 returns null.
                DscParcel dscParcel = null;
                try {
                    data.writeInterfaceToken("com.huawei.hms.mlkit.dsc.common.IRemoteDscDelegate");
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (dscFrameParcel != null) {
                        data.writeInt(1);
                        dscFrameParcel.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (dscOptionsParcel != null) {
                        data.writeInt(1);
                        dscOptionsParcel.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (!this.mRemote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().detect(bundle, dscFrameParcel, dscOptionsParcel);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        dscParcel = DscParcel.CREATOR.createFromParcel(reply);
                    }
                    return dscParcel;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Only the first non-null implementation is accepted. If one is already set or the
         * argument is null, the method returns false and leaves the current value in place, so it
         * can be neither replaced nor cleared here.
         */
        public static boolean setDefaultImpl(IRemoteDscDelegate iRemoteDscDelegate) {
            if (Proxy.sDefaultImpl != null || iRemoteDscDelegate == null) {
                return false;
            }
            Proxy.sDefaultImpl = iRemoteDscDelegate;
            return true;
        }

        public static IRemoteDscDelegate getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }
}

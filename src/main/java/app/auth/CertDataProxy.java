/*
 * Client side of the CertData binder interface. Each method sends a request parcel under
 * transaction code 1 or 2, matching the codes CertDataStub dispatches. It reads a single value
 * from the reply.
 */
package app.auth;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.sdk.core.common.dynamic.WrappedObject;
import app.sdk.core.common.stubs.binder.BaseProxy;

public final class CertDataProxy extends BaseProxy implements CertData {
    public CertDataProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final WrappedObject getCertWrapper() throws RemoteException {
        Parcel reply = transactAndRead(1, obtainRequestParcel());
        WrappedObject wrapper = WrappedObject.Stub.asInterface(reply.readStrongBinder());
        // The value is read before the reply parcel is recycled, because a recycled parcel must
        // not be read again.
        reply.recycle();
        return wrapper;
    }

    @Override
    public final int getHashCode() throws RemoteException {
        Parcel reply = transactAndRead(2, obtainRequestParcel());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }
}

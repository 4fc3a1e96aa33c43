/*
 * Server side of the CertData binder interface. asInterface returns the local object when the
 * binder lives in this process and otherwise wraps it in a CertDataProxy. dispatchTransaction maps
 * incoming codes onto the abstract getters and writes their results into the reply.
 */
package app.auth;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.sdk.core.common.dynamic.WrappedObject;
import app.sdk.core.common.stubs.binder.BaseStub;
import app.sdk.core.common.stubs.binder.ParcelHelper;

public abstract class CertDataStub extends BaseStub implements CertData {
    public CertDataStub() {
        super("com.google.android.gms.common.internal.ICertData");
    }

    public static CertData asInterface(IBinder iBinder) {
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.ICertData");
        // A same-process binder hands back the implementation itself, so calls skip parceling.
        if (queryLocalInterface instanceof CertData) {
            return (CertData) queryLocalInterface;
        }
        return new CertDataProxy(iBinder);
    }

    // Code 1 replies with the certificate wrapper, code 2 with the hash code.
    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i == 1) {
            WrappedObject certWrapper = getCertWrapper();
            // The reply starts with the no-exception marker and then carries the value, in that
            // order.
            parcel2.writeNoException();
            ParcelHelper.writeStrongInterface(parcel2, certWrapper);
        } else if (i != 2) {
            // Returning false reports any code other than 1 or 2 as unhandled.
            return false;
        } else {
            int hashCode = getHashCode();
            parcel2.writeNoException();
            parcel2.writeInt(hashCode);
        }
        return true;
    }
}

/*
 * Binder interface for a remote object that returns a wrapped certificate and an integer hash
 * code.
 */
package app.auth;

import android.os.IInterface;
import android.os.RemoteException;

import app.sdk.core.common.dynamic.WrappedObject;

public interface CertData extends IInterface {
    WrappedObject getCertWrapper() throws RemoteException;

    int getHashCode() throws RemoteException;
}

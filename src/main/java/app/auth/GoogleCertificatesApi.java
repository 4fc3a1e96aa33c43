/*
 * Binder interface for certificate checks: it exchanges a zzn request for a zzq response, reports
 * whether the service is available, and verifies a zzs query against a wrapped object.
 */
package app.auth;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.zzn;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;

import app.sdk.core.common.dynamic.WrappedObject;

public interface GoogleCertificatesApi extends IInterface {
    zzq fetchResponse(zzn request) throws RemoteException;

    boolean isAvailable() throws RemoteException;

    boolean verifyCertificate(zzs query, WrappedObject iObjectWrapper) throws RemoteException;
}

/*
 * Turns a binder into a GoogleCertificatesApi. A null binder gives null, an in-process
 * implementation is returned directly, and any other binder is wrapped in a
 * GoogleCertificatesApiProxy.
 */
package app.auth;

import android.os.IBinder;
import android.os.IInterface;

import app.sdk.core.common.stubs.binder.BaseStub;

public abstract class GoogleCertificatesApiStub extends BaseStub implements GoogleCertificatesApi {
    protected GoogleCertificatesApiStub() {
        super(null);
    }

    public static GoogleCertificatesApi asInterface(IBinder iBinder) {
        // Unlike the proxy path, a null binder yields null and not a wrapper.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGoogleCertificatesApi");
        if (queryLocalInterface instanceof GoogleCertificatesApi) {
            return (GoogleCertificatesApi) queryLocalInterface;
        }
        return new GoogleCertificatesApiProxy(iBinder);
    }
}

/*
 * Declares the opaque binder handle used to pass objects such as activities, views and resources,
 * plus a stub base whose asInterface turns an IBinder back into one.
 */
package app.dynamic;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.RecentlyNonNull;

import app.internal.BaseStub;

public interface IObjectWrapper extends IInterface {
    public abstract static class ObjectWrapperStub extends BaseStub implements IObjectWrapper {
        public ObjectWrapperStub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        @RecentlyNonNull
        public static IObjectWrapper asInterface(@RecentlyNonNull IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A matching local implementation is returned directly; otherwise the binder is
            // wrapped in an ObjectWrapperProxy. A null binder gives null.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            return localInterface instanceof IObjectWrapper ? (IObjectWrapper) localInterface : new ObjectWrapperProxy(binder);
        }
    }
}

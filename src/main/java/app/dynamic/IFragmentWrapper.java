/*
 * Defines the binder contract for querying and driving a fragment, together with the server-side
 * stub that decodes incoming transactions. A client turns an IBinder into an IFragmentWrapper
 * through asInterface. That returns the local object when queryLocalInterface finds one under the
 * descriptor, and otherwise wraps the binder in a FragmentWrapperProxy. On the receiving side,
 * dispatchTransaction maps each integer code to one method of this interface, which subclasses
 * such as FragmentWrapper implement. It then writes a no-exception header, followed by any result,
 * into the reply.
 */
package app.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import app.internal.BaseStub;
import app.internal.ParcelHelper;

/**
 * Remote interface to a wrapped fragment.
 */
public interface IFragmentWrapper extends IInterface {
    /**
     * Every method declares RemoteException because the caller may hold a proxy whose calls go
     * across a binder.
     */
    boolean isHidden() throws RemoteException;

    void startActivity(@RecentlyNonNull Intent intent) throws RemoteException;

    boolean isVisible() throws RemoteException;

    @RecentlyNonNull
    Bundle getArguments() throws RemoteException;

    void setHasOptionsMenu(boolean hasMenu) throws RemoteException;

    @RecentlyNonNull
    IObjectWrapper getActivity() throws RemoteException;

    boolean getRetainInstance() throws RemoteException;

    int getId() throws RemoteException;

    /**
     * Null when the fragment has no parent; the stub passes that null on to
     * ParcelHelper.writeStrongInterface.
     */
    @RecentlyNullable
    IFragmentWrapper getParentFragment() throws RemoteException;

    @RecentlyNullable
    String getTag() throws RemoteException;

    void setMenuVisibility(boolean menuVisibility) throws RemoteException;

    @RecentlyNullable
    IFragmentWrapper getTargetFragment() throws RemoteException;

    @RecentlyNonNull
    IObjectWrapper getResources() throws RemoteException;

    void startActivityForResult(@RecentlyNonNull Intent intent, int requestCode) throws RemoteException;

    @RecentlyNonNull
    IObjectWrapper getView() throws RemoteException;

    boolean isAdded() throws RemoteException;

    int getTargetRequestCode() throws RemoteException;

    void setRetainInstance(boolean retain) throws RemoteException;

    void registerForContextMenu(@RecentlyNonNull IObjectWrapper view) throws RemoteException;

    void unregisterForContextMenu(@RecentlyNonNull IObjectWrapper view) throws RemoteException;

    boolean getUserVisibleHint() throws RemoteException;

    void setUserVisibleHint(boolean isVisible) throws RemoteException;

    boolean isInLayout() throws RemoteException;

    boolean isRemoving() throws RemoteException;

    boolean isResumed() throws RemoteException;

    boolean isDetached() throws RemoteException;

    /**
     * Abstract: subclasses supply the fragment methods, and this class supplies only the
     * descriptor and the decoding of incoming calls.
     */
    public abstract static class FragmentWrapperStub extends BaseStub implements IFragmentWrapper {
        public FragmentWrapperStub() {
            // Must equal the string asInterface passes to queryLocalInterface, or a same-process
            // binder would not be recognised and would be wrapped in a proxy instead.
            super("com.google.android.gms.dynamic.IFragmentWrapper");
        }

        @RecentlyNonNull
        public static IFragmentWrapper asInterface(@RecentlyNonNull IBinder binder) {
            // A null binder yields null.
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IFragmentWrapper");
            // Same-process callers get the object itself and skip parceling; any other binder is
            // wrapped in a FragmentWrapperProxy.
            return localInterface instanceof IFragmentWrapper ? (IFragmentWrapper) localInterface : new FragmentWrapperProxy(binder);
        }

        /**
         * Decodes one incoming call. The code picks the method, arguments are read from data in
         * the order the sender wrote them, and the reply gets the exception header before any
         * value. Unknown codes, including 1 and anything above 27, return false with nothing
         * written.
         */
        @Override
        public final boolean dispatchTransaction(int code, @RecentlyNonNull Parcel data, @RecentlyNonNull Parcel reply, int flags) throws RemoteException {
            boolean result;
            // Codes 2 to 19 are queries that return a value; codes 20 to 27 take arguments and
            // reply with only the header. These numbers are the wire format, so both ends must use
            // the same mapping.
            switch (code) {
                case 2:
                    IObjectWrapper activity = getActivity();
                    // The header comes first in every case, so a reader must consume it before the
                    // value that follows.
                    reply.writeNoException();
                    ParcelHelper.writeStrongInterface(reply, activity);
                    return true;
                case 3:
                    Bundle arguments = getArguments();
                    reply.writeNoException();
                    ParcelHelper.writeParcelable(reply, arguments);
                    return true;
                case 4:
                    int id = getId();
                    reply.writeNoException();
                    reply.writeInt(id);
                    return true;
                case 5:
                    IFragmentWrapper parentFragment = getParentFragment();
                    reply.writeNoException();
                    ParcelHelper.writeStrongInterface(reply, parentFragment);
                    return true;
                case 6:
                    IObjectWrapper resources = getResources();
                    reply.writeNoException();
                    ParcelHelper.writeStrongInterface(reply, resources);
                    return true;
                case 7:
                    boolean retainInstance = getRetainInstance();
                    reply.writeNoException();
                    // Booleans are written with ParcelHelper.writeBoolean here and read with
                    // ParcelHelper.readBoolean in cases 21 to 24, so both directions use one
                    // encoding.
                    ParcelHelper.writeBoolean(reply, retainInstance);
                    return true;
                case 8:
                    String tag = getTag();
                    reply.writeNoException();
                    // A null tag is written as-is, since Parcel.writeString accepts null.
                    reply.writeString(tag);
                    return true;
                case 9:
                    IFragmentWrapper targetFragment = getTargetFragment();
                    reply.writeNoException();
                    ParcelHelper.writeStrongInterface(reply, targetFragment);
                    return true;
                case 10:
                    int targetRequestCode = getTargetRequestCode();
                    reply.writeNoException();
                    reply.writeInt(targetRequestCode);
                    return true;
                case 11:
                    boolean userVisibleHint = getUserVisibleHint();
                    reply.writeNoException();
                    ParcelHelper.writeBoolean(reply, userVisibleHint);
                    return true;
                case 12:
                    IObjectWrapper view = getView();
                    reply.writeNoException();
                    ParcelHelper.writeStrongInterface(reply, view);
                    return true;
                case 13:
                    result = isAdded();
                    reply.writeNoException();
                    ParcelHelper.writeBoolean(reply, result);
                    return true;
                case 14:
                    result = isDetached();
                    reply.writeNoException();
                    ParcelHelper.writeBoolean(reply, result);
                    return true;
                case 15:
                    result = isHidden();
                    reply.writeNoException();
                    ParcelHelper.writeBoolean(reply, result);
                    return true;
                case 16:
                    result = isInLayout();
                    reply.writeNoException();
                    ParcelHelper.writeBoolean(reply, result);
                    return true;
                case 17:
                    result = isRemoving();
                    reply.writeNoException();
                    ParcelHelper.writeBoolean(reply, result);
                    return true;
                case 18:
                    result = isResumed();
                    reply.writeNoException();
                    ParcelHelper.writeBoolean(reply, result);
                    return true;
                case 19:
                    result = isVisible();
                    reply.writeNoException();
                    ParcelHelper.writeBoolean(reply, result);
                    return true;
                case 20:
                    // The view arrives as a strong binder and is turned back into an
                    // IObjectWrapper, local or proxied, before registration.
                    registerForContextMenu(IObjectWrapper.ObjectWrapperStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 21:
                    setHasOptionsMenu(ParcelHelper.readBoolean(data));
                    reply.writeNoException();
                    return true;
                case 22:
                    setMenuVisibility(ParcelHelper.readBoolean(data));
                    reply.writeNoException();
                    return true;
                case 23:
                    setRetainInstance(ParcelHelper.readBoolean(data));
                    reply.writeNoException();
                    return true;
                case 24:
                    setUserVisibleHint(ParcelHelper.readBoolean(data));
                    reply.writeNoException();
                    return true;
                case 25:
                    // The Intent is rebuilt from the parcel with its CREATOR.
                    startActivity(ParcelHelper.readParcelable(data, Intent.CREATOR));
                    reply.writeNoException();
                    return true;
                case 26:
                    // Java evaluates arguments left to right, so the Intent is read before the
                    // request code, and the sender must write them in that order.
                    startActivityForResult(ParcelHelper.readParcelable(data, Intent.CREATOR), data.readInt());
                    reply.writeNoException();
                    return true;
                case 27:
                    unregisterForContextMenu(IObjectWrapper.ObjectWrapperStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                default:
                    return false;
            }
        }
    }
}

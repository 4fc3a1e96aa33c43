/*
 * Exposes a platform android.app.Fragment through the IFragmentWrapper binder interface by
 * forwarding every call to the wrapped fragment. Primitive, string and Bundle results pass
 * straight through. Activity, resources and view are boxed by ObjectWrapper.wrap. Parent and
 * target fragments come back as new FragmentWrapper instances through wrap, so they can cross the
 * binder as interfaces. Incoming views arrive as IObjectWrapper and are unwrapped and cast before
 * use. Instances are built only through wrap, which turns away a null fragment, so the field is
 * never null.
 */
package app.dynamic;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.annotation.KeepForSdk;

import app.auth.Preconditions;

/**
 * Wrapper around a fragment.
 */
@SuppressLint("NewApi")
@KeepForSdk
public final class FragmentWrapper extends IFragmentWrapper.FragmentWrapperStub {
    /**
     * Assigned only in the constructor; every method dereferences it without a null check.
     */
    private Fragment fragment;

    /**
     * Private so that wrap is the only way to build one, and wrap is where null is screened out.
     */
    private FragmentWrapper(Fragment fragment) {
        this.fragment = fragment;
    }

    @RecentlyNullable
    @KeepForSdk
    public static FragmentWrapper wrap(@Nullable Fragment fragment) {
        // A null fragment yields null rather than a wrapper, so getParentFragment and
        // getTargetFragment return null when the fragment has no parent or target.
        if (fragment != null) {
            return new FragmentWrapper(fragment);
        } else {
            return null;
        }
    }

    @Override
    public final boolean isHidden() {
        return fragment.isHidden();
    }

    @Override
    public final void startActivity(@RecentlyNonNull Intent intent) {
        fragment.startActivity(intent);
    }

    @Override
    public final boolean isVisible() {
        return fragment.isVisible();
    }

    @Override
    @RecentlyNonNull
    public final Bundle getArguments() {
        return fragment.getArguments();
    }

    @Override
    public final void setHasOptionsMenu(boolean isMenuVisible) {
        fragment.setHasOptionsMenu(isMenuVisible);
    }

    @RecentlyNonNull
    @Override
    public final IObjectWrapper getActivity() {
        // Boxes the activity as an IObjectWrapper so it can be returned through the binder
        // interface.
        return ObjectWrapper.wrap(fragment.getActivity());
    }

    @Override
    public final boolean getRetainInstance() {
        return fragment.getRetainInstance();
    }

    @Override
    public final int getId() {
        return fragment.getId();
    }

    @RecentlyNullable
    @Override
    public final IFragmentWrapper getParentFragment() {
        return wrap(fragment.getParentFragment());
    }

    @RecentlyNullable
    @Override
    public final String getTag() {
        return fragment.getTag();
    }

    @Override
    public final void setMenuVisibility(boolean isVisible) {
        fragment.setMenuVisibility(isVisible);
    }

    @RecentlyNullable
    @Override
    public final IFragmentWrapper getTargetFragment() {
        return wrap(fragment.getTargetFragment());
    }

    @RecentlyNonNull
    @Override
    public final IObjectWrapper getResources() {
        return ObjectWrapper.wrap(fragment.getResources());
    }

    @Override
    public final void startActivityForResult(@RecentlyNonNull Intent intent, int requestCode) {
        fragment.startActivityForResult(intent, requestCode);
    }

    @RecentlyNonNull
    @Override
    public final IObjectWrapper getView() {
        return ObjectWrapper.wrap(fragment.getView());
    }

    @Override
    public final boolean isAdded() {
        return fragment.isAdded();
    }

    @Override
    public final int getTargetRequestCode() {
        return fragment.getTargetRequestCode();
    }

    @Override
    public final void setRetainInstance(boolean isRetained) {
        fragment.setRetainInstance(isRetained);
    }

    @Override
    public final void registerForContextMenu(@RecentlyNonNull IObjectWrapper view) {
        // The caller's handle is unwrapped and cast, so a boxed object that is not a View fails
        // here with ClassCastException. The null check on the result runs before the fragment is
        // called.
        View v = (View) ObjectWrapper.unwrap(view);
        Fragment fragment = this.fragment;
        Preconditions.checkNotNull(v);
        fragment.registerForContextMenu(v);
    }

    @Override
    public final void unregisterForContextMenu(@RecentlyNonNull IObjectWrapper view) {
        // Same steps as registerForContextMenu: unwrap, cast, null check, then forward.
        View v = (View) ObjectWrapper.unwrap(view);
        Fragment fragment = this.fragment;
        Preconditions.checkNotNull(v);
        fragment.unregisterForContextMenu(v);
    }

    @Override
    public final boolean getUserVisibleHint() {
        return fragment.getUserVisibleHint();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisible) {
        fragment.setUserVisibleHint(isVisible);
    }

    @Override
    public final boolean isInLayout() {
        return fragment.isInLayout();
    }

    @Override
    public final boolean isRemoving() {
        return fragment.isRemoving();
    }

    @Override
    public final boolean isResumed() {
        return fragment.isResumed();
    }

    @Override
    public final boolean isDetached() {
        return fragment.isDetached();
    }
}

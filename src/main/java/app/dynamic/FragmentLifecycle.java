/*
 * Declares the callbacks a fragment-like object receives over its life: create, inflate, view
 * creation and teardown, start, resume, pause, stop, state saving, low memory and destroy.
 * FragmentCallback receives an implementation once it is ready; nothing here fixes the order of
 * calls.
 */
package app.dynamic;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Fragment lifecycle callbacks.
 */
@KeepForSdk
public interface FragmentLifecycle {

    @KeepForSdk
    void onCreate(@Nullable Bundle savedInstanceState);

    /**
     * Must return a non-null view, while the container and the saved state may both be null.
     */
    @RecentlyNonNull
    @KeepForSdk
    View onCreateView(
            @RecentlyNonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            @Nullable Bundle savedInstanceState);

    @KeepForSdk
    void onInflate(@RecentlyNonNull Activity activity, @RecentlyNonNull Bundle attrs, @Nullable Bundle savedInstanceState);

    @KeepForSdk
    void onResume();

    @KeepForSdk
    void onSaveInstanceState(@RecentlyNonNull Bundle outState);

    @KeepForSdk
    void onDestroyView();

    @KeepForSdk
    void onDestroy();

    @KeepForSdk
    void onPause();

    @KeepForSdk
    void onLowMemory();

    @KeepForSdk
    void onStop();

    @KeepForSdk
    void onStart();
}

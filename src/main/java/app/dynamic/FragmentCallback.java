package app.dynamic;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Callback that receives a {@link FragmentLifecycle} instance.
 */
@KeepForSdk
public interface FragmentCallback<T extends FragmentLifecycle> {
  @KeepForSdk
  void onFragmentReady(@RecentlyNonNull T fragment);
}

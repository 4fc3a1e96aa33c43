/*
 * Hands out one process-wide PackageHelper. The static getPackageHelper delegates to a single
 * shared instance, whose synchronized getOrCreateHelper builds the helper on the first call. Later
 * calls get that same helper back, whatever context they pass.
 */
package app.permission2;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.util.VisibleForTesting;

/**
 * Provides a shared {@link PackageHelper} bound to the application context.
 */
@KeepForSdk
public class PackageManagerWrapper {
  private static PackageManagerWrapper instance = new PackageManagerWrapper();
  @Nullable private PackageHelper helper = null;

  @KeepForSdk
  @RecentlyNonNull
  public static PackageHelper getPackageHelper(@RecentlyNonNull Context context) {
    return instance.getOrCreateHelper(context);
  }

  @VisibleForTesting
  @RecentlyNonNull
  public final synchronized PackageHelper getOrCreateHelper(@RecentlyNonNull Context context) {
    if (helper == null) {
      // Uses the application context when there is one, so the cached helper keeps that context
      // rather than whichever context came first; falls back to the given context when it is null.
      Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
      helper = new PackageHelper(appContext);
    }
    return helper;
  }
}

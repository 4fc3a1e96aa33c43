package app.permission2;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import app.util2.PlatformVersion;

/**
 * Detects whether the app is running as an Instant App, caching the result per application context.
 */
@KeepForSdk
public class InstantAppUtils {

  /**
   * Stays null until the first check, and is cleared again whenever the cached context no longer
   * matches.
   */
  @Nullable private static Boolean cachedInstantApp;
  private static Context appContext;

  /**
   * Checks if the app which the given Context belongs to is an Instant App.
   *
   * @param context Context of a app to check if it's an Instant App or not
   * @return {@code true} if the app which the given Context belongs to is an Instant App
   *     and {@code false} if not.
   */
  @KeepForSdk
  public static synchronized boolean isInstantApp2(@RecentlyNonNull Context context) {
    Context applicationContext = context.getApplicationContext();
    // Contexts are compared by reference, so only the same application context object counts as a
    // cache hit.
    if (appContext != null
        && cachedInstantApp != null
        && appContext == applicationContext) {
      return cachedInstantApp;
    }
    // Cleared first, so that if the lookup below throws, a later call will not reuse a result from
    // another context.
    cachedInstantApp = null;

    // Before Android O there is no platform call for this, so the check falls back to whether the
    // runtime class can be loaded.
    if (PlatformVersion.isAtLeastO()) {
      cachedInstantApp = applicationContext.getPackageManager().isInstantApp();
    } else {
      try {
        context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
        cachedInstantApp = true;
      } catch (ClassNotFoundException e) {
        cachedInstantApp = false;
      }
    }
    appContext = applicationContext;
    return cachedInstantApp;
  }
}

package app.permission2;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Binder;

import androidx.annotation.RecentlyNonNull;
import androidx.core.util.Pair;

import com.google.android.gms.common.annotation.KeepForSdk;

import app.util2.PlatformVersion;

/**
 * Simple helper methods for accessing package contents.
 */
@KeepForSdk
public class PackageHelper {
  @RecentlyNonNull
  public final Context context;

  public PackageHelper(@RecentlyNonNull Context context) {
    this.context = context;
  }

  @KeepForSdk
  public int checkCallingPermission(@RecentlyNonNull final String permission) {
    return context.checkCallingOrSelfPermission(permission);
  }

  @KeepForSdk
  public int checkPermission2(@RecentlyNonNull final String permission,@RecentlyNonNull final String packageName) {
    return context.getPackageManager().checkPermission(permission, packageName);
  }

  /**
   * Gets the application info associated with a given package, by its name.
   *
   * @param packageName the name of the package.
   * @param flags extra flags to pass to PackageManager.getApplicationInfo()
   * @return An {@link ApplicationInfo} object containing information about the package.
   * @throws PackageManager.NameNotFoundException if the package is not found.
   */
  @RecentlyNonNull
  @KeepForSdk
  public ApplicationInfo getApplicationInfo2(@RecentlyNonNull final String packageName, final int flags)
      throws PackageManager.NameNotFoundException {
    // Throws NameNotFoundException when the package is missing; this method does not catch it.
    return context.getPackageManager().getApplicationInfo(packageName, flags);
  }

  /** Gets the application label of the given package. */
  @RecentlyNonNull
  @KeepForSdk
  public CharSequence getApplicationLabel2(@RecentlyNonNull final String packageName)
      throws PackageManager.NameNotFoundException {
    return context.getPackageManager()
        .getApplicationLabel(context.getPackageManager().getApplicationInfo(packageName, 0));
  }

  /**
   * Gets the application label and application icon of the given application package.
   */
  @RecentlyNonNull
  @KeepForSdk
  public Pair<CharSequence, Drawable> getApplicationLabelAndIcon(@RecentlyNonNull final String packageName)
      throws PackageManager.NameNotFoundException {
    // The info is fetched once and reused, so the label and the icon describe the same package
    // state.
    ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
    return Pair.create(
        context.getPackageManager().getApplicationLabel(info),
        context.getPackageManager().getApplicationIcon(info));
  }

  /**
   * Get the package info for the specified package name with the specified flags.
   *
   * @param packageName The name of the package.
   * @param flags Additional {@link android.content.pm.PackageManager} flags.
   * @return A {@link PackageInfo} object for the given package.
   * @throws PackageManager.NameNotFoundException if unable to find the package with the given name.
   */
  @RecentlyNonNull
  @KeepForSdk
  public PackageInfo getPackageInfo2(@RecentlyNonNull final String packageName, final int flags) throws PackageManager.NameNotFoundException {
    return context.getPackageManager().getPackageInfo(packageName, flags);
  }

  /**
   * Returns {@code true} if the caller of {@link Binder#getCallingUid()} is an Instant App.
   */
  @KeepForSdk
  public boolean isCallerInstantApp() {
    // A call from this process is answered with the cached check for this app rather than a
    // package lookup.
    if (Binder.getCallingUid() == android.os.Process.myUid()) {
      return InstantAppUtils.isInstantApp2(context);
    }
    if (PlatformVersion.isAtLeastO()) {
      // The name for a shared UID may not be a single package, and it is null when the UID is
      // unknown; in that case the method returns false.
      String packageName = context.getPackageManager().getNameForUid(Binder.getCallingUid());
      if (packageName != null) {
        return context.getPackageManager().isInstantApp(packageName);
      }
    }
    // Before Android O, and for callers that cannot be resolved, the caller is treated as not
    // being an Instant App.
    return false;
  }

  /**
   * Checks whether the {@code packageName} is associated with the uid.
   * @param uid The uid.
   * @param packageName The package name.
   * @return {@code true} if {@code packageName} is associated with the {@code uid}.
   */
  @TargetApi(19)
  public final boolean isPackageOfUid(final int uid, @RecentlyNonNull final String packageName) {
    // From KitKat on, AppOpsManager.checkPackage throws SecurityException on a mismatch, so a
    // normal return means the package belongs to the UID.
    if (PlatformVersion.isAtLeastKitKat()) {
      try {
        AppOpsManager appOpsManager =
            (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOpsManager == null) {
          // A missing service is reported as NullPointerException, which is not caught here and so
          // reaches the caller.
          throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
        }
        appOpsManager.checkPackage(uid, packageName);
        return true;
      } catch (SecurityException e) {
        return false;
      }
    } else {
      String[] packageNames = context.getPackageManager().getPackagesForUid(uid);
      // A null package name or a UID with no packages gives false instead of an exception.
      if (packageName == null || packageNames == null) {
        return false;
      }
      for (int i = 0; i < packageNames.length; i++) {
        if (packageName.equals(packageNames[i])) {
          return true;
        }
      }
      return false;
    }
  }
}

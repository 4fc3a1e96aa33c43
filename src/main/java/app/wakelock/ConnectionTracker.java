/*
 * Process-wide registry that binds and unbinds services and records each tracked ServiceConnection
 * in a concurrent map. Binding skips an explicit target whose package has a certain flag bit set,
 * records the connection, calls bindService and drops the record if binding fails or throws.
 * Unbinding unbinds the recorded instance and then removes the record. GuardedServiceConnection
 * instances bypass the map both ways.
 */
package app.wakelock;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.util.VisibleForTesting;

import app.auth.GuardedServiceConnection;
import app.auth.Preconditions;
import app.permission2.PackageManagerWrapper;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

@KeepForSdk
public class ConnectionTracker {

    private static final Object lock = new Object();

    @Nullable
    private static volatile ConnectionTracker instance;

    @RecentlyNonNull
    @VisibleForTesting
    public ConcurrentHashMap<ServiceConnection, ServiceConnection> bindings = new ConcurrentHashMap<>();

    private ConnectionTracker() {
    }

    @RecentlyNonNull
    @KeepForSdk
    public static ConnectionTracker getInstance() {
        // Double-checked locking: the volatile field lets the unlocked first read see a fully
        // built instance, and the lock stops two threads from creating two.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker tracker = instance;
        Preconditions.checkNotNull(tracker);
        return tracker;
    }

    /**
     * 核心绑定 Service 实现
     */
    @SuppressLint("UntrackedBindService")
    private final boolean doBindService(Context context, String str, Intent intent,
            ServiceConnection connection, int flags, boolean trackConnection) {
        ComponentName component = intent.getComponent();
        // Only intents with an explicit component are checked; an unknown package is ignored and
        // binding goes ahead.
        if (component != null) {
            String pkg = component.getPackageName();
            "com.google.android.gms".equals(pkg);
            try {
                int pkgFlags = PackageManagerWrapper
                        .getPackageHelper(context)
                        .getPackageInfo2(pkg, 0).flags;
                // the target package is in the stopped state
                if ((pkgFlags & 0x200000) != 0) {
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        // The connection is recorded before binding so it is already in the map when callbacks
        // arrive; putIfAbsent keeps an earlier entry rather than replacing it.
        if (shouldTrackConnection(connection)) {
            ServiceConnection currentConn =
                    this.bindings.putIfAbsent(connection, connection);
            if (currentConn != null && connection != currentConn) {
                String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.",
                        connection, str, intent.getAction());
            }
            try {
                boolean isBind = context.bindService(intent, connection, flags);
                if (isBind) {
                    return isBind;
                }
                // A false result or an exception removes the entry, but the two-argument remove
                // drops it only while it still maps to this connection.
                this.bindings.remove(connection, connection);
                return isBind;
            } catch (Throwable th) {
                this.bindings.remove(connection, connection);
                throw th;
            }
        }
        return context.bindService(intent, connection, flags);
    }

    private static boolean shouldTrackConnection(ServiceConnection connection) {
        return !(connection instanceof GuardedServiceConnection);
    }

    @SuppressLint("UntrackedBindService")
    private static void unbindSafely(Context context, ServiceConnection connection) {
        // Swallows IllegalArgumentException, IllegalStateException and NoSuchElementException, so
        // unbinding a connection that is not bound does not throw these.
        try {
            context.unbindService(connection);
        } catch (IllegalArgumentException |
                IllegalStateException |
                NoSuchElementException ignored) {
        }
    }

    @SuppressLint("UntrackedBindService")
    @KeepForSdk
    public void unbindQuietly(@RecentlyNonNull Context context,
            @RecentlyNonNull ServiceConnection serviceConnection) {
        try {
            unbindService(context, serviceConnection);
        } catch (IllegalArgumentException ignored) {
        }
    }

    @KeepForSdk
    public boolean bindService(@RecentlyNonNull Context context, @RecentlyNonNull Intent intent,
            @RecentlyNonNull ServiceConnection connection, int flags) {
        // The context's class name serves as the caller tag; bindWithTag takes the tag from the
        // caller instead.
        return doBindService(context, context.getClass().getName(),
                intent, connection, flags, true);
    }

    public final boolean bindWithTag(@RecentlyNonNull Context context,
            @RecentlyNonNull String str,
            @RecentlyNonNull Intent intent,
            @RecentlyNonNull ServiceConnection serviceConnection, int i) {
        return doBindService(context, str,
                intent, serviceConnection, i, true);
    }

    @SuppressLint("UntrackedBindService")
    @KeepForSdk
    public void unbindService(@RecentlyNonNull Context context,
            @RecentlyNonNull ServiceConnection connection) {
        if (!shouldTrackConnection(connection)) {
            unbindSafely(context, connection);
            return;
        }

        // Connections missing from the map are still unbound, so callers may unbind connections
        // this tracker never recorded.
        if (!this.bindings.containsKey(connection)) {
            unbindSafely(context, connection);
            return;
        }
        try {
            // The mapped instance is unbound, and the finally block removes the entry even if
            // unbinding throws something unbindSafely does not catch.
            unbindSafely(context, bindings.get(connection));
        } finally {
            this.bindings.remove(connection);
        }
    }
}

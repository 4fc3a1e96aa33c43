// Stand-in for Huawei ML Kit: connects to the skew correction service, here the in-process DscRemoteDelegate.
package com.huawei.hms.mlsdk.dsc.internal;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.mlkit.dsc.common.DscFrameParcel;
import com.huawei.hms.mlkit.dsc.common.DscOptionsParcel;
import com.huawei.hms.mlkit.dsc.common.DscParcel;

public final class DscRemoteConnector {
    private static final DscRemoteConnector INSTANCE = new DscRemoteConnector();

    private DscRemoteDelegate delegate;

    private DscRemoteConnector() {
    }

    public static DscRemoteConnector getInstance() {
        return INSTANCE;
    }

    public synchronized void connect(Context context) {
        if (delegate == null) {
            delegate = new DscRemoteDelegate();
        }
    }

    /** Returns 0 once connected, -1 before. */
    public synchronized int initialize(DscOptionsParcel options) {
        return delegate != null ? 0 : -1;
    }

    /** Reconnects first if a previous disconnect dropped the service. */
    public synchronized DscParcel process(Context context, Bundle bundle, DscFrameParcel frame, DscOptionsParcel options) {
        connect(context);
        return delegate.detect(frame);
    }

    public synchronized void disconnect(Context context) {
        delegate = null;
    }
}

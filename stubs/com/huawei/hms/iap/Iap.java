// Stand-in for Huawei IAP: without HMS Core the environment is never ready and nothing is bought.
package com.huawei.hms.iap;

import android.app.Activity;

import com.huawei.hms.iap.entity.PurchaseIntentResult;

public final class Iap {
    static PurchaseIntentResult testPurchaseIntentResult;

    private Iap() {
    }

    public static IapClient getIapClient(Activity activity) {
        return new IapClient();
    }

    /** For tests only: makes createPurchaseIntent succeed with the given result (null restores failure). */
    public static void setTestPurchaseIntentResult(PurchaseIntentResult result) {
        testPurchaseIntentResult = result;
    }
}

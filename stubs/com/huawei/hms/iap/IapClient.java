// Stand-in for Huawei IAP: the client's calls fail with "environment not ready" (no HMS Core here).
package com.huawei.hms.iap;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.support.api.client.Status;

public class IapClient {
    private static final int ENV_NOT_READY = -1;

    IapClient() {
    }

    private static IapApiException notReady() {
        return new IapApiException(new Status(ENV_NOT_READY, "IAP environment not ready: HMS Core is not available on this device"));
    }

    public Task<IsEnvReadyResult> isEnvReady() {
        return Tasks.fromException(notReady());
    }

    /**
     * req is ignored here, unlike the real client, which sends it to HMS Core.
     */
    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        PurchaseIntentResult result = Iap.testPurchaseIntentResult;
        return result != null ? Tasks.fromResult(result) : Tasks.fromException(notReady());
    }
}

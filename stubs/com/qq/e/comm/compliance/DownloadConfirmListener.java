// Stand-in for Tencent GDT ads: asks the user to confirm an app download started from an ad (never called for a placeholder).
package com.qq.e.comm.compliance;

import android.app.Activity;

public interface DownloadConfirmListener {
    void onDownloadConfirm(Activity activity, int scenes, String infoUrl, DownloadConfirmCallBack callBack);
}

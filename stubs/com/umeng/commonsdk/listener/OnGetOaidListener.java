// Stand-in for Umeng common SDK: receives the device id from UMConfigure.getOaid.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}

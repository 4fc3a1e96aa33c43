/*
 * Builds its own IWXAPI from the configured app id instead of using the shared one. Every
 * response, whether success or failure, posts its errCode as text and closes. Observers therefore
 * tell outcomes apart by comparing that string. Requests coming from WeChat just close the screen.
 */
package cn.cyroro.scanner.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.cyroro.scanner.common.UserModeConfig;

import com.daldero.library.login.LoginLiveData;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat Pay's callback screen: passes the result code to LoginLiveData.resultLiveData and closes;
 * the paying screen checks the order itself (queryOrder on resume).
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onNewIntent relies on this field, which is always set here first.
        api = WXAPIFactory.createWXAPI(this, UserModeConfig.getInstance().getWxAppId());
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Every outcome, cancelled or failed ones included, reaches the observer as the number's
        // text.
        LoginLiveData.Companion.getInstanceHolder().getResultLiveData().postValue(String.valueOf(resp.errCode));
        finish();
    }
}

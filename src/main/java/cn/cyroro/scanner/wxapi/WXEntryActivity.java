/*
 * Passes each intent, at launch or when the activity is reused, to the shared IWXAPI from
 * WxManagerHolder, which calls back onReq or onResp. Every path ends in finish, so the screen
 * never stays open. Only a successful SendAuth response posts anything; a cancelled or refused
 * grant just closes.
 */
package cn.cyroro.scanner.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.daldero.library.login.LoginLiveData;
import com.daldero.library.login.WxManagerHolder;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat's callback screen for the login grant: a granted code goes to LoginLiveData.messageLiveData,
 * which LoginActivity and BindAccountActivity observe.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current for the reused instance.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        IWXAPI api = WxManagerHolder.Companion.getInstance().getApi();
        // With no API, or an intent the SDK does not handle, no callback will come, so the
        // activity closes at once.
        if (api == null || !api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // postValue can be called from any thread and delivers the code to observers on the
            // main thread.
            LoginLiveData.Companion.getInstanceHolder().getMessageLiveData().postValue(((SendAuth.Resp) resp).code);
        }
        finish();
    }
}

/*
 * Exposes three methods to a page's JavaScript and forwards pay data, sign data and close requests
 * to a JsListener.
 */
package app.web.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import cn.cyroro.scanner.entity.FlashSalePayEntity;

import com.android.library.utils.ToastHelper;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;

/**
 *
 *   关于和JS交互
 *
 */
public class JsBridge {
    private Context context;
    private JsListener listener;
    private AgentWeb agentWeb;
    public interface JsListener{

        /**
         * 上报支付参数
         */
        void onPayData(FlashSalePayEntity flashSalePayEntity);


        /**
         * 获取签名参数
         */
        void onSignData(String str, String tag);

        /**
         *  关闭页面
         */

        void onClose();

    }
    public JsBridge( AgentWeb agentWeb, Context context, JsBridge.JsListener listener) {
        this.agentWeb = agentWeb;
        this.context = context;
        this.listener = listener;

    }
    /**
     * JavaScript calls these on a WebView background thread, not the main thread, so listener code
     * that touches views must switch threads.
     */
    @JavascriptInterface
    public void getPayData(String data)  {
        // An empty string makes Gson return null, which reaches onPayData as null; malformed JSON
        // throws before the listener runs.
        FlashSalePayEntity flashSalePayEntity=new Gson().fromJson(data, FlashSalePayEntity.class);
        if (listener!=null){
            listener.onPayData(flashSalePayEntity);
        };
        LogUtils.json(flashSalePayEntity);
    }


    @JavascriptInterface
    public void getSignData(String str,String tag){
        String log="str="+str+"-tag="+tag;

        if (listener!=null){
           // An empty str shows a toast instead of calling onSignData; with no listener the call
           // does nothing at all.
           if(TextUtils.isEmpty(str)){
               ToastHelper.showDefaultToast("数据错误，请稍后重试");
           }else {
               listener.onSignData(str,tag);
           }
        }
    }
    @JavascriptInterface
    public void goClose(){
        if (listener!=null){
           listener.onClose();
        }
    }
}

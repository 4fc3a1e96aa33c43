// Replacement for RxHttp (rxhttp): global client, request hook, response decoder and debug logging.
package rxhttp;

import java.util.function.Function;

import okhttp3.OkHttpClient;
import rxhttp.wrapper.param.Param;

public final class RxHttpPlugins {
    private static final RxHttpPlugins plugins = new RxHttpPlugins();
    private OkHttpClient okClient;
    private Function<Param<?>, Param<?>> onParamAssembly;
    private Function<String, String> resultDecoder;
    private boolean debug;

    public static RxHttpPlugins init(OkHttpClient okHttpClient) {
        plugins.okClient = okHttpClient;
        return plugins;
    }

    /** Called with every request before it is built; returns the param to send. */
    public RxHttpPlugins setOnParamAssembly(Function<Param<?>, Param<?>> onParamAssembly) {
        this.onParamAssembly = onParamAssembly;
        return this;
    }

    /** Applied to every response body before it is parsed. */
    public RxHttpPlugins setResultDecoder(Function<String, String> decoder) {
        resultDecoder = decoder;
        return this;
    }

    public RxHttpPlugins setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public static OkHttpClient getOkHttpClient() {
        if (plugins.okClient == null) {
            plugins.okClient = new OkHttpClient();
        }
        return plugins.okClient;
    }

    public static boolean isDebug() {
        return plugins.debug;
    }

    public static Param<?> onParamAssembly(Param<?> param) {
        return plugins.onParamAssembly == null ? param : plugins.onParamAssembly.apply(param);
    }

    public static String onResultDecoder(String body) {
        return plugins.resultDecoder == null ? body : plugins.resultDecoder.apply(body);
    }
}

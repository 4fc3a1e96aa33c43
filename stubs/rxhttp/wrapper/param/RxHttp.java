// Replacement for RxHttp's generated entry (rxhttp.wrapper.param.RxHttp): request factories and the response parsers the app uses.
package rxhttp.wrapper.param;

import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.utils.GsonUtil;

public class RxHttp<P extends Param<P>, R extends RxHttp<P, R>> {
    // The generated entry names the app's @Param classes and its default domain field. They are looked up by
    // name here, so that stubs/ compiles on its own.
    private static final String ENCRYPT_JSON_PARAM = "app.network.param.EncryptJsonParam";
    private static final String DEFAULT_DOMAIN_CLASS = "com.daldero.library.net.api.CommonNetUrl";
    private static final String DEFAULT_DOMAIN_FIELD = "BASE_URL";

    protected final P param;

    protected RxHttp(P param) {
        this.param = param;
    }

    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(new FormParam(format(url), Method.POST));
    }

    public static RxHttpJsonParam postEncryptJson(String url) {
        return new RxHttpJsonParam((JsonParam) newParam(ENCRYPT_JSON_PARAM, format(url)));
    }

    private static Object newParam(String className, String url) {
        try {
            return Class.forName(className).getConstructor(String.class).newInstance(url);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("param class " + className, e);
        }
    }

    /** Relative urls are resolved against the app's default domain. */
    private static String format(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        String domain;
        try {
            Field field = Class.forName(DEFAULT_DOMAIN_CLASS).getDeclaredField(DEFAULT_DOMAIN_FIELD);
            field.setAccessible(true);
            domain = String.valueOf(field.get(null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("default domain " + DEFAULT_DOMAIN_CLASS, e);
        }
        return domain.endsWith("/") || url.startsWith("/") ? domain + url : domain + "/" + url;
    }

    /** The data field of a {code, message, data} answer; code 0 means success. */
    public <T> Observable<T> asResponse(Class<T> type) {
        return asField("data", type);
    }

    /** The (decoded) encryptData field of a {code, message, encryptData} answer; code 0 means success. */
    public <T> Observable<T> asEncryptResponse(Class<T> type) {
        return asField("encryptData", type);
    }

    protected <T> Observable<T> asField(String field, Type type) {
        return asString().map(body -> {
            JsonElement data = checkCode(body).get(field);
            if (type == String.class && (data == null || data.isJsonNull() || !data.isJsonPrimitive())) {
                data = new JsonPrimitive(data == null || data.isJsonNull() ? "" : data.toString());
            }
            if (data == null || data.isJsonNull()) {
                throw new IOException("no " + field + " in the answer");
            }
            return GsonUtil.<T>fromJson(data.toString(), type);
        });
    }

    /** The answer as a JSON object, or an IOException carrying its message when its code is not 0. */
    protected static JsonObject checkCode(String body) throws IOException {
        JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
        int code = answer.has("code") ? answer.get("code").getAsInt() : 0;
        if (code != 0) {
            JsonElement message = answer.get("message");
            throw new IOException(message != null && !message.isJsonNull() ? message.getAsString() : "code " + code);
        }
        return answer;
    }

    /** Sends the request on an io thread and emits the body, passed through the result decoder. */
    protected Observable<String> asString() {
        return Observable.<String>create(emitter -> {
            Request request = RxHttpPlugins.onParamAssembly(param).buildRequest();
            Call call = RxHttpPlugins.getOkHttpClient().newCall(request);
            emitter.setCancellable(call::cancel);
            try (Response response = call.execute()) {
                String body = response.body() == null ? "" : response.body().string();
                if (RxHttpPlugins.isDebug()) {
                    Log.d("RxHttp", request.method() + " " + request.url() + " -> " + response.code() + " " + body);
                }
                // A non-2xx answer fails here with a plain IOException; RxHttp throws its
                // HttpStatusCodeException, which also carries the response body.
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " " + request.url());
                }
                // The result decoder runs on every body here; RxHttp skips it for a request whose
                // decoder is disabled with setDecoderEnabled(false).
                emitter.onNext(RxHttpPlugins.onResultDecoder(body));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }
}

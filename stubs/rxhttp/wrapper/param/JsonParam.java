// Replacement for RxHttp (rxhttp.wrapper): request whose fields are sent as one JSON object.
package rxhttp.wrapper.param;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rxhttp.wrapper.utils.GsonUtil;

public class JsonParam extends AbstractParam<JsonParam> {
    private final Map<String, Object> bodyParam = new LinkedHashMap<>();

    public JsonParam(String url, Method method) {
        super(url, method);
    }

    public JsonParam add(String key, Object value) {
        bodyParam.put(key, value);
        return this;
    }

    public Map<String, Object> getBodyParam() {
        return bodyParam;
    }

    @Override
    public RequestBody getRequestBody() {
        // Serialised with a plain Gson here; RxHttp uses the configured converter.
        return RequestBody.create(GsonUtil.toJson(bodyParam), MediaType.get("application/json; charset=utf-8"));
    }
}

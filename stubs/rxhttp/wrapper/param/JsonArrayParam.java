// Replacement for RxHttp (rxhttp.wrapper): request whose body is one JSON array.
package rxhttp.wrapper.param;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rxhttp.wrapper.utils.GsonUtil;

public class JsonArrayParam extends AbstractParam<JsonArrayParam> {
    private final List<Object> bodyParam = new ArrayList<>();

    public JsonArrayParam(String url, Method method) {
        super(url, method);
    }

    public JsonArrayParam add(Object object) {
        bodyParam.add(object);
        return this;
    }

    public List<Object> getBodyParam() {
        return bodyParam;
    }

    @Override
    public RequestBody getRequestBody() {
        // Serialised with a plain Gson here; RxHttp uses the configured converter.
        return RequestBody.create(GsonUtil.toJson(bodyParam), MediaType.get("application/json; charset=utf-8"));
    }
}

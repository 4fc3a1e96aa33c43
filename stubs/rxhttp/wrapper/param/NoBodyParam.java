// Replacement for RxHttp (rxhttp.wrapper): request whose fields go in the query string.
package rxhttp.wrapper.param;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;
import rxhttp.wrapper.entity.KeyValuePair;

public class NoBodyParam extends AbstractParam<NoBodyParam> {
    private final List<KeyValuePair> queryParam = new ArrayList<>();

    public NoBodyParam(String url, Method method) {
        super(url, method);
    }

    public NoBodyParam add(String key, Object value) {
        queryParam.add(new KeyValuePair(key, value));
        return this;
    }

    /** The fields as an encoded query ("a=1&b=2"), empty when there are none. */
    public String getQueryParam() {
        HttpUrl.Builder builder = new HttpUrl.Builder().scheme("http").host("localhost");
        for (KeyValuePair pair : queryParam) {
            builder.addQueryParameter(pair.getKey(), String.valueOf(pair.getValue()));
        }
        String query = builder.build().encodedQuery();
        return query == null ? "" : query;
    }

    @Override
    public HttpUrl getHttpUrl() {
        String query = getQueryParam();
        return HttpUrl.get(query.isEmpty() ? getSimpleUrl() : getSimpleUrl() + "?" + query);
    }

    @Override
    public RequestBody getRequestBody() {
        return null;
    }
}

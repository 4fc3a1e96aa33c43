// Replacement for RxHttp (rxhttp.wrapper): url, method and headers of a request.
package rxhttp.wrapper.param;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class AbstractParam<P extends AbstractParam<P>> implements Param<P> {
    private final String url;
    private final Method method;
    private final Headers.Builder headers = new Headers.Builder();

    public AbstractParam(String url, Method method) {
        this.url = url;
        this.method = method;
    }

    @Override
    public Method getMethod() {
        return method;
    }

    public String getSimpleUrl() {
        return url;
    }

    public HttpUrl getHttpUrl() {
        return HttpUrl.get(url);
    }

    public abstract RequestBody getRequestBody();

    @SuppressWarnings("unchecked")
    @Override
    public P addHeader(String key, String value) {
        headers.add(key, value);
        return (P) this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public P removeAllHeader(String key) {
        headers.removeAll(key);
        return (P) this;
    }

    @Override
    public Headers getHeaders() {
        return headers.build();
    }

    @Override
    public Request buildRequest() {
        // Url and body first: subclasses may move headers into them (or add a signature header) while building.
        HttpUrl httpUrl = getHttpUrl();
        RequestBody body = getRequestBody();
        return new Request.Builder().url(httpUrl).method(method.name(), body).headers(getHeaders()).build();
    }
}

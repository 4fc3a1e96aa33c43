// Replacement for RxHttp (rxhttp.wrapper): a request under construction.
package rxhttp.wrapper.param;

import okhttp3.Headers;
import okhttp3.Request;

public interface Param<P extends Param<P>> {
    Method getMethod();

    P addHeader(String key, String value);

    P removeAllHeader(String key);

    Headers getHeaders();

    Request buildRequest();
}

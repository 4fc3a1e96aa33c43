// Replacement for RxHttp (rxhttp.wrapper): HTTP method of a Param.
package rxhttp.wrapper.param;

public enum Method {
    /**
     * Only two methods here; RxHttp's Method also has HEAD, PUT, PATCH and DELETE.
     */
    GET, POST;

    public boolean isGet() {
        return this == GET;
    }

    public boolean isPost() {
        return this == POST;
    }
}

// Replacement for RxHttp's generated entry: builder of a JSON request.
package rxhttp.wrapper.param;

import com.daldero.library.net.entity.base.ApiEncryptPageResponse;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.core.Observable;
import rxhttp.wrapper.utils.GsonUtil;

public class RxHttpJsonParam extends RxHttp<JsonParam, RxHttpJsonParam> {
    public RxHttpJsonParam(JsonParam param) {
        super(param);
    }

    public RxHttpJsonParam add(String key, Object value) {
        param.add(key, value);
        return this;
    }

    /** A whole {code, message, encryptData: [..], pageInfo} answer, the list items of the given type. */
    public <T> Observable<ApiEncryptPageResponse<T>> asEncryptPageResponse(Class<T> type) {
        return asString().map(body -> GsonUtil.fromJson(checkCode(body).toString(),
                TypeToken.getParameterized(ApiEncryptPageResponse.class, type).getType()));
    }
}

/*
 * Converts a response body to the requested type with Gson, but first checks the status code in
 * the JSON. A code of zero means success, and the body is parsed as the target type. Any other
 * code makes it throw AnalysisErrorException with the server's code and text, which
 * RxSubcriber.onError then reports.
 */
package cn.cyroro.scanner.http;

import com.android.library.utils.StringUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit2.Converter;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 自定义解析
 */
public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final Gson gson;
    private final Type type;

    public GsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // The body can be read only once, so it is read into a string that both parses can use.
        String response = value.string();
        //先判断请求是否成功
        Response status = gson.fromJson(response, Response.class);
        if (status.code() == 0) {
            return gson.fromJson(response, type);
        } else {
            //解析错误结构
            BaseErrorResponse mBaseErrorResponse = gson.fromJson(response, BaseErrorResponse.class);
            //msg 为空时使用 message
            if (StringUtils.isEmpty(mBaseErrorResponse.getMsg())) {
                throw new AnalysisErrorException(mBaseErrorResponse.getCode(), mBaseErrorResponse.getMessage());
            } else {
                throw new AnalysisErrorException(mBaseErrorResponse.getCode(), mBaseErrorResponse.getMsg());
            }
        }
    }


}

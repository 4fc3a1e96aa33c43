/*
 * Retrofit converter factory that hands every response type to GsonResponseBodyConverter with one
 * shared Gson instance.
 */
package cn.cyroro.scanner.http;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import retrofit2.Converter;
import retrofit2.Retrofit;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class ResponseConverterFactory extends Converter.Factory {
    private final Gson gson;

    /**
     * Uses a default Gson with no custom settings.
     */
    public static ResponseConverterFactory create() {
        return create(new Gson());
    }

    public static ResponseConverterFactory create(Gson gson) {
        return new ResponseConverterFactory(gson);
    }

    private ResponseConverterFactory(Gson gson) {
        // A null Gson fails here at once with a NullPointerException reading gson == null.
        this.gson = Objects.requireNonNull(gson, "gson == null");
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return new GsonResponseBodyConverter(gson, type);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returns a converter for every type, never null. Retrofit asks factories in the order
        // they were added, and RetrofitServiceManager adds GsonConverterFactory before this one.
        return new GsonResponseBodyConverter(gson, type);
    }

}

/*
 * Builds one process-wide Retrofit instance and hands out API service proxies from it. The private
 * constructor configures an OkHttp client with timeouts, a disk cache, cookie, base-URL, header
 * and logging interceptors, and a persisted cookie jar. It then wraps that client with Gson
 * converters and an RxJava2 call adapter. getInstance reaches the single instance through a holder
 * class, and creat builds services on it.
 */
package cn.cyroro.scanner.http;

import cn.cyroro.scanner.App;
import cn.cyroro.scanner.http.interceptor.HeaderInterceptor;
import cn.cyroro.scanner.http.interceptor.MoreBaseUrlInterceptor;
import cn.cyroro.scanner.http.interceptor.ReceivedCookiesInterceptor;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.File;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class RetrofitServiceManager {
    private Retrofit mRetrofit;
    /**
     * Timeouts are in seconds: 15 to connect, 60 to read and 60 to write.
     */
    private static final int DEFAULT_TIME_OUT = 15; //连接超时时间（秒）
    private static final int DEFAULT_READ_TIME_OUT = 60;
    private static final int DEFAULT_WRITE_TIME_OUT = 60;

    /**
     * The holder class is initialised on the first call, so the instance and its client are built
     * lazily and only once under the JVM's class-initialisation locking.
     */
    public static RetrofitServiceManager getInstance() {
        return SingletonHolder.retrofitServiceManager;
    }

    public static class SingletonHolder {
        private static RetrofitServiceManager retrofitServiceManager = new RetrofitServiceManager();

        private SingletonHolder() {
        }
    }

    public <T> T creat(Class<T> reqServer) {
        return mRetrofit.create(reqServer);
    }

    private RetrofitServiceManager() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_WRITE_TIME_OUT, TimeUnit.SECONDS);

        // App.getContext must already be available when the instance is first built. The cache
        // lives in a response folder under the cache dir with a cap of 1024 * 1024 * 1024 =
        // 1,073,741,824 bytes.
        File cacheFile = new File(App.getContext().getCacheDir(), "response");
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 1024);
        builder.cache(cache);

        /**
         * 接收 Cookie 拦截器
         */
        builder.interceptors().add(new ReceivedCookiesInterceptor());

        /**
         * 多基准Url配置拦截器
         */
        builder.addInterceptor(new MoreBaseUrlInterceptor());

        /**
         * header拦截器
         */
        builder.interceptors().add(new HeaderInterceptor());

        builder.cookieJar(new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(App.getContext())));

        //日志拦截器
        addInterceptor(builder);

        // Converter factories are asked in order, so GsonConverterFactory is tried before
        // ResponseConverterFactory.
        mRetrofit = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl("http://api.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(ResponseConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private void addInterceptor(OkHttpClient.Builder builder) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {

                String msgContent = "retrofitbace = " + message;

            }
        });
        // 设置日志级别
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // Added last, the logger sees the request after the earlier interceptors have changed it;
        // at level NONE it records nothing.
        builder.addInterceptor(loggingInterceptor);
    }

}

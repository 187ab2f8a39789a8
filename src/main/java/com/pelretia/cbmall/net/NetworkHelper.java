/*
 * Builds the shared HTTP stack once: a single OkHttpClient with fixed timeouts, a logging
 * interceptor and a cookie jar, used by both Glide image loading and Retrofit. Retrofit parses
 * JSON through a Gson instance that sends ResponseWrapper bodies through ResponseJsonDeserializer,
 * and it returns RxJava observables. init must run before getApi, which returns null until then;
 * later calls to init do nothing.
 */
package com.pelretia.cbmall.net;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.target.ViewTarget;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.bean.ResponseWrapper;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkHelper {

    private static Retrofit retrofit;
    private static PelretiaService api;

    public static final int MAX_RETRY = 1;
    /**
     * Timeouts are in seconds: 30 to connect and 120 between reads.
     */
    public static final int CONNECT_TIMEOUT = 30;
    public static final int READ_TIMEOUT = 120;

    public static final String pathUrl = "";
    public static final String imageUrl = "http://www.mallhost.example//message_images/";
    public static final String productImageUrl = "http://www.mallhost.example/";
    public static final String serverUrl = "http://www.mallhost.example/";

    public static void init(Context context) {
        if (retrofit == null) {
            HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();

            OkHttpClient client = new OkHttpClient().newBuilder()
                    .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                    .addNetworkInterceptor(logInterceptor)
                    .cookieJar(new CookiesManager(context))
                    .build();

            // Glide使用OkHttp加载图片
            ViewTarget.setTagId(R.id.glide_tag);
            // Glide fetches GlideUrl images through this same client, so image requests share its
            // cookies and timeouts.
            Glide.get(context).register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));

            GsonBuilder builder = new GsonBuilder();
            // The adapter is registered on the raw class, so Gson sends every parameterized
            // ResponseWrapper through the deserializer, which reads the type argument itself.
            builder.registerTypeAdapter(
                    ResponseWrapper.class,
                    new ResponseJsonDeserializer());

            Gson gson = builder.create();

            // RxJavaCallAdapterFactory.create() runs each call on the subscribing thread unless
            // subscribeOn chooses a scheduler.
            retrofit = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(serverUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();

            //create network request api
            api = retrofit.create(PelretiaService.class);

        }
    }

    public static PelretiaService getApi() {
        return api;
    }

}

/*
 * Wraps a Retrofit service that posts a PayUDTO to the payment hash endpoint and returns the
 * parsed PayUDTO. init builds one shared instance and stores the App before building the service,
 * because both the base URL lookup and the logging interceptor read it. getHashKey queues the call
 * asynchronously and reports through OnRequestComplete. It passes the body on success, the
 * server's error body text on an HTTP error, and a fixed slow-connection message on a network
 * failure.
 */
package com.example.root.raincansellerapp.api;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.dto.PayUDTO;
import com.example.root.raincansellerapp.utils.Logger;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import retrofit.Call;
import retrofit.Callback;
import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.http.Body;
import retrofit.http.POST;

public class PayUAPIHelper {

    private App app;
    private static PayUAPIHelper instance;
    private PayUAPIService payUapiService;

    /**
     * Synchronized so that racing first calls create only one instance; later calls ignore their
     * app argument and return the existing instance.
     */
    public static synchronized PayUAPIHelper init(App app) {
        if (instance == null) {
            instance = new PayUAPIHelper();
            instance.setApplication(app);
            instance.initAPIService();
        }
        return instance;
    }

    private void initAPIService() {

        OkHttpClient okHttpClient = new OkHttpClient();

        // Every request is rebuilt with a JSON Content-Type header (header replaces any existing
        // value) and an api_key header (addHeader appends). The URL is logged only when debug
        // logging is on.
        okHttpClient.interceptors().add(new Interceptor() {


            @Override
            public Response intercept(Chain chain) throws IOException {

                Request request = chain.request().newBuilder()
                        .header("Content-Type", "application/json")
                        .addHeader("api_key", "YOUR_API_KEY")
                        .build();

                if (Logger.isDebugEnabled()) {
                    app.getLogger().info("Request URL >> " + request.urlString());
                }

                return chain.proceed(request);

            }
        });

        // The base URL comes from a string resource, and Gson converts PayUDTO to and from JSON.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(app.getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

        payUapiService = retrofit.create(PayUAPIService.class);
    }

    private String showTimeoutError() {
        return "It seems, your internet connection is slow. You may try again after some time or switch to other connection.";
    }

    public void setApplication(App app) {
        this.app = app;
    }

    public interface PayUAPIService {
        @POST("/api/payment/generateHash")
        Call<PayUDTO> getHashKey(@Body PayUDTO payUDTO);

    }

    /**
     * requestComplete is a raw OnRequestComplete, so onSuccess receives the PayUDTO typed as
     * Object. A null response triggers no callback. If reading the error body throws, the
     * exception is printed and no callback runs.
     */
    public void getHashKey(PayUDTO payUDTO, PayUAPIHelper.OnRequestComplete requestComplete) {

        payUapiService.getHashKey(payUDTO).enqueue(new Callback<PayUDTO>() {
            @Override
            public void onResponse(retrofit.Response<PayUDTO> response, Retrofit retrofit) {

                if (response != null) {
                    try {
                        if (response.isSuccess()) {
                            requestComplete.onSuccess(response.body());
                        } else {
                            requestComplete.onFailure(response.errorBody().string());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (t != null) {
                    t.printStackTrace();
                }
                // Every transport failure, such as a timeout or a missing connection, reports the
                // same slow-connection text rather than the exception's message.
                requestComplete.onFailure(showTimeoutError());
            }
        });
    }


    /**
     * T is the success payload type; getHashKey delivers a PayUDTO.
     */
    public interface OnRequestComplete<T> {

        void onSuccess(T t);

        void onFailure(String errorMessage);
    }
}

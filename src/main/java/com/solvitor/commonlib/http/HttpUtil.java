/*
 * Turns a Retrofit call into HttpResult values posted to LiveData. sendLoad posts the loading
 * state, then sendResult runs the call and posts a success or an error. execute blocks, so
 * sendResult belongs on a background thread; postValue hands each result to the main thread.
 */
package com.solvitor.commonlib.http;

import androidx.lifecycle.MutableLiveData;

import com.solvitor.commonlib.http.resultBean.HttpResult;
import com.solvitor.commonlib.http.resultBean.Model;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class HttpUtil {
    public static final int SUCCESS_CODE = 200;

    public static <T> void sendLoad(MutableLiveData<HttpResult<T>> liveData) {
        liveData.postValue(HttpResult.load());
    }

    /**
     * Runs the call and posts a success with the envelope's data, or an error with the server's msg
     * or the failure's message.
     */
    public static <T> void sendResult(MutableLiveData<HttpResult<T>> liveData, Call<Model<T>> call) {
        try {
            Response<Model<T>> response = call.execute();
            Model<T> model = response.body();
            // No body, as on a non-2xx reply, gives an error naming the HTTP status, e.g. "HTTP
            // 500".
            if (model == null) {
                liveData.postValue(HttpResult.error("HTTP " + response.code()));
            } else if (model.getCode() == SUCCESS_CODE) {
                liveData.postValue(HttpResult.success(model.getData()));
            } else {
                liveData.postValue(HttpResult.error(model.getMsg()));
            }
        } catch (IOException | RuntimeException e) {
            liveData.postValue(HttpResult.error(e.getMessage()));
        }
    }
}

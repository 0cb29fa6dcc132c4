/*
 * Sends a map as a JSON POST body through OkHttp and reports the outcome to a ResponseCallback
 * asynchronously. post serialises the map with org.json and builds a client with 5-second connect
 * and read timeouts and no retry on connection failure. It then enqueues the call. On a 2xx status
 * the callback receives the trimmed body; on any other status it receives the code and message.
 */
package com.sydedex.ads.net;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class JsonPoster {

    public static void post(String url, Map<String, Object> postParams,
                            final ResponseCallback callback) {

        String param = new JSONObject(postParams).toString();

        //第一步 创建 OKHttpClient
        OkHttpClient client = new OkHttpClient();

        OkHttpClient.Builder builder = client.newBuilder();

        builder.connectTimeout(5, TimeUnit.SECONDS) //设置连接超时时间
                .readTimeout(5, TimeUnit.SECONDS) //设置读取超时时间
                .retryOnConnectionFailure(false); //连接失败时不重试

        client = builder.build();

        //第二步创建任务
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),param);//创建请求体
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        //第三步 添加队列
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure such as a timeout or refused connection reaches the callback
                // as code 503 with the IOException's message, which may be null.
                callback.onFailure(503, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string().trim();
                    callback.onSuccess(result);
                } else {
                    response.close();
                    callback.onFailure(response.code(), response.message());
                }
            }
        });
    }
}

/*
 * An OkHttp interceptor that lets the request proceed, then returns a new Response whose body is a
 * ProgressResponseBody built from the original body and the listener. Status, headers, handshake,
 * linked responses, timestamps and exchange are copied unchanged.
 */
package app.media;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Handshake;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.Exchange;

/**
 * 拦截器
 */
public final class ProgressInterceptor implements Interceptor{

    public ProgressInterceptor(DownloadListener listener) {
        this.listener = listener;
    }

    public final DownloadListener listener;

    @Override
    public final Response intercept(Chain chain) throws IOException {
        // The rest of the chain runs first; only the response that comes back is rewrapped.
        Response response = chain.proceed(chain.request());

        // 复制原响应的各项属性，仅替换响应体
        Request request = response.request();
        Protocol protocol = response.protocol();
        int code = response.code();
        String message = response.message();
        Handshake handshake = response.handshake();
        Headers.Builder headersBuilder = response.headers().newBuilder();
        Response networkResponse = response.networkResponse();
        Response cacheResponse = response.cacheResponse();
        Response priorResponse = response.priorResponse();
        long sentRequestAtMillis = response.sentRequestAtMillis();
        long receivedResponseAtMillis = response.receivedResponseAtMillis();
        Exchange exchange = response.exchange();

        // 响应体
        ResponseBody body = response.body();
        // A response with no body throws NullPointerException here, before any wrapping.
        Objects.requireNonNull(body);
        ProgressResponseBody progressBody = new ProgressResponseBody(body, listener);

        // A negative code or a missing request, protocol or message throws IllegalStateException
        // instead of building a Response.
        if (code < 0) {
            throw new IllegalStateException("code < 0: " + code);
        }
        if (request == null) {
            throw new IllegalStateException("request == null");
        }
        if (protocol == null) {
            throw new IllegalStateException("protocol == null");
        }
        if (message == null) {
            throw new IllegalStateException("message == null");
        }
        Headers headers = headersBuilder.build();
        // The constructor is called directly, with progressBody in the slot of the original body.
        return new Response(request, protocol, message, code, handshake, headers,
                progressBody, networkResponse, cacheResponse, priorResponse,
                sentRequestAtMillis, receivedResponseAtMillis, exchange);
    }
}

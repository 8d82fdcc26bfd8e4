// Stand-in for NoHttp's RequestQueue: a small working replacement written from this app's callers.
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.InitializationConfig;
import com.yanzhenjie.nohttp.Logger;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.error.TimeoutError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs requests on worker threads and posts every listener call to the main thread. A cancelled
 * request still gets onFinish, but no onSucceed or onFailed.
 */
public class RequestQueue {

    private final ExecutorService mExecutor;
    private final List<Request<?>> mRequests = new CopyOnWriteArrayList<>();

    public RequestQueue(int threadPoolSize) {
        mExecutor = Executors.newFixedThreadPool(threadPoolSize);
    }

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        mRequests.add(request);
        mExecutor.execute(() -> execute(what, request, listener));
    }

    private <T> void execute(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        post(() -> listener.onStart(what));
        T result = null;
        Exception error = null;
        try {
            request.onPreExecute();
            InitializationConfig config = NoHttp.getInitializeConfig();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            Headers headers;
            for (int attempt = 0; ; attempt++) {
                try {
                    body.reset();
                    headers = config.getNetworkExecutor().execute(request,
                            config.getConnectTimeout(), config.getReadTimeout(), body);
                    break;
                } catch (IOException e) {
                    if (attempt >= config.getRetry()) throw e;
                }
            }
            result = request.parseResponse(headers, body.toByteArray());
        } catch (SocketTimeoutException e) {
            error = new TimeoutError(e.getMessage());
        } catch (Exception e) {
            // Other exceptions reach onFailed unwrapped in this stub, unlike NoHttp, which turns
            // connection failures into its own error types such as NetworkError and
            // UnKnownHostError.
            error = e;
        }
        if (error != null) Logger.e(error);
        final Response<T> response = new Response<>(result, error);
        post(() -> {
            mRequests.remove(request);
            if (!request.isCanceled()) {
                if (response.getException() == null) listener.onSucceed(what, response);
                else listener.onFailed(what, response);
            }
            listener.onFinish(what);
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Cancels the requests whose cancel sign equals the given one. */
    public void cancelBySign(Object sign) {
        for (Request<?> request : mRequests) {
            if (sign != null && sign.equals(request.getCancelSign())) request.cancel();
        }
    }

    public void cancelAll() {
        for (Request<?> request : mRequests) request.cancel();
    }

    /** Cancels everything and stops the worker threads; the queue takes no more requests. */
    public void stop() {
        cancelAll();
        mExecutor.shutdownNow();
    }
}

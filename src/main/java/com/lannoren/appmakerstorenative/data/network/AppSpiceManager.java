/*
 * Callers hand AppSpiceManager a request and a listener, and the result comes back through the
 * listener. start must come first, because each request is given the api current at submission,
 * and start also re-enables delivery after shouldStop. Each execute starts one daemon thread that
 * calls loadDataFromNetwork and posts either the result or the caught exception to the main
 * looper. The ErrorRequestListener overload sorts failures into no network, an HTTP status with an
 * error body, or code 0 with the exception text.
 */
package com.lannoren.appmakerstorenative.data.network;

import android.os.Handler;
import android.os.Looper;

import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;

import retrofit.RetrofitError;

/**
 * Runs each request on its own background thread with the started api and delivers the result on
 * the main thread; nothing is delivered after shouldStop().
 */
public class AppSpiceManager {

    /**
     * Bound to the main looper, so listener callbacks run on the UI thread whichever worker
     * finished.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile LannorenApi api;
    /**
     * Volatile because it is written by start or shouldStop and read in the posted runnables on
     * the main thread.
     */
    private volatile boolean stopped;

    public void start(LannorenApi api) {
        this.api = api;
        stopped = false;
    }

    public void shouldStop() {
        stopped = true;
    }

    public <T> void execute(BaseRetrofitRequest<T> request, ErrorRequestListener<T> listener) {
        run(request, listener::onRequestSuccess, e -> {
            RetrofitError error = e instanceof RetrofitError ? (RetrofitError) e : null;
            // A network-kind RetrofitError, such as no connection, goes to onNoNetwork, with no
            // status code.
            if (error != null && error.getKind() == RetrofitError.Kind.NETWORK) {
                listener.onNoNetwork();
            } else if (error != null && error.getResponse() != null) {
                // A response exists, for example a 404, so its status is passed along with the
                // parsed or synthesized error body.
                listener.onRequestFailure(error.getResponse().getStatus(), errorResponse(error));
            } else {
                // Conversion errors and non-Retrofit exceptions report code 0, with the message
                // or, when that is null, toString.
                listener.onRequestFailure(0, new ErrorResponse(e.getMessage() != null ? e.getMessage() : e.toString()));
            }
        });
    }

    public <T> void execute(BaseRetrofitRequest<T> request, RequestListener<T> listener) {
        run(request, listener::onRequestSuccess, listener::onRequestFailure);
    }

    /**
     * Called only when a response exists. The server's body is used when it parses and has
     * error.message; otherwise the message becomes status and reason, e.g. "500 Internal Server
     * Error".
     */
    private static ErrorResponse errorResponse(RetrofitError error) {
        try {
            ErrorResponse body = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
            if (body != null && body.error != null && body.error.message != null) {
                return body;
            }
        } catch (RuntimeException ignored) {
            // not the back end's error body
        }
        return new ErrorResponse(error.getResponse().getStatus() + " " + error.getResponse().getReason());
    }

    private <T> void run(BaseRetrofitRequest<T> request, Receiver<T> success, Receiver<Exception> failure) {
        // The api is fixed here, on the caller's thread, so a later start does not change a
        // request already submitted.
        request.setService(api);
        Thread thread = new Thread(() -> {
            Runnable delivery;
            try {
                T result = request.loadDataFromNetwork();
                delivery = () -> success.receive(result);
            } catch (Exception e) {
                delivery = () -> failure.receive(e);
            }
            // Copied into an effectively final local so the posted lambda may capture it.
            Runnable deliver = delivery;
            mainHandler.post(() -> {
                // Checked at delivery time on the main thread, so a call that finishes after
                // shouldStop still runs but its result is dropped.
                if (!stopped) {
                    deliver.run();
                }
            });
        });
        // As a daemon thread, a pending call does not keep the JVM from exiting.
        thread.setDaemon(true);
        thread.start();
    }

    private interface Receiver<V> {
        void receive(V value);
    }
}

/*
 * Callbacks that AppSpiceManager's error-classifying execute invokes on the main thread.
 */
package com.lannoren.appmakerstorenative.data.network;

import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;

public interface ErrorRequestListener<T> {

    void onRequestFailure(int code, ErrorResponse error);

    void onNoNetwork();

    void onRequestSuccess(T response);
}

/*
 * Success or raw-exception callbacks that AppSpiceManager delivers on the main thread.
 */
package com.lannoren.appmakerstorenative.data.network;

public interface RequestListener<T> {

    void onRequestSuccess(T result);

    void onRequestFailure(Throwable throwable);
}

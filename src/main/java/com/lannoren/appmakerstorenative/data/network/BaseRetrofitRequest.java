package com.lannoren.appmakerstorenative.data.network;

/**
 * One synchronous api call; AppSpiceManager runs it with the api it was started with.
 */
public abstract class BaseRetrofitRequest<T> {

    private LannorenApi service;

    public abstract T loadDataFromNetwork() throws Exception;

    public LannorenApi getService() {
        return service;
    }

    /**
     * Package-private so only classes in this package set it. getService() returns null until
     * AppSpiceManager runs the request.
     */
    void setService(LannorenApi service) {
        this.service = service;
    }
}

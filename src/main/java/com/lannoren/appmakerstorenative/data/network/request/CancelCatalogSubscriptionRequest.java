/*
 * Cancels the catalog subscription of the gadget given by widgetId and returns the api's answer
 * untyped, as Object. Any failure is thrown for AppSpiceManager to hand to the listener.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;

public class CancelCatalogSubscriptionRequest extends BaseRetrofitRequest<Object> {

    private final long widgetId;

    public CancelCatalogSubscriptionRequest(long widgetId) {
        this.widgetId = widgetId;
    }

    @Override
    public Object loadDataFromNetwork() throws Exception {
        return getService().cancelCatalogSubscription(widgetId);
    }
}

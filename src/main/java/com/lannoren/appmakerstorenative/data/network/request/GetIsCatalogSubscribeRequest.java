/*
 * Fetches the catalog subscription state of one gadget as a CatalogSubscribeResponse, passing
 * widgetId to the api unchanged. Errors propagate as exceptions that AppSpiceManager routes to the
 * listener.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.entity.CatalogSubscribeResponse;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;

public class GetIsCatalogSubscribeRequest extends BaseRetrofitRequest<CatalogSubscribeResponse> {

    private final long widgetId;

    public GetIsCatalogSubscribeRequest(long widgetId) {
        this.widgetId = widgetId;
    }

    @Override
    public CatalogSubscribeResponse loadDataFromNetwork() throws Exception {
        return getService().getIsCatalogSubscribe(widgetId);
    }
}

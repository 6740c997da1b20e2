/*
 * Asks for an invoice of one gadget's take-away order, sending widgetId and the api session token,
 * and returns null.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.lannoren.appmakerstorenative.data.user_realm.SessionToken;

public class TakeAwayRequestInvoiceRequest extends BaseRetrofitRequest<Void> {

    private final long widgetId;
    private final String apiSessionToken;

    public TakeAwayRequestInvoiceRequest(long widgetId) {
        this.widgetId = widgetId;
        // The token is captured at construction and is reused unchanged when the call runs.
        this.apiSessionToken = SessionToken.getSessionToken();
    }

    @Override
    public Void loadDataFromNetwork() throws Exception {
        getService().takeAwayRequestInvoice(widgetId, apiSessionToken);
        return null;
    }
}

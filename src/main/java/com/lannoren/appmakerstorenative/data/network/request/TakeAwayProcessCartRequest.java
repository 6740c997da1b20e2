/*
 * Submits the take-away cart of one gadget, sending the payment type and the session token as a
 * field map. It returns null, so success shows only as no exception.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.lannoren.appmakerstorenative.data.user_realm.SessionToken;

import java.util.HashMap;
import java.util.Map;

public class TakeAwayProcessCartRequest extends BaseRetrofitRequest<Void> {

    private final long widgetId;
    private final Map<String, String> fields = new HashMap<>();

    public TakeAwayProcessCartRequest(long widgetId, String paymentType) {
        this.widgetId = widgetId;
        fields.put("payment_type", paymentType);
        // Both fields are fixed at construction, so a session token cleared afterwards is still
        // sent.
        fields.put("api_session_token", SessionToken.getSessionToken());
    }

    @Override
    public Void loadDataFromNetwork() throws Exception {
        getService().takeAwayProcessOrder(widgetId, fields);
        return null;
    }
}

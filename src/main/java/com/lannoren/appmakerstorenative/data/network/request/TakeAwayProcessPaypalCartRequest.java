/*
 * Confirms a PayPal take-away order of one gadget by sending the proof string and the api session
 * token, and returns null.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.lannoren.appmakerstorenative.data.user_realm.SessionToken;

public class TakeAwayProcessPaypalCartRequest extends BaseRetrofitRequest<Void> {

    private final long widgetId;
    private final String proof;
    private final String apiSessionToken;

    public TakeAwayProcessPaypalCartRequest(long widgetId, String proof) {
        this.widgetId = widgetId;
        this.proof = proof;
        // The token is taken when the request is built, not when it runs, so a clear in between
        // does not reach it.
        this.apiSessionToken = SessionToken.getSessionToken();
    }

    @Override
    public Void loadDataFromNetwork() throws Exception {
        getService().takeAwayConfirmPaypalOrder(widgetId, proof, apiSessionToken);
        return null;
    }
}

/*
 * Request that pays for a widget purchase with a previously saved card id plus the current session
 * token. No body is returned, so loadDataFromNetwork always yields null.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.lannoren.appmakerstorenative.data.user_realm.SessionToken;

public class TakeAwayStripePurchaseWithCardIdRequest extends BaseRetrofitRequest<Void> {

    private final long widgetId;
    private final String apiSessionToken;
    private final String cardId;

    public TakeAwayStripePurchaseWithCardIdRequest(long widgetId, String cardId) {
        this.widgetId = widgetId;
        this.cardId = cardId;
        // The session token is read when the request is built, not when it runs, so a later token
        // change is not picked up.
        this.apiSessionToken = SessionToken.getSessionToken();
    }

    @Override
    public Void loadDataFromNetwork() throws Exception {
        getService().takeAwayStripeWithIDPurchase(widgetId, cardId, apiSessionToken);
        return null;
    }
}

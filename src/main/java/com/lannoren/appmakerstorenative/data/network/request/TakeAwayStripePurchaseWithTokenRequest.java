/*
 * Request that pays for a widget purchase with a one-time Stripe token plus the session token,
 * discarding any result and returning null.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.lannoren.appmakerstorenative.data.user_realm.SessionToken;

public class TakeAwayStripePurchaseWithTokenRequest extends BaseRetrofitRequest<Void> {

    private final long widgetId;
    private final String apiSessionToken;
    private final String stripeToken;

    public TakeAwayStripePurchaseWithTokenRequest(long widgetId, String stripeToken) {
        this.widgetId = widgetId;
        this.stripeToken = stripeToken;
        // Captured at construction, so every run of the same instance sends this session token and
        // this Stripe token again.
        this.apiSessionToken = SessionToken.getSessionToken();
    }

    @Override
    public Void loadDataFromNetwork() throws Exception {
        getService().takeAwayStripePurchase(widgetId, stripeToken, apiSessionToken);
        return null;
    }
}

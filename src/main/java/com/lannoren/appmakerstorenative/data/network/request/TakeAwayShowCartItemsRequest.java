/*
 * Loads the take-away cart of one gadget as a TakeAwayOrder, identified by widgetId and the api
 * session token.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.lannoren.appmakerstorenative.data.user_realm.SessionToken;

public class TakeAwayShowCartItemsRequest extends BaseRetrofitRequest<TakeAwayOrder> {

    private final long widgetId;
    private final String apiSessionToken;

    public TakeAwayShowCartItemsRequest(long widgetId) {
        this.widgetId = widgetId;
        // The token is captured at construction, so this request keeps it even after SessionToken
        // is cleared.
        this.apiSessionToken = SessionToken.getSessionToken();
    }

    @Override
    public TakeAwayOrder loadDataFromNetwork() throws Exception {
        return getService().takeAwayShowCartItems(widgetId, apiSessionToken);
    }
}

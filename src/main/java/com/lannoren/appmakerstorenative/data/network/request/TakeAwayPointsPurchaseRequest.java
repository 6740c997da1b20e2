/*
 * Calls the take-away points purchase for one gadget, sending widgetId and the api session token,
 * and returns null.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.app.Activity;

import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.lannoren.appmakerstorenative.data.user_realm.SessionToken;

public class TakeAwayPointsPurchaseRequest extends BaseRetrofitRequest<Void> {

    private final long widgetId;
    private final String apiSessionToken;

    public TakeAwayPointsPurchaseRequest(Activity activity, long widgetId) {
        this.widgetId = widgetId;
        // The token is read once here rather than when the request runs, so clearing SessionToken
        // in between leaves the old token in this request.
        this.apiSessionToken = SessionToken.getSessionToken();
    }

    @Override
    public Void loadDataFromNetwork() throws Exception {
        getService().takeAwayPointsPurchase(widgetId, apiSessionToken);
        return null;
    }
}

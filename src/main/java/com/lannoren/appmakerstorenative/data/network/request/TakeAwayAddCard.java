/*
 * Request that sends a Stripe card token for a widget to the service's add-card call and returns
 * the resulting CardModel.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subscriptiondetails.multi_card_support.CardModel;

public class TakeAwayAddCard extends BaseRetrofitRequest<CardModel> {

    private final long widgetId;
    private final String stripeToken;

    public TakeAwayAddCard(long widgetId, String stripeToken) {
        this.widgetId = widgetId;
        this.stripeToken = stripeToken;
    }

    /**
     * Uses the values fixed at construction; any exception from the service call propagates to the
     * caller.
     */
    @Override
    public CardModel loadDataFromNetwork() throws Exception {
        return getService().takeAwayStripeAddCard(widgetId, stripeToken);
    }
}

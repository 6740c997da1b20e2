/*
 * Request that fetches the saved cards for one widget id and returns the list exactly as the
 * service call gives it.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subscriptiondetails.multi_card_support.CardModel;

import java.util.List;

public class TakeAwayGetCardList extends BaseRetrofitRequest<List<CardModel>> {

    private final long widgetId;

    public TakeAwayGetCardList(long widgetId) {
        this.widgetId = widgetId;
    }

    @Override
    public List<CardModel> loadDataFromNetwork() throws Exception {
        return getService().takeCardList(widgetId);
    }
}

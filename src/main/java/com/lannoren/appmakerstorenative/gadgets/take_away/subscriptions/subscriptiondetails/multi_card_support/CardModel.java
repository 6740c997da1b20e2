package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subscriptiondetails.multi_card_support;

/**
 * A saved Stripe card: id is the payment method, last4 is shown.
 */
public class CardModel {

    /**
     * Both stay null unless something fills them in; nothing here sets them.
     */
    private String id;
    private String last4;

    public String getId() {
        return id;
    }

    public String getLast4() {
        return last4;
    }
}

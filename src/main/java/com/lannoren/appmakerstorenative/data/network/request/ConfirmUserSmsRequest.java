/*
 * Sends the SMS confirmation code as the JSON body {"code": code} and returns null, so a listener
 * learns only whether the call succeeded or threw.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.google.gson.JsonObject;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;

public class ConfirmUserSmsRequest extends BaseRetrofitRequest<Void> {

    private final JsonObject body = new JsonObject();

    public ConfirmUserSmsRequest(String code) {
        body.addProperty("code", code);
    }

    @Override
    public Void loadDataFromNetwork() throws Exception {
        getService().confirmUserSms(body);
        return null;
    }
}

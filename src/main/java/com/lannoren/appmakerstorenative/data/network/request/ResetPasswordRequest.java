/*
 * Posts the new password together with the SMS code and the phone as one JSON object with the keys
 * password, code and phone. It returns null, so the listener learns only success or failure.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.google.gson.JsonObject;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;

public class ResetPasswordRequest extends BaseRetrofitRequest<Void> {

    private final JsonObject body = new JsonObject();

    public ResetPasswordRequest(String password, String code, String phone) {
        body.addProperty("password", password);
        body.addProperty("code", code);
        body.addProperty("phone", phone);
    }

    @Override
    public Void loadDataFromNetwork() throws Exception {
        getService().resetPassword(body);
        return null;
    }
}

/*
 * Asks the server to restore a password by posting the JSON object {"type": type, "phone": phone}.
 * The result is always null, so success shows only as the call not throwing.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.google.gson.JsonObject;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;

public class ForgotPasswordRequest extends BaseRetrofitRequest<Void> {

    private final JsonObject body = new JsonObject();

    public ForgotPasswordRequest(int type, String phone) {
        body.addProperty("type", type);
        body.addProperty("phone", phone);
    }

    @Override
    public Void loadDataFromNetwork() throws Exception {
        getService().restorePassword(body);
        return null;
    }
}

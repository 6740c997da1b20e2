package com.lannoren.appmakerstorenative.data.network.request;

import com.google.gson.JsonObject;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;

/**
 * True when the signed-in user exists, false when not, null when the user's phone is unconfirmed.
 */
public class EndUserExistsRequest extends BaseRetrofitRequest<Boolean> {

    @Override
    public Boolean loadDataFromNetwork() throws Exception {
        JsonObject answer = getService().isUserExists();
        // If exists or phone_confirmed is missing, get() returns null and the call throws, so the
        // request fails.
        if (!answer.get("exists").getAsBoolean()) {
            return false;
        }
        return answer.get("phone_confirmed").getAsBoolean() ? true : null;
    }
}

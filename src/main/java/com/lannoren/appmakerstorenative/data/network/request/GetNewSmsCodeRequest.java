/*
 * Requests a new SMS code by posting an empty JSON object. It returns null, so only a failure
 * carries information.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.google.gson.JsonObject;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;

public class GetNewSmsCodeRequest extends BaseRetrofitRequest<Void> {

    @Override
    public Void loadDataFromNetwork() throws Exception {
        getService().requestNewSmsCode(new JsonObject());
        return null;
    }
}

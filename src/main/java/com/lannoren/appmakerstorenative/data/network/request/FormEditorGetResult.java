/*
 * Fetches the list of last results of the form gadget identified by widgetId, returning the api's
 * list as is. Failures surface as exceptions that AppSpiceManager routes to the listener's failure
 * callback.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.lannoren.appmakerstorenative.gadgets.form_editor.FormLastResultResponse;

import java.util.List;

public class FormEditorGetResult extends BaseRetrofitRequest<List<FormLastResultResponse>> {

    private final long widgetId;

    public FormEditorGetResult(long widgetId) {
        this.widgetId = widgetId;
    }

    @Override
    public List<FormLastResultResponse> loadDataFromNetwork() throws Exception {
        return getService().getFormEditorGetResult(widgetId);
    }
}

package com.lannoren.appmakerstorenative.gadgets.form_editor;

import java.util.Map;

/**
 * A sent form result; result.values maps each field's id to its saved value.
 */
public class FormLastResultResponse {

    private long id;
    private Result result;

    /**
     * result, and its values, are returned as they are and stay null when nothing set them.
     */
    public Result getResult() {
        return result;
    }

    public static class Result {

        private Map<String, String> values;

        public Map<String, String> getValues() {
            return values;
        }
    }
}

package com.lannoren.appmakerstorenative.data.gadget_item;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Condition of a conditional form field: shown while the answer of field fieldId is (isEqual) or
 * is not (!isEqual) the option optionId.
 */
public class RealmObjectValue extends RealmObject {

    /**
     * These three keys come from the JSON. An absent key leaves 0 or false, since Gson skips
     * missing fields.
     */
    @SerializedName("field_id")
    private long fieldId;
    @SerializedName("option_id")
    private long optionId;
    @SerializedName("is_equal")
    private boolean isEqual;

    public long getFieldId() {
        return fieldId;
    }

    public long getOptionId() {
        return optionId;
    }

    public boolean isEqual() {
        return isEqual;
    }
}

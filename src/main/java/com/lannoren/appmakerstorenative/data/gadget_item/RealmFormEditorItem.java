/*
 * A form field of a form-editor gadget, stored in Realm and filled from JSON by Gson. Fields
 * marked @Expose and @SerializedName are read from the server data, while gadgetId, objectValue
 * and position have neither annotation and are set in code. Because id is the primary key, an item
 * that is fetched again replaces the stored one. The class implements RealmItem through
 * setGadgetId, getId and deleteCascade. deleteCascade deletes through Realm, so it has to run
 * inside a write transaction, before the item itself is deleted.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import com.lannoren.appmakerstorenative.data.realm.FormEditorLocation;
import com.lannoren.appmakerstorenative.data.realm.FormEditorSelectOption;
import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmFormEditorItem extends RealmObject implements RealmItem {

    /**
     * Names the position field for Realm queries and sorts; if that field is renamed, this string
     * has to be renamed with it.
     */
    public final static String FIELD_POSITION = "position";

    @Expose
    @SerializedName("id")
    @PrimaryKey
    private long id;
    private long gadgetId;
    @Expose
    @SerializedName("title")
    private String title;
    @SerializedName("value")
    @Expose
    private String value;

    @SerializedName("is_conditional")
    @Expose
    private boolean isConditional;

    @SerializedName("element_type")
    @Expose
    private String elementType;

    @SerializedName("is_mandatory")
    @Expose
    private boolean isMandatory;

    @SerializedName("title_help")
    @Expose
    private String titleHelp;

    @SerializedName("is_numerical")
    @Expose
    private boolean isNumerical;

    @SerializedName("is_address")
    @Expose
    private boolean isAddress;

    @SerializedName("is_sender_email")
    @Expose
    private boolean isSenderEmail;

    /**
     * A boxed Boolean, unlike the other flags, so it stays null when the key is missing from the
     * JSON instead of defaulting to false.
     */
    @SerializedName("is_search_field")
    @Expose
    private Boolean isSearchField;

    @SerializedName("wrong_answer_text")
    @Expose
    private String wrong_answer_text;

    @SerializedName("keep_after_submit")
    @Expose
    private boolean isKeepAfterSubmit;

    @SerializedName("video_link")
    @Expose
    private String video_link;

    @SerializedName("select_options")
    @Expose
    private RealmList<FormEditorSelectOption> selectOptions;

    @SerializedName("photo")
    @Expose
    private Photo photo;

    @SerializedName("location_options")
    @Expose
    private RealmList<FormEditorLocation> locations;

    @SerializedName("masse")
    @Expose
    private RealmList<TitleObject> masse;

    @SerializedName("lastested")
    @Expose
    private RealmList<TitleObject> lastested;

    @SerializedName("tippsted")
    @Expose
    private RealmList<TitleObject> tippsted;

    /**
     * Neither this field nor position has a serialization annotation, so both are filled in code
     * rather than read from the server.
     */
    private RealmObjectValue objectValue;
    private int position;

    /**
     * Called after parsing to attach the item to its gadget, because the JSON does not carry this
     * link.
     */
    @Override
    public void setGadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    @Override
    public long getId() {
        return id;
    }

    public void setLocations(RealmList<FormEditorLocation> locations) {
        this.locations = locations;
    }

    public void setSelectOptions(RealmList<FormEditorSelectOption> selectOptions) {
        this.selectOptions = selectOptions;
    }

    public long getGadgetId() {
        return gadgetId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Use this only on an unmanaged object, because Realm rejects changes to the primary key of a
     * managed object.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setConditional(boolean conditional) {
        isConditional = conditional;
    }

    public void setElementType(String elementType) {
        this.elementType = elementType;
    }

    public void setMandatory(boolean mandatory) {
        isMandatory = mandatory;
    }

    public boolean isConditional() {
        return isConditional;
    }

    public boolean isKeepAfterSubmit() {
        return isKeepAfterSubmit;
    }

    public String getElementType() {
        return elementType;
    }

    public boolean isAddress() {
        return isAddress;
    }

    public boolean isSenderEmail() {
        return isSenderEmail;
    }

    public boolean isMandatory() {
        return isMandatory;
    }

    public String getTitleHelp() {
        return titleHelp;
    }

    public boolean isNumerical() {
        return isNumerical;
    }

    public RealmList<FormEditorSelectOption> getSelectOptions() {
        return selectOptions;
    }

    public RealmList<FormEditorLocation> getLocations() {
        return locations;
    }

    /**
     * Deletes linked objects before this item is removed, because Realm does not cascade deletes.
     * It throws NullPointerException if locations or selectOptions was never set.
     */
    @Override
    public void deleteCascade() {
        locations.deleteAllFromRealm();
        selectOptions.deleteAllFromRealm();
    }

    public String getVideo_link() {
        return video_link;
    }

    public void setVideo_link(String video_link) {
        this.video_link = video_link;
    }

    public Photo getPhoto() {
        return photo;
    }

    public void setPhoto(Photo photo) {
        this.photo = photo;
    }

    public String getWrong_answer_text() {
        return wrong_answer_text;
    }

    public void setWrong_answer_text(String wrong_answer_text) {
        this.wrong_answer_text = wrong_answer_text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public RealmObjectValue getObjectValue() {
        return objectValue;
    }

    public void setObjectValue(RealmObjectValue objectValue) {
        this.objectValue = objectValue;
    }

    public RealmList<TitleObject> getMasse() {
        return masse;
    }

    public void setMasse(RealmList<TitleObject> masse) {
        this.masse = masse;
    }

    public RealmList<TitleObject> getLastested() {
        return lastested;
    }

    public void setLastested(RealmList<TitleObject> lastested) {
        this.lastested = lastested;
    }

    public RealmList<TitleObject> getTippsted() {
        return tippsted;
    }

    public void setTippsted(RealmList<TitleObject> tippsted) {
        this.tippsted = tippsted;
    }
}

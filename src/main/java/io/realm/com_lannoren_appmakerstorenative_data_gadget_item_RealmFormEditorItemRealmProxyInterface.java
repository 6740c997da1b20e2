/*
 * Declares the realmGet$ and realmSet$ accessor pairs for a stored form editor item, so Realm code
 * can read and write each persisted field through one interface. Scalar fields are primitives or
 * strings. The photo and objectValue accessors hold single linked objects, and the RealmList
 * accessors hold ordered lists of linked objects. Each getter returns the same type that its
 * paired setter accepts.
 */
package io.realm;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmObjectValue;
import com.lannoren.appmakerstorenative.data.gadget_item.TitleObject;
import com.lannoren.appmakerstorenative.data.realm.FormEditorLocation;
import com.lannoren.appmakerstorenative.data.realm.FormEditorSelectOption;
import com.lannoren.appmakerstorenative.data.realm.Photo;

public interface com_lannoren_appmakerstorenative_data_gadget_item_RealmFormEditorItemRealmProxyInterface {
    /**
     * gadgetId and id are primitive longs, so unlike the object-typed properties they can never
     * hold null.
     */
    public long realmGet$gadgetId();
    public void realmSet$gadgetId(long value);
    public long realmGet$id();
    public void realmSet$id(long value);
    public int realmGet$position();
    public void realmSet$position(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$titleHelp();
    public void realmSet$titleHelp(String value);
    public String realmGet$elementType();
    public void realmSet$elementType(String value);
    public boolean realmGet$isMandatory();
    public void realmSet$isMandatory(boolean value);
    public String realmGet$value();
    public void realmSet$value(String value);
    /**
     * The photo is an object reference rather than a primitive, so this getter may yield null
     * where the flags below cannot.
     */
    public Photo realmGet$photo();
    public void realmSet$photo(Photo value);
    public boolean realmGet$isAddress();
    public void realmSet$isAddress(boolean value);
    public boolean realmGet$isNumerical();
    public void realmSet$isNumerical(boolean value);
    public boolean realmGet$isKeepAfterSubmit();
    public void realmSet$isKeepAfterSubmit(boolean value);
    public boolean realmGet$isSenderEmail();
    public void realmSet$isSenderEmail(boolean value);
    /**
     * Unlike the other flags this one is a boxed Boolean, so it can hold null as a third state.
     * Assigning a null result to a primitive boolean throws NullPointerException.
     */
    public Boolean realmGet$isSearchField();
    public void realmSet$isSearchField(Boolean value);
    /**
     * Select options are kept in a RealmList of linked objects, which preserves element order.
     */
    public RealmList<FormEditorSelectOption> realmGet$selectOptions();
    public void realmSet$selectOptions(RealmList<FormEditorSelectOption> value);
    public RealmObjectValue realmGet$objectValue();
    public void realmSet$objectValue(RealmObjectValue value);
    public boolean realmGet$isConditional();
    public void realmSet$isConditional(boolean value);
    /**
     * Three separate TitleObject lists follow, each with its own getter and setter pair of the
     * same element type.
     */
    public RealmList<TitleObject> realmGet$tippsted();
    public void realmSet$tippsted(RealmList<TitleObject> value);
    public RealmList<TitleObject> realmGet$lastested();
    public void realmSet$lastested(RealmList<TitleObject> value);
    public RealmList<TitleObject> realmGet$masse();
    public void realmSet$masse(RealmList<TitleObject> value);
    public String realmGet$video_link();
    public void realmSet$video_link(String value);
    public String realmGet$wrong_answer_text();
    public void realmSet$wrong_answer_text(String value);
    /**
     * Locations are another ordered RealmList of linked objects. A new property would need its own
     * getter and setter pair with matching types.
     */
    public RealmList<FormEditorLocation> realmGet$locations();
    public void realmSet$locations(RealmList<FormEditorLocation> value);
}

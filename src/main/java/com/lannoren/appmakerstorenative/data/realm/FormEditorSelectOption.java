/*
 * One option of a form select field, with an id, a title and a flag for whether it is the correct
 * answer.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class FormEditorSelectOption extends RealmObject {

    private long id;
    private String title;
    @SerializedName("is_correct")
    private boolean is_correct;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isIs_correct() {
        return is_correct;
    }

    /**
     * Adapters that render items through toString, such as ArrayAdapter, show the title; the
     * result is null when the title is null.
     */
    @Override
    public String toString() {
        return title;
    }
}

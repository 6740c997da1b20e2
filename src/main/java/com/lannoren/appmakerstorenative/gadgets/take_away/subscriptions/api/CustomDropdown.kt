/*
 * Holds the settings of one dropdown, read from JSON by the Gson field names, and passes them
 * between Android components through a Parcel. The Parcel constructor must read the fields in the
 * same order writeToParcel writes them: name, obligatory, hasFreeText, options. Both equals and
 * hashCode use all four fields, so two copies with the same values compare equal and hash alike.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class CustomDropdown() : Parcelable {
    @SerializedName("name")
    var name: String? = null
    @SerializedName("is_obligatory")
    var obligatory: Boolean? = null
    @SerializedName("has_free_text")
    var hasFreeText: Boolean? = null
    @SerializedName("options")
    var options: MutableList<String>? = null

    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        // writeValue writes a null Boolean as null, and readValue with as? Boolean turns it back
        // into null rather than false. This lets all three states, true, false and unset, survive
        // the round trip.
        obligatory = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        hasFreeText = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        // When writeStringList wrote a null list, createStringArrayList gives back null, so a
        // missing options list stays null and does not become empty.
        options = parcel.createStringArrayList()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeValue(obligatory)
        parcel.writeValue(hasFreeText)
        parcel.writeStringList(options)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomDropdown) return false

        if (name != other.name) return false
        if (obligatory != other.obligatory) return false
        if (hasFreeText != other.hasFreeText) return false
        if (options != other.options) return false

        return true
    }

    /**
     * Each field's hash is folded in as 31 * result + hash, with null counted as 0.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (obligatory?.hashCode() ?: 0)
        result = 31 * result + (hasFreeText?.hashCode() ?: 0)
        result = 31 * result + (options?.hashCode() ?: 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<CustomDropdown> {
        override fun createFromParcel(parcel: Parcel): CustomDropdown {
            return CustomDropdown(parcel)
        }

        override fun newArray(size: Int): Array<CustomDropdown?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * An empty class with no fields or methods.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

public class RealmInformationItem {
}

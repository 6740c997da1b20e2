/*
 * An empty plain class, not a Realm object.
 */
package com.lannoren.appmakerstorenative.data.realm;

public class TakeAwayTabsGadgetItems {
}

/*
 * Declares the realmGet$ and realmSet$ accessor pairs through which Realm reads and writes a
 * stored video preview status record's three fields.
 */
package io.realm;

public interface com_lannoren_appmakerstorenative_data_entity_VideoPreviewStatusRealmProxyInterface {
    public String realmGet$userEmail();
    public void realmSet$userEmail(String value);
    public boolean realmGet$isFullVideoShow();
    public void realmSet$isFullVideoShow(boolean value);
    public int realmGet$skipVideoAmount();
    public void realmSet$skipVideoAmount(int value);
}

/*
 * Declares Realm accessor pairs for a FormEditorRegistrTime record whose timeStart, timeFinish and
 * timer values are all kept as strings.
 */
package io.realm;

public interface com_lannoren_appmakerstorenative_data_realm_FormEditorRegistrTimeRealmProxyInterface {
    public String realmGet$timeStart();
    public void realmSet$timeStart(String value);
    public String realmGet$timeFinish();
    public void realmSet$timeFinish(String value);
    public String realmGet$timer();
    public void realmSet$timer(String value);
}

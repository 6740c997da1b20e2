// Stand-in for Realm (io.realm.RealmChangeListener): called after committed writes.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}

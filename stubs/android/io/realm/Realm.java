// Stand-in for Realm (io.realm.Realm), whose native engine cannot load under Robolectric: a handle
// on an in-memory store (RealmStore), one store per configuration name; nothing goes to disk.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

public class Realm implements Closeable {

    static final String DEFAULT_REALM_NAME = "default.realm";

    final RealmStore store;
    private volatile boolean closed;

    private Realm(RealmStore store) {
        this.store = store;
    }

    /**
     * Starts with every store empty.
     */
    public static void init(Context context) {
        // Clears every store's data, unlike Realm.init, which keeps what is on disk.
        RealmStore.reset();
    }

    public static Realm getDefaultInstance() {
        // A new handle each call; Realm hands out one reference-counted instance per thread.
        return new Realm(RealmStore.get(DEFAULT_REALM_NAME));
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(RealmStore.get(configuration.name));
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Runs the transaction as the only writer of this store, then notifies the results' listeners.
     */
    public void executeTransaction(Transaction transaction) {
        checkOpen();
        store.beginWrite();
        try {
            transaction.execute(this);
        } finally {
            // Commits even after a throw, keeping the changes; Realm cancels the transaction then.
            store.commitWrite();
        }
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return store.copyToRealm(object, false);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return store.copyToRealm(object, true);
    }

    public void insertOrUpdate(RealmModel object) {
        store.copyToRealm(object, true);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E object) {
        return (E) RealmStore.detach(object, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E e : objects)
            copies.add(copyFromRealm(e));
        return copies;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        store.deleteAll(clazz);
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        closed = true;
    }

    private void checkOpen() {
        if (closed)
            throw new IllegalStateException("This Realm instance has already been closed.");
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}

// Stand-in for Realm (io.realm.RealmResults): a live query result. A write on the result's own
// thread refreshes it at once; a write on another thread refreshes it through the Looper of the
// thread that made it (without a Looper: at the next read). Listeners are called through that
// Looper after each committed write to the result's class, and once when an async query has loaded.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final RealmQuery<E> query;
    private final Thread thread = Thread.currentThread();
    private final Looper looper = Looper.myLooper();
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();
    private volatile List<E> rows = Collections.emptyList();
    private long seenVersion = -1;

    RealmResults(RealmQuery<E> query, boolean async) {
        this.query = query;
        // Without a Looper an async query loads at once; Realm throws there.
        if (async && looper != null)
            post(true);
        else
            refresh();
        query.realm.store.register(this);
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        // Allowed on a Looper-less thread, where it is never called; Realm throws.
        listeners.add(listener);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
    }

    public boolean isValid() {
        return !query.realm.isClosed();
    }

    public boolean deleteAllFromRealm() {
        List<E> all = rows();
        for (E e : all)
            RealmObject.deleteFromRealm(e);
        refresh();
        return !all.isEmpty();
    }

    void onCommit(Set<Class<?>> changed) {
        boolean notify = changed.contains(query.clazz);
        if (Thread.currentThread() == thread) {
            refresh();
            if (notify && looper != null)
                new Handler(looper).post(this::notifyListeners);
        } else if (looper != null) {
            post(notify);
        }
    }

    private void post(boolean notify) {
        new Handler(looper).post(() -> {
            if (isValid()) {
                refresh();
                if (notify)
                    notifyListeners();
            }
        });
    }

    private void notifyListeners() {
        if (isValid())
            for (RealmChangeListener<RealmResults<E>> l : listeners)
                l.onChange(this);
    }

    private void refresh() {
        seenVersion = query.realm.store.version;
        rows = query.evaluate();
    }

    private List<E> rows() {
        if (looper == null && seenVersion != query.realm.store.version)
            refresh();
        return rows;
    }
}

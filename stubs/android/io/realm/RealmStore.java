// Stand-in for Realm's storage engine (its native library cannot load here): keeps the objects of one
// named realm in memory, by reflection over the model classes' fields. Not a Realm API class.
package io.realm;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.UnaryOperator;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;

final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Object, RealmStore> MANAGED = new IdentityHashMap<>();
    private static final Set<Object> DELETED = Collections.newSetFromMap(new IdentityHashMap<>());
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    private final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, List<Object>> tables = new HashMap<>();
    private final List<WeakReference<RealmResults<?>>> results = new ArrayList<>();
    private final Set<Class<?>> touched = new HashSet<>();
    volatile long version;

    static synchronized RealmStore get(String name) {
        return STORES.computeIfAbsent(name, n -> new RealmStore());
    }

    static synchronized void reset() {
        STORES.clear();
        synchronized (MANAGED) {
            MANAGED.clear();
            DELETED.clear();
        }
    }

    static RealmStore storeOf(Object object) {
        synchronized (MANAGED) {
            return MANAGED.get(object);
        }
    }

    static boolean wasDeleted(Object object) {
        synchronized (MANAGED) {
            return DELETED.contains(object);
        }
    }

    void beginWrite() {
        // Reentrant, so a nested transaction on one thread passes and its commit notifies before
        // the outer one ends; Realm throws IllegalStateException on a nested transaction.
        writeLock.lock();
    }

    /**
     * Ends the write and tells every live result: refreshed at once on this thread, through its
     * own thread's Looper elsewhere.
     */
    void commitWrite() {
        Set<Class<?>> changed = new HashSet<>(touched);
        touched.clear();
        version++;
        writeLock.unlock();
        List<RealmResults<?>> live = new ArrayList<>();
        synchronized (this) {
            for (Iterator<WeakReference<RealmResults<?>>> it = results.iterator(); it.hasNext(); ) {
                RealmResults<?> r = it.next().get();
                if (r == null || !r.isValid())
                    it.remove();
                else
                    live.add(r);
            }
        }
        for (RealmResults<?> r : live)
            r.onCommit(changed);
    }

    synchronized void register(RealmResults<?> r) {
        results.add(new WeakReference<>(r));
    }

    synchronized List<Object> all(Class<?> c) {
        return new ArrayList<>(table(c));
    }

    @SuppressWarnings("unchecked")
    <E> E copyToRealm(E object, boolean update) {
        checkWrite();
        return (E) store(object, new IdentityHashMap<>(), update);
    }

    void delete(Object object) {
        checkWrite();
        synchronized (this) {
            // A deleted object stays readable with its old field values; Realm throws
            // IllegalStateException when a deleted object's fields are read.
            table(object.getClass()).removeIf(o -> o == object);
        }
        synchronized (MANAGED) {
            MANAGED.remove(object);
            DELETED.add(object);
        }
        touched.add(object.getClass());
    }

    void deleteAll(Class<?> c) {
        checkWrite();
        for (Object o : all(c))
            delete(o);
        touched.add(c);
    }

    /**
     * A detached deep copy.
     */
    static Object detach(Object object, Map<Object, Object> done) {
        if (object == null)
            return null;
        Object copy = done.get(object);
        if (copy == null) {
            copy = newInstance(object.getClass());
            done.put(object, copy);
            copyFields(object, copy, v -> detach(v, done));
        }
        return copy;
    }

    static Object fieldValue(Object object, String name) {
        for (Field f : fields(object.getClass()))
            if (f.getName().equals(name))
                return get(f, object);
        throw new IllegalArgumentException("Invalid field name: '" + name + "'");
    }

    private void checkWrite() {
        if (!writeLock.isHeldByCurrentThread())
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
    }

    private List<Object> table(Class<?> c) {
        return tables.computeIfAbsent(c, k -> new ArrayList<>());
    }

    /**
     * Stores a copy of the object, its linked objects and list elements (each in its class's
     * table); with a primary key the stored object of that key is updated instead.
     */
    private Object store(Object object, Map<Object, Object> done, boolean update) {
        if (object == null || storeOf(object) == this)
            return object;
        Object stored = done.get(object);
        if (stored != null)
            return stored;
        Class<?> c = object.getClass();
        Object copy = newInstance(c);
        done.put(object, copy);
        copyFields(object, copy, v -> store(v, done, update));
        // With no primary key field an update just adds another copy; Realm's copyToRealmOrUpdate
        // throws IllegalArgumentException for such a class.
        Field key = null;
        for (Field f : fields(c))
            if (f.isAnnotationPresent(PrimaryKey.class))
                key = f;
        touched.add(c);
        synchronized (this) {
            List<Object> table = table(c);
            if (key != null)
                for (Object old : table)
                    if (Objects.equals(get(key, old), get(key, copy))) {
                        if (!update)
                            throw new RealmException("Primary key value already exists: " + get(key, copy));
                        copyFields(copy, old, UnaryOperator.identity());
                        done.put(object, old);
                        return old;
                    }
            table.add(copy);
        }
        synchronized (MANAGED) {
            MANAGED.put(copy, this);
        }
        // The copy is a plain object: setting its fields changes the stored data even outside a
        // transaction, and no listeners are called; Realm's managed objects throw
        // IllegalStateException then.
        return copy;
    }

    /**
     * Copies the stored fields, mapping linked objects and list elements through model; a null
     * list becomes an empty one, as Realm's lists are never null.
     */
    private static void copyFields(Object from, Object to, UnaryOperator<Object> model) {
        for (Field f : fields(from.getClass())) {
            Object v = get(f, from);
            if (v instanceof RealmModel) {
                v = model.apply(v);
            } else if (RealmList.class.isAssignableFrom(f.getType())) {
                RealmList<Object> list = new RealmList<>();
                if (v != null)
                    for (Object e : (List<?>) v)
                        list.add(e instanceof RealmModel ? model.apply(e) : e);
                v = list;
            }
            try {
                f.set(to, v);
            } catch (IllegalAccessException e) {
                throw new RealmException(f.toString(), e);
            }
        }
    }

    private static List<Field> fields(Class<?> c) {
        return FIELDS.computeIfAbsent(c, k -> {
            List<Field> list = new ArrayList<>();
            for (Class<?> t = k; t != RealmObject.class && t != Object.class; t = t.getSuperclass())
                for (Field f : t.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isAnnotationPresent(Ignore.class)) {
                        f.setAccessible(true);
                        list.add(f);
                    }
                }
            return list;
        });
    }

    private static Object get(Field f, Object object) {
        try {
            return f.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException(f.toString(), e);
        }
    }

    private static Object newInstance(Class<?> c) {
        try {
            java.lang.reflect.Constructor<?> constructor = c.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Cannot create " + c.getName(), e);
        }
    }
}

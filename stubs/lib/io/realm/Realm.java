// Stand-in for the Realm Java library (io.realm), an in-memory object store: only the members this app calls.
package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A handle on the process-wide in-memory store. Writes (copyToRealm, delete, deleteFromRealm) must happen
 * inside a write transaction; one transaction runs at a time (other threads wait). Closing a Realm in a
 * transaction cancels it: the store and the stored objects' fields go back to how they were at beginTransaction.
 */
public class Realm {

    private static Context applicationContext;
    private boolean inTransaction;
    private boolean closed;

    private Realm() {
    }

    public static synchronized void init(Context context) {
        applicationContext = context == null ? null : context.getApplicationContext();
    }

    /**
     * Returns a new handle on every call and never checks that init ran, unlike Realm, which
     * caches instances per thread and throws IllegalStateException when Realm.init was not called.
     */
    public static Realm getDefaultInstance() {
        return new Realm();
    }

    /** Closing a Realm in a transaction cancels the transaction. */
    public void close() {
        if (inTransaction) {
            inTransaction = false;
            if (Store.LOCK.getHoldCount() == 1) Store.rollback();
            Store.LOCK.unlock();
        }
        closed = true;
    }

    private void checkOpen() {
        // There is no thread check, so a handle works from any thread, unlike Realm, which throws
        // IllegalStateException when an instance is used off the thread that opened it.
        if (closed) throw new IllegalStateException("This Realm instance has already been closed.");
    }

    private void checkWrite() {
        checkOpen();
        if (!Store.LOCK.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    // ------------------------------------------------------------------ transactions

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) throw new IllegalStateException("The Realm is already in a write transaction.");
        Store.LOCK.lock();
        if (Store.LOCK.getHoldCount() == 1) Store.snapshot();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkOpen();
        if (!inTransaction) throw new IllegalStateException("Not in a write transaction.");
        inTransaction = false;
        if (Store.LOCK.getHoldCount() == 1) Store.dropSnapshot();
        Store.LOCK.unlock();
    }

    // ------------------------------------------------------------------ writes

    /** Stores a copy of the object and returns the stored copy. */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkWrite();
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        if (Store.contains(object)) return object;
        // There is no primary-key check, so an object whose @PrimaryKey value is already stored is
        // still inserted, unlike Realm, which throws RealmPrimaryKeyConstraintException.
        E copy = Store.copy(object);
        Store.insert(copy);
        return copy;
    }

    /** Detached copies: changing them does not change the store. */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        // Copies any object, managed or not, unlike Realm, which throws IllegalArgumentException
        // for objects that are not valid managed ones.
        checkOpen();
        List<E> out = new ArrayList<>();
        for (E e : objects) out.add(Store.copy(e));
        return out;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkWrite();
        for (RealmModel m : Store.all(clazz)) RealmObject.deleteFromRealm(m);
    }

    // ------------------------------------------------------------------ reads

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        // The class's stored objects are listed here, when where() is called, so objects inserted
        // before findAll() are not seen, unlike Realm, which runs the query when findAll() is
        // called.
        return new RealmQuery<>(clazz, Store.all(clazz));
    }

    /** The shared tables and the reflection helpers. */
    static final class Store {
        static final ReentrantLock LOCK = new ReentrantLock();
        private static final Map<Class<?>, List<RealmModel>> TABLES = new LinkedHashMap<>();
        private static Map<Class<?>, List<RealmModel>> savedTables;
        private static Map<RealmModel, Object[]> savedFields;
        private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

        private Store() {
        }

        static synchronized void insert(RealmModel obj) {
            List<RealmModel> t = TABLES.get(obj.getClass());
            if (t == null) TABLES.put(obj.getClass(), t = new ArrayList<>());
            t.add(obj);
        }

        static void remove(RealmModel obj) {
            if (!LOCK.isHeldByCurrentThread()) {
                throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
            }
            synchronized (Store.class) {
                List<RealmModel> t = TABLES.get(obj.getClass());
                if (t != null) {
                    for (int i = 0; i < t.size(); i++) {
                        if (t.get(i) == obj) {
                            t.remove(i);
                            return;
                        }
                    }
                }
            }
            throw new IllegalStateException("Object is not (or no longer) in the Realm.");
        }

        static synchronized boolean contains(RealmModel obj) {
            List<RealmModel> t = TABLES.get(obj.getClass());
            if (t != null) for (RealmModel m : t) if (m == obj) return true;
            return false;
        }

        @SuppressWarnings("unchecked")
        static synchronized <E> List<E> all(Class<E> clazz) {
            List<E> out = new ArrayList<>();
            for (Map.Entry<Class<?>, List<RealmModel>> e : TABLES.entrySet()) {
                if (clazz.isAssignableFrom(e.getKey())) for (RealmModel m : e.getValue()) out.add((E) m);
            }
            return out;
        }

        static synchronized void snapshot() {
            savedTables = new HashMap<>();
            savedFields = new IdentityHashMap<>();
            for (Map.Entry<Class<?>, List<RealmModel>> e : TABLES.entrySet()) {
                savedTables.put(e.getKey(), new ArrayList<>(e.getValue()));
                for (RealmModel m : e.getValue()) {
                    List<Field> fields = fields(m.getClass());
                    Object[] values = new Object[fields.size()];
                    for (int i = 0; i < values.length; i++) values[i] = get(fields.get(i), m);
                    savedFields.put(m, values);
                }
            }
        }

        static synchronized void dropSnapshot() {
            savedTables = null;
            savedFields = null;
        }

        static synchronized void rollback() {
            if (savedTables == null) return;
            TABLES.clear();
            TABLES.putAll(savedTables);
            for (List<RealmModel> t : TABLES.values()) {
                for (RealmModel m : t) if (m instanceof RealmObject) ((RealmObject) m).deleted = false;
            }
            for (Map.Entry<RealmModel, Object[]> e : savedFields.entrySet()) {
                List<Field> fields = fields(e.getKey().getClass());
                for (int i = 0; i < fields.size(); i++) set(fields.get(i), e.getKey(), e.getValue()[i]);
            }
            dropSnapshot();
        }

        /** The stored fields: non-static, non-transient, declared below RealmObject. */
        static synchronized List<Field> fields(Class<?> clazz) {
            List<Field> list = FIELDS.get(clazz);
            if (list == null) {
                list = new ArrayList<>();
                for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        int mod = f.getModifiers();
                        // Fields marked @Ignore are stored and copied here, unlike Realm, which
                        // skips them.
                        if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) continue;
                        f.setAccessible(true);
                        list.add(f);
                    }
                }
                FIELDS.put(clazz, list);
            }
            return list;
        }

        static Field field(Class<?> clazz, String name) {
            for (Field f : fields(clazz)) if (f.getName().equals(name)) return f;
            throw new IllegalArgumentException("Invalid field name '" + name + "' for " + clazz.getSimpleName());
        }

        static Object get(Field f, Object obj) {
            try {
                return f.get(obj);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        static void set(Field f, Object obj, Object value) {
            try {
                f.set(obj, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        static <E> E newInstance(Class<E> clazz) {
            try {
                java.lang.reflect.Constructor<E> c = clazz.getDeclaredConstructor();
                c.setAccessible(true);
                return c.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException(clazz + " needs a no-argument constructor", e);
            }
        }

        /** A copy of the stored fields; linked RealmObjects are copied too. */
        @SuppressWarnings("unchecked")
        static <E> E copy(E source) {
            if (source == null) return null;
            E target = newInstance((Class<E>) source.getClass());
            for (Field f : fields(source.getClass())) {
                Object v = get(f, source);
                set(f, target, v instanceof RealmModel ? copy(v) : v);
            }
            return target;
        }
    }
}

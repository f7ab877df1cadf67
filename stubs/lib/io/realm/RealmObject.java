// Stand-in for the Realm Java library (io.realm), an in-memory object store: only the members this app calls.
package io.realm;

/** Base of stored model classes. Objects returned by queries are the stored ones: setters change the store. */
public abstract class RealmObject implements RealmModel {
    transient boolean deleted;

    /** Removes this stored object (inside a write transaction). */
    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        Realm.Store.remove(object);
        if (object instanceof RealmObject) ((RealmObject) object).deleted = true;
    }

    /** False once deleted from the store. */
    public final boolean isValid() {
        return !deleted;
    }

    /** True while this object is in the store. */
    public final boolean isManaged() {
        return Realm.Store.contains(this);
    }

    public final boolean isLoaded() {
        return true;
    }
}

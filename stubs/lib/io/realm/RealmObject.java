// Stand-in for the Realm Java library (io.realm), an in-memory object store: only the members this app calls.
package io.realm;

/** Base of stored model classes. Objects returned by queries are the stored ones: setters change the store. */
public abstract class RealmObject implements RealmModel {
    transient boolean deleted;

    /** Removes this stored object (inside a write transaction). */
    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    static void deleteFromRealm(RealmModel object) {
        Realm.Store.remove(object);
        if (object instanceof RealmObject) ((RealmObject) object).deleted = true;
    }
}

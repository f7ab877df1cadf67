// Stand-in for the Realm Java library (io.realm), an in-memory object store: only the members this app calls.
package io.realm;

/** Marker of the classes Realm stores. */
public interface RealmModel {
}

// Stand-in for the Realm Java library (io.realm), an in-memory object store: only the members this app calls.
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The objects a query found, in order (a read-only list of the stored objects, taken when the query ran).
 * sort() returns a new sorted results object.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final Class<E> clazz;
    private final List<E> items;

    RealmResults(Class<E> clazz, List<E> items) {
        this.clazz = clazz;
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    public E first() {
        if (items.isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return items.get(0);
    }

    public E last() {
        if (items.isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return items.get(items.size() - 1);
    }

    public boolean isLoaded() {
        return true;
    }

    public boolean isValid() {
        return true;
    }

    /** A query over these results. */
    public RealmQuery<E> where() {
        return new RealmQuery<>(clazz, new ArrayList<>(items));
    }

    public RealmResults<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String field, Sort sort) {
        return sort(new String[]{field}, new Sort[]{sort});
    }

    public RealmResults<E> sort(String field1, Sort sort1, String field2, Sort sort2) {
        return sort(new String[]{field1, field2}, new Sort[]{sort1, sort2});
    }

    public RealmResults<E> sort(String[] fieldNames, final Sort[] sorts) {
        final Field[] fields = new Field[fieldNames.length];
        for (int i = 0; i < fields.length; i++) fields[i] = Realm.Store.field(clazz, fieldNames[i]);
        List<E> sorted = new ArrayList<>(items);
        Collections.sort(sorted, new Comparator<E>() {
            @Override
            public int compare(E a, E b) {
                for (int i = 0; i < fields.length; i++) {
                    int c = RealmQuery.compare(Realm.Store.get(fields[i], a), Realm.Store.get(fields[i], b));
                    if (c != 0) return sorts[i] == Sort.DESCENDING ? -c : c;
                }
                return 0;
            }
        });
        return new RealmResults<>(clazz, sorted);
    }

    /** Deletes these objects from the store (inside a write transaction). */
    public boolean deleteAllFromRealm() {
        if (items.isEmpty()) return false;
        for (E e : new ArrayList<>(items)) RealmObject.deleteFromRealm(e);
        items.clear();
        return true;
    }

    public void deleteFromRealm(int location) {
        RealmObject.deleteFromRealm(items.remove(location));
    }

    public boolean deleteFirstFromRealm() {
        if (items.isEmpty()) return false;
        deleteFromRealm(0);
        return true;
    }

    public boolean deleteLastFromRealm() {
        if (items.isEmpty()) return false;
        deleteFromRealm(items.size() - 1);
        return true;
    }
}

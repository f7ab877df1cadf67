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

    /** Sorted by the field's natural order (nulls first), reversed for Sort.DESCENDING. */
    public RealmResults<E> sort(String fieldName, final Sort sort) {
        final Field field = Realm.Store.field(clazz, fieldName);
        List<E> sorted = new ArrayList<>(items);
        Collections.sort(sorted, new Comparator<E>() {
            @Override
            public int compare(E a, E b) {
                int c = compareValues(Realm.Store.get(field, a), Realm.Store.get(field, b));
                return sort == Sort.DESCENDING ? -c : c;
            }
        });
        return new RealmResults<>(clazz, sorted);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        return ((Comparable) a).compareTo(b);
    }
}

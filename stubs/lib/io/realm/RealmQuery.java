// Stand-in for the Realm Java library (io.realm), an in-memory object store: only the members this app calls.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * A query over the stored objects of one class: conditions are ANDed, fields are read by reflection
 * (exact Java field names).
 */
public class RealmQuery<E extends RealmModel> {
    private interface Condition {
        boolean test(Object value);
    }

    private final Class<E> clazz;
    private final List<E> source;
    private final List<Field> fields = new ArrayList<>();
    private final List<Condition> conditions = new ArrayList<>();

    RealmQuery(Class<E> clazz, List<E> source) {
        this.clazz = clazz;
        this.source = source;
    }

    private RealmQuery<E> add(String fieldName, Condition c) {
        fields.add(Realm.Store.field(clazz, fieldName));
        conditions.add(c);
        return this;
    }

    public RealmQuery<E> equalTo(String field, final String value) {
        return add(field, new Condition() {
            @Override
            public boolean test(Object v) {
                return v == null ? value == null : v.equals(value);
            }
        });
    }

    public RealmResults<E> findAll() {
        List<E> out = new ArrayList<>();
        for (E e : source) if (matches(e)) out.add(e);
        return new RealmResults<>(clazz, out);
    }

    public RealmResults<E> findAllSorted(String field, Sort sort) {
        return findAll().sort(field, sort);
    }

    /** The first match, or null. */
    public E findFirst() {
        for (E e : source) if (matches(e)) return e;
        return null;
    }

    private boolean matches(E e) {
        if (e instanceof RealmObject && ((RealmObject) e).deleted) return false;
        for (int i = 0; i < conditions.size(); i++) {
            if (!conditions.get(i).test(Realm.Store.get(fields.get(i), e))) return false;
        }
        return true;
    }
}

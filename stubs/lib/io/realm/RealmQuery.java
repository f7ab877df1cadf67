// Stand-in for the Realm Java library (io.realm), an in-memory object store: only the members this app calls.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * A query over the stored objects of one class: conditions are ANDed, fields are read by reflection
 * (exact Java field names). Numbers compare by value across types.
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

    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return compare(a, b) == 0;
        return a == null ? b == null : a.equals(b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    private RealmQuery<E> eq(String field, final Object value, final boolean equal) {
        return add(field, new Condition() {
            @Override
            public boolean test(Object v) {
                return same(v, value) == equal;
            }
        });
    }

    private RealmQuery<E> cmp(String field, final Object value, final int sign, final boolean orEqual) {
        return add(field, new Condition() {
            @Override
            public boolean test(Object v) {
                if (v == null) return false;
                int c = compare(v, value);
                return c == 0 ? orEqual : Integer.signum(c) == sign;
            }
        });
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return eq(field, value, true);
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return eq(field, value, true);
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        return eq(field, value, true);
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return eq(field, value, true);
    }

    public RealmQuery<E> equalTo(String field, Double value) {
        return eq(field, value, true);
    }

    public RealmQuery<E> notEqualTo(String field, String value) {
        return eq(field, value, false);
    }

    public RealmQuery<E> notEqualTo(String field, Integer value) {
        return eq(field, value, false);
    }

    public RealmQuery<E> notEqualTo(String field, Long value) {
        return eq(field, value, false);
    }

    public RealmQuery<E> notEqualTo(String field, Boolean value) {
        return eq(field, value, false);
    }

    public RealmQuery<E> greaterThan(String field, long value) {
        return cmp(field, value, 1, false);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, long value) {
        return cmp(field, value, 1, true);
    }

    public RealmQuery<E> lessThan(String field, long value) {
        return cmp(field, value, -1, false);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, long value) {
        return cmp(field, value, -1, true);
    }

    public RealmQuery<E> isNull(String field) {
        return eq(field, null, true);
    }

    public RealmQuery<E> isNotNull(String field) {
        return eq(field, null, false);
    }

    public RealmQuery<E> contains(String field, final String value) {
        return add(field, new Condition() {
            @Override
            public boolean test(Object v) {
                return v != null && value != null && v.toString().contains(value);
            }
        });
    }

    public RealmQuery<E> beginsWith(String field, final String value) {
        return add(field, new Condition() {
            @Override
            public boolean test(Object v) {
                return v != null && value != null && v.toString().startsWith(value);
            }
        });
    }

    public RealmResults<E> findAll() {
        List<E> out = new ArrayList<>();
        for (E e : source) if (matches(e)) out.add(e);
        return new RealmResults<>(clazz, out);
    }

    public RealmResults<E> findAllSorted(String field) {
        return findAll().sort(field);
    }

    public RealmResults<E> findAllSorted(String field, Sort sort) {
        return findAll().sort(field, sort);
    }

    public RealmResults<E> findAllSorted(String[] fields, Sort[] sorts) {
        return findAll().sort(fields, sorts);
    }

    /** The first match, or null. */
    public E findFirst() {
        for (E e : source) if (matches(e)) return e;
        return null;
    }

    public long count() {
        long n = 0;
        for (E e : source) if (matches(e)) n++;
        return n;
    }

    private boolean matches(E e) {
        if (e instanceof RealmObject && !((RealmObject) e).isValid()) return false;
        for (int i = 0; i < conditions.size(); i++) {
            if (!conditions.get(i).test(Realm.Store.get(fields.get(i), e))) return false;
        }
        return true;
    }
}

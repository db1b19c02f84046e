// Stand-in for io.realm.RealmQuery (Realm Java): conditions on fields read by name (links as "a.b"), sort and limit.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class RealmQuery<E> {
    private final Realm realm;
    final Class<E> clazz;
    private final Collection<E> base;
    /** Conditions joined by AND within a group, and groups joined by or(), the way Realm binds them. */
    private final List<List<Predicate<Object>>> groups = new ArrayList<>();
    private String sortField;
    private Sort sortOrder;
    private long limit = -1;

    RealmQuery(Realm realm, Class<E> clazz, Collection<E> base) {
        this.realm = realm;
        this.clazz = clazz;
        this.base = base;
        groups.add(new ArrayList<>());
    }

    private RealmQuery<E> condition(String field, Object value) {
        if (clazz != null) {
            Realm.check(clazz, field);
        }
        groups.get(groups.size() - 1).add(row -> Realm.same(Realm.read(row, field), value));
        return this;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return condition(field, value);
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return condition(field, value);
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        return condition(field, value);
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return condition(field, value);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, long value) {
        if (clazz != null) {
            Realm.check(clazz, field);
        }
        groups.get(groups.size() - 1).add(row -> Realm.compare(Realm.read(row, field), value) <= 0);
        return this;
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String field, Sort order) {
        if (clazz != null) {
            Realm.check(clazz, field);
        }
        sortField = field;
        sortOrder = order;
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        // Any value is accepted here, and a negative one means no limit. Realm throws
        // IllegalArgumentException for a limit below 1.
        this.limit = limit;
        return this;
    }

    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        List<E> out = new ArrayList<>();
        for (Object row : new ArrayList<Object>(base != null ? base : Realm.table(clazz))) {
            for (List<Predicate<Object>> group : groups) {
                if (group.stream().allMatch(p -> p.test(row))) {
                    out.add((E) row);
                    break;
                }
            }
        }
        if (sortField != null) {
            Comparator<E> order = (a, b) -> Realm.compare(Realm.read(a, sortField), Realm.read(b, sortField));
            out.sort(sortOrder == Sort.DESCENDING ? order.reversed() : order);
        }
        return limit >= 0 && out.size() > limit ? new ArrayList<>(out.subList(0, (int) limit)) : out;
    }

    public long count() {
        return evaluate().size();
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, this, true);
    }

    public RealmResults<E> findAllAsync() {
        RealmResults<E> results = new RealmResults<>(realm, this, false);
        // Without a looper, load runs at once here, whereas Realm throws IllegalStateException for
        // an async query on such a thread.
        realm.load(results);
        return results;
    }

    public E findFirst() {
        List<E> rows = evaluate();
        return rows.isEmpty() ? null : rows.get(0);
    }
}

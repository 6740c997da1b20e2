// Stand-in for Realm (io.realm.RealmQuery): filters and sorts a class's stored objects.
package io.realm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {

    final Realm realm;
    final Class<E> clazz;
    private final List<Predicate<Object>> filters = new ArrayList<>();
    private Comparator<Object> order;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return equalTo(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String field, String value, Case casing) {
        // Ignoring case on a non-string field throws ClassCastException only at evaluation; Realm
        // rejects the type mismatch when the condition is added.
        return filter(field, v -> v == null ? value == null
                : casing == Case.SENSITIVE ? v.equals(value) : ((String) v).equalsIgnoreCase(value));
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return filter(field, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        return filter(field, v -> v == null ? value == null : value != null && ((Number) v).longValue() == value);
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return equalTo(field, value == null ? null : value.longValue());
    }

    public RealmQuery<E> contains(String field, String value) {
        return filter(field, v -> v != null && ((String) v).contains(value));
    }

    public RealmQuery<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    @SuppressWarnings("unchecked")
    public RealmQuery<E> sort(String field, Sort sort) {
        Comparator<Object> byField = Comparator.comparing(o -> (Comparable<Object>) RealmStore.fieldValue(o, field),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        order = sort == Sort.ASCENDING ? byField : byField.reversed();
        return this;
    }

    public E findFirst() {
        List<E> list = evaluate();
        return list.isEmpty() ? null : list.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this, false);
    }

    public RealmResults<E> findAllAsync() {
        return new RealmResults<>(this, true);
    }

    public long count() {
        return evaluate().size();
    }

    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        List<Object> rows = realm.store.all(clazz);
        rows.removeIf(o -> !filters.stream().allMatch(f -> f.test(o)));
        if (order != null)
            rows.sort(order);
        return (List<E>) (List<?>) rows;
    }

    private RealmQuery<E> filter(String field, Predicate<Object> test) {
        // A wrong field name fails only at evaluation, never on an empty table; Realm throws when
        // the condition is added.
        filters.add(o -> test.test(RealmStore.fieldValue(o, field)));
        return this;
    }
}

// In-memory stand-in for ObjectBox (io.objectbox 3.8.0), whose native library has no aarch64 build:
// collects the conditions of a query. Conditions are joined with AND; or() joins the previous
// condition and the next one with OR instead, as in ObjectBox.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.List;

public class QueryBuilder<T> {
    private final Box<T> box;
    /** All groups must match; within a group any one condition. */
    private final List<List<Condition>> groups = new ArrayList<>();
    private boolean orNext;

    public QueryBuilder(Box<T> box, long storeHandle, String entityName) {
        this.box = box;
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        return add(new Condition(property, true, value));
    }

    public QueryBuilder<T> notEqual(Property<T> property, long value) {
        return add(new Condition(property, false, value));
    }

    public QueryBuilder<T> equal(Property<T> property, boolean value) {
        return add(new Condition(property, true, value ? 1 : 0));
    }

    public QueryBuilder<T> or() {
        if (groups.isEmpty()) {
            throw new IllegalStateException("or() needs a condition before it");
        }
        // A repeated or() is accepted here; ObjectBox throws.
        orNext = true;
        return this;
    }

    public Query<T> build() {
        // A trailing or() is ignored here; ObjectBox's build throws.
        return new Query<>(box, groups);
    }

    private QueryBuilder<T> add(Condition condition) {
        if (orNext) {
            groups.get(groups.size() - 1).add(condition);
            orNext = false;
        } else {
            List<Condition> group = new ArrayList<>();
            group.add(condition);
            groups.add(group);
        }
        return this;
    }

    /** property == value (or !=); booleans are compared as 1 and 0. The value is a query parameter. */
    static final class Condition {
        final Property<?> property;
        final boolean equal;
        long value;

        Condition(Property<?> property, boolean equal, long value) {
            this.property = property;
            this.equal = equal;
            this.value = value;
        }
    }
}

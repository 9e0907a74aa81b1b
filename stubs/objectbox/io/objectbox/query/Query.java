// In-memory stand-in for ObjectBox (io.objectbox 3.8.0), whose native library has no aarch64 build:
// a built query. It runs over the box's objects (in id order), reading the fields named by the
// condition properties, and re-runs for subscribers whenever the box changes.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;
import io.objectbox.reactive.DataObserver;
import io.objectbox.reactive.DataPublisher;
import io.objectbox.reactive.DataSubscription;
import io.objectbox.reactive.SubscriptionBuilder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every call to find, findFirst, count or remove loads all of the box's objects through
 * box.getAll() and tests each one in Java, whereas ObjectBox runs queries in its native store;
 * here count and findFirst also build the whole result list first, unlike ObjectBox, which does
 * not hand count the matching objects.
 */
public class Query<T> {
    private final Box<T> box;
    private final List<List<QueryBuilder.Condition>> groups;
    private final Map<String, Field> fields = new HashMap<>();

    Query(Box<T> box, List<List<QueryBuilder.Condition>> groups) {
        this.box = box;
        this.groups = groups;
    }

    public synchronized List<T> find() {
        List<T> result = new ArrayList<>();
        for (T entity : box.getAll()) {
            if (matches(entity)) {
                result.add(entity);
            }
        }
        return result;
    }

    public T findFirst() {
        List<T> result = find();
        return result.isEmpty() ? null : result.get(0);
    }

    public long count() {
        return find().size();
    }

    public long remove() {
        List<T> found = find();
        for (T entity : found) {
            box.remove(entity);
        }
        return found.size();
    }

    /** Sets the value of the conditions on this property. */
    public synchronized Query<T> setParameter(Property<?> property, boolean value) {
        boolean found = false;
        for (List<QueryBuilder.Condition> group : groups) {
            for (QueryBuilder.Condition condition : group) {
                if (condition.property == property) {
                    condition.value = value ? 1 : 0;
                    found = true;
                }
            }
        }
        if (!found) {
            throw new IllegalArgumentException("The query has no condition on " + property.name);
        }
        return this;
    }

    /** The observer gets the results now and again after every change to the box. */
    public SubscriptionBuilder<List<T>> subscribe() {
        return new SubscriptionBuilder<>(new DataPublisher<List<T>>() {
            private final Map<DataObserver<List<T>>, DataSubscription> running = new HashMap<>();

            @Override
            public synchronized void subscribe(DataObserver<List<T>> observer, Object param) {
                running.put(observer, box.getStore().subscribe(box.getEntityClass())
                        .observer(entityClass -> observer.onData(find())));
            }

            @Override
            public synchronized void unsubscribe(DataObserver<List<T>> observer, Object param) {
                DataSubscription subscription = running.remove(observer);
                if (subscription != null) {
                    subscription.cancel();
                }
            }
        }, null);
    }

    private boolean matches(T entity) {
        for (List<QueryBuilder.Condition> group : groups) {
            boolean any = false;
            for (QueryBuilder.Condition condition : group) {
                Object value = valueOf(entity, condition.property.name);
                Long number = value instanceof Boolean ? Long.valueOf((Boolean) value ? 1 : 0)
                        : value instanceof Number ? Long.valueOf(((Number) value).longValue()) : null;
                boolean same = number != null && number == condition.value;
                if (same == condition.equal) {
                    any = true;
                    break;
                }
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    private Object valueOf(T entity, String name) {
        try {
            Field field = fields.get(name);
            if (field == null) {
                for (Class<?> c = entity.getClass(); c != null && field == null; c = c.getSuperclass()) {
                    try {
                        field = c.getDeclaredField(name);
                    } catch (NoSuchFieldException ignored) {
                        // look in the superclass
                    }
                }
                if (field == null) {
                    throw new IllegalStateException("No field " + name + " in " + entity.getClass());
                }
                field.setAccessible(true);
                fields.put(name, field);
            }
            return field.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}

// In-memory stand-in for ObjectBox (io.objectbox 3.8.0), whose native library has no aarch64 build:
// the objects of one entity class, kept as rows of property values (id -> property id -> value).
// put goes through the generated cursor, which also sets the assigned id on the entity; get and
// getAll build fresh entities from the rows, setting the fields named by the *_ properties.
package io.objectbox;

import io.objectbox.query.QueryBuilder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;
    private final TreeMap<Long, Map<Integer, Object>> rows = new TreeMap<>();
    private long lastId;
    private Cursor<T> writer;
    private Field[] fields;

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
    }

    public T get(long id) {
        synchronized (store) {
            Map<Integer, Object> row = rows.get(id);
            return row == null ? null : read(id, row);
        }
    }

    /** All objects, in id order. */
    public List<T> getAll() {
        synchronized (store) {
            List<T> all = new ArrayList<>(rows.size());
            for (Map.Entry<Long, Map<Integer, Object>> row : rows.entrySet()) {
                all.add(read(row.getKey(), row.getValue()));
            }
            return all;
        }
    }

    public long count() {
        synchronized (store) {
            return rows.size();
        }
    }

    /** Inserts (id 0: a new id is assigned and set on the entity) or overwrites the object with that id. */
    public long put(T entity) {
        long id;
        synchronized (store) {
            id = writer().put(entity);
        }
        store.changed(info.getEntityClass());
        return id;
    }

    public void put(Collection<T> entities) {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        synchronized (store) {
            for (T entity : entities) {
                writer().put(entity);
            }
        }
        store.changed(info.getEntityClass());
    }

    public boolean remove(long id) {
        boolean removed;
        synchronized (store) {
            removed = rows.remove(id) != null;
        }
        if (removed) {
            store.changed(info.getEntityClass());
        }
        return removed;
    }

    public boolean remove(T entity) {
        return remove(info.getIdGetter().getId(entity));
    }

    public void removeAll() {
        synchronized (store) {
            rows.clear();
        }
        store.changed(info.getEntityClass());
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this, 0, info.getDbName());
    }

    public BoxStore getStore() {
        return store;
    }

    public Class<T> getEntityClass() {
        return info.getEntityClass();
    }

    /** Called by the cursor (store lock held) with the collected values of one put. */
    long write(long id, Map<Integer, Object> row) {
        if (id == 0) {
            id = ++lastId;
        } else {
            lastId = Math.max(lastId, id);
        }
        rows.put(id, row);
        return id;
    }

    private Cursor<T> writer() {
        if (writer == null) {
            writer = info.getCursorFactory().createCursor(new Transaction(), Cursor.newHandle(), store);
        }
        return writer;
    }

    private T read(long id, Map<Integer, Object> row) {
        Property<T>[] properties = info.getAllProperties();
        try {
            if (fields == null) {
                fields = new Field[properties.length];
                for (int i = 0; i < properties.length; i++) {
                    fields[i] = findField(info.getEntityClass(), properties[i].name);
                }
            }
            java.lang.reflect.Constructor<T> constructor = info.getEntityClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            T entity = constructor.newInstance();
            for (int i = 0; i < properties.length; i++) {
                Object value = properties[i].isId ? Long.valueOf(id) : row.get(properties[i].id);
                Field field = fields[i];
                Class<?> type = field.getType();
                if (type == long.class) {
                    field.setLong(entity, value == null ? 0 : ((Number) value).longValue());
                } else if (type == int.class) {
                    field.setInt(entity, value == null ? 0 : ((Number) value).intValue());
                } else if (type == boolean.class) {
                    field.setBoolean(entity, value != null && ((Number) value).longValue() != 0);
                } else {
                    field.set(entity, value); // String, or null when it was stored as null
                }
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + info.getEntityName() + " " + id, e);
        }
    }

    private static Field findField(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(type.getName() + "." + name);
    }
}

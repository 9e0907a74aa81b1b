// In-memory stand-in for ObjectBox (io.objectbox 3.8.0), whose native library has no aarch64 build:
// base of the generated *Cursor classes. Their put(entity) hands the property values to the static
// collect* methods, keyed by property id; the last call of a put (flag 2) stores the collected values
// in the Box and returns the entity's id (a new one when the id is 0).
package io.objectbox;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public abstract class Cursor<T> {
    private static final int PUT_FLAG_FIRST = 1;
    private static final int PUT_FLAG_COMPLETE = 2;
    private static final AtomicLong lastHandle = new AtomicLong();
    /** The collect* methods only get the cursor handle, so every cursor is found by it here. */
    private static final Map<Long, Cursor<?>> byHandle = new ConcurrentHashMap<>();

    protected final long cursor;
    private final EntityInfo<T> entityInfo;
    private final BoxStore store;
    private final Map<Integer, Object> values = new HashMap<>();

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.store = boxStore;
        byHandle.put(cursor, this);
    }

    static long newHandle() {
        return lastHandle.incrementAndGet();
    }

    protected abstract long getId(T entity);

    public abstract long put(T entity);

    /** Pairs of property id and value; an id of 0 marks an absent (null) value. */
    private static long collect(long handle, long id, int flags, Object... idsAndValues) {
        Cursor<?> cursor = byHandle.get(handle);
        if ((flags & PUT_FLAG_FIRST) != 0) {
            cursor.values.clear();
        }
        for (int i = 0; i < idsAndValues.length; i += 2) {
            int propertyId = (Integer) idsAndValues[i];
            if (propertyId != 0) {
                cursor.values.put(propertyId, idsAndValues[i + 1]);
            }
        }
        if ((flags & PUT_FLAG_COMPLETE) == 0) {
            return 0; // more collect calls follow for this entity
        }
        Map<Integer, Object> row = new HashMap<>(cursor.values);
        cursor.values.clear();
        return cursor.store.boxFor(cursor.entityInfo.getEntityClass()).write(id, row);
    }

    /**
     * Native in ObjectBox; here each variant forwards to the map-based collect above.
     */
    protected static long collect313311(long cursor, long id, int flags,
                                        int idStr1, String str1, int idStr2, String str2,
                                        int idStr3, String str3, int idBytes, byte[] bytes,
                                        int idLong1, long long1, int idLong2, long long2,
                                        int idLong3, long long3, int idInt1, int int1,
                                        int idInt2, int int2, int idInt3, int int3,
                                        int idFloat, float float1, int idDouble, double double1) {
        return collect(cursor, id, flags, idStr1, str1, idStr2, str2, idStr3, str3, idBytes, bytes,
                idLong1, long1, idLong2, long2, idLong3, long3, idInt1, int1, idInt2, int2,
                idInt3, int3, idFloat, float1, idDouble, double1);
    }

    protected static long collect400000(long cursor, long id, int flags,
                                        int idStr1, String str1, int idStr2, String str2,
                                        int idStr3, String str3, int idStr4, String str4) {
        return collect(cursor, id, flags, idStr1, str1, idStr2, str2, idStr3, str3, idStr4, str4);
    }

    protected static long collect004000(long cursor, long id, int flags,
                                        int idLong1, long long1, int idLong2, long long2,
                                        int idLong3, long long3, int idLong4, long long4) {
        return collect(cursor, id, flags, idLong1, long1, idLong2, long2, idLong3, long3,
                idLong4, long4);
    }
}

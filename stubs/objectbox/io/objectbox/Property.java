// In-memory stand-in for ObjectBox (io.objectbox 3.8.0), whose native library has no aarch64 build:
// one stored property of an entity. The stand-in keeps values by the property id and maps them back
// onto the entity field of the same name.
package io.objectbox;

public class Property<ENTITY> {
    /** The stored property id (not the position in the entity). */
    public final int id;
    /** The name of the entity field. */
    public final String name;
    public final boolean isId;

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name) {
        this(entity, ordinal, id, type, name, false, name);
    }

    /**
     * Unlike ObjectBox, ordinal, type and dbName are dropped.
     */
    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name,
                    boolean isId, String dbName) {
        this.id = id;
        this.name = name;
        this.isId = isId;
    }
}

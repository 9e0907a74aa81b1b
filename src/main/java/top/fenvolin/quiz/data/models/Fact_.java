/*
 * Holds the Fact entity's schema for ObjectBox: name, entity id 1, the Fact class, a cursor
 * factory, and three Property objects whose schema ids FactCursor reads when writing. The getters
 * return these shared static objects, so every call hands back the same instances. __INSTANCE is
 * declared before the Property fields because static fields initialise in order and each Property
 * takes it.
 */
package top.fenvolin.quiz.data.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Fact".
 */
public final class Fact_ implements EntityInfo<Fact> {
    public static final String __DB_NAME = "Fact";
    public static final int __ENTITY_ID = 1;
    public static final String __ENTITY_NAME = "Fact";
    public static final Class<Fact> __ENTITY_CLASS = Fact.class;
    public static final CursorFactory<Fact> __CURSOR_FACTORY = new FactCursor.Factory();
    static final FactIdGetter __ID_GETTER = new FactIdGetter();
    public static final Fact_ __INSTANCE = new Fact_();
    public static final Property<Fact>
            id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<Fact> fact = new Property<>(__INSTANCE, 1, 2, String.class, "fact");
    /**
     * Position and schema id line up here (0/1, 1/2 and 2/3), unlike in Category_.
     */
    public static final Property<Fact>
            displayed = new Property<>(__INSTANCE, 2, 3, int.class, "displayed");
    public static final Property<Fact>[] __ALL_PROPERTIES = new Property[]{
            id,
            fact,
            displayed
    };
    /**
     * getIdProperty returns this field, and it is the same object as the first entry of
     * __ALL_PROPERTIES.
     */
    public static final Property<Fact> __ID_PROPERTY = id;

    public String getDbName() {
        return __DB_NAME;
    }

    public int getEntityId() {
        return __ENTITY_ID;
    }

    public Property<Fact>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<Fact> getIdProperty() {
        return __ID_PROPERTY;
    }

    public CursorFactory<Fact> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public IdGetter<Fact> getIdGetter() {
        return __ID_GETTER;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    public Class<Fact> getEntityClass() {
        return __ENTITY_CLASS;
    }

    static final class FactIdGetter implements IdGetter<Fact> {
        @Override
        public long getId(Fact object) {
            return object.getId();
        }
    }
}

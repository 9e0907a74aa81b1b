/*
 * Describes the Category entity's schema to ObjectBox: its database name, entity id, class, cursor
 * factory and one Property per field. Each Property carries the field's position in the property
 * array and its schema id. CategoryCursor reads those schema ids when it writes, and the store
 * reaches everything through the EntityInfo getters, which return the same static objects on every
 * call. Static fields initialise in declaration order, so __INSTANCE has to exist before the
 * Property fields that take it.
 */
package top.fenvolin.quiz.data.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Category".
 */
public final class Category_ implements EntityInfo<Category> {
    public static final String __DB_NAME = "Category";
    public static final int __ENTITY_ID = 3;
    public static final String __ENTITY_NAME = "Category";
    public static final Class<Category> __ENTITY_CLASS = Category.class;
    public static final CursorFactory<Category> __CURSOR_FACTORY = new CategoryCursor.Factory();
    static final CategoryIdGetter __ID_GETTER = new CategoryIdGetter();
    public static final Category_ __INSTANCE = new Category_();
    /**
     * The second and third arguments are the position in __ALL_PROPERTIES and the schema id, and
     * they differ for several fields; for example, order sits at position 4 but has id 7, and time
     * sits at 6 with id 4.
     */
    public static final Property<Category>
            id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<Category>
            title = new Property<>(__INSTANCE, 1, 2, String.class, "title");
    public static final Property<Category> image = new Property<>(__INSTANCE, 2, 3, String.class, "image");
    public static final Property<Category> parent = new Property<>(__INSTANCE, 3, 5, long.class, "parent");
    public static final Property<Category> order = new Property<>(__INSTANCE, 4, 7, int.class, "order");
    public static final Property<Category> hasChildren = new Property<>(__INSTANCE, 5, 6, boolean.class, "hasChildren");
    public static final Property<Category> time = new Property<>(__INSTANCE, 6, 4, int.class, "time");
    /**
     * The array order follows the position argument, 0 to 6, not the schema id.
     */
    public static final Property<Category>[] __ALL_PROPERTIES = new Property[]{
            id,
            title,
            image,
            parent,
            order,
            hasChildren,
            time
    };
    public static final Property<Category> __ID_PROPERTY = id;

    public String getDbName() {
        return __DB_NAME;
    }

    public int getEntityId() {
        return __ENTITY_ID;
    }

    public Property<Category>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<Category> getIdProperty() {
        return __ID_PROPERTY;
    }

    public CursorFactory<Category> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public IdGetter<Category> getIdGetter() {
        return __ID_GETTER;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    public Class<Category> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * Gives the store each Category's id through the entity's own getter.
     */
    static final class CategoryIdGetter implements IdGetter<Category> {
        @Override
        public long getId(Category object) {
            return object.getId();
        }
    }
}

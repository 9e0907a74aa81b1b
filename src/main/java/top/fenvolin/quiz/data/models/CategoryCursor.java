/*
 * Writes Category entities into an ObjectBox store. put reads each field, pairs it with its
 * property id taken from Category_, and passes them all in one native collect call that returns
 * the stored id. That id is then set back on the entity. getId reads the id through the getter
 * shared with Category_, and the nested Factory lets the store create this cursor for a
 * transaction.
 */
package top.fenvolin.quiz.data.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "Category". ID property is "id".
 */
public final class CategoryCursor extends Cursor<Category> {
    private final static Category_.CategoryIdGetter ID_GETTER = Category_.__ID_GETTER;

    private final static int __ID_title = Category_.title.id;
    private final static int __ID_image = Category_.image.id;
    private final static int __ID_parent = Category_.parent.id;
    private final static int __ID_order = Category_.order.id;
    private final static int __ID_hasChildren = Category_.hasChildren.id;
    private final static int __ID_time = Category_.time.id;

    public CategoryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Category_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Category entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Category entity) {
        String title = entity.getTitle();
        // A zero property id marks the slot as unused, so a null title goes to the collect call
        // with no id attached; the image line below follows the same rule.
        int __id1 = title != null ? __ID_title : 0;
        String image = entity.getImage();
        int __id2 = image != null ? __ID_image : 0;

        // Only title and image use string slots, and the other string pairs are zeroed;
        // hasChildren goes into an integer slot as 1 or 0.
        long id = collect313311(this.cursor, entity.getId(),
                3, __id1, title, __id2, image,
                0, null, 0, null, __ID_parent,
                entity.getParent(), __ID_order,
                entity.getOrder(), __ID_time, entity.getTime(), __ID_hasChildren, entity.getHasChildren() ? 1 : 0,
                0, 0, 0, 0,
                0, 0, 0, 0);
        // Writing the returned id back means an entity put with id 0 carries the store's new id
        // afterwards, so a later put updates that row instead of adding another.
        entity.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<Category> {
        @Override
        public Cursor<Category> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CategoryCursor(tx, cursor, boxStore);
        }
    }
}

/*
 * Stores Fact entities: put passes the fact text and the displayed count, each with its property
 * id from Fact_, into one native collect call, then sets the returned id on the entity.
 */
package top.fenvolin.quiz.data.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "Fact". ID property is "id".
 */
public final class FactCursor extends Cursor<Fact> {
    private final static Fact_.FactIdGetter ID_GETTER = Fact_.__ID_GETTER;

    private final static int __ID_fact = Fact_.fact.id;
    private final static int __ID_displayed = Fact_.displayed.id;

    public FactCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Fact_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Fact entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Fact entity) {
        String fact = entity.getFact();
        // A null fact text gets property id 0, so its slot is passed as unused.
        int __id1 = fact != null ? __ID_fact : 0;

        // Only the first string slot and one integer slot carry property ids here; every other
        // pair is zero.
        long id = collect313311(this.cursor, entity.getId(),
                3, __id1, fact, 0, null,
                0, null, 0, null, __ID_displayed, entity.getDisplayed(),
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0);
        // An entity put with id 0 receives the store's new id here, so putting it again updates
        // it.
        entity.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<Fact> {
        @Override
        public Cursor<Fact> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new FactCursor(tx, cursor, boxStore);
        }
    }
}

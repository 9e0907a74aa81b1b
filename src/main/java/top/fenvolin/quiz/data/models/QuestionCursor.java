/*
 * Writes Question entities into an ObjectBox store. Question_ supplies the property ids and the id
 * getter. put() sends the entity's fields to the native cursor in three batches and then copies
 * the id the store returns back onto the entity. The nested Factory, which Question_ exposes as
 * its cursor factory, is how instances are built.
 */
package top.fenvolin.quiz.data.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link Question}. Used internally by ObjectBox.
 */
public final class QuestionCursor extends Cursor<Question> {
    private final static Question_.QuestionIdGetter ID_GETTER = Question_.__ID_GETTER;

    /**
     * Each constant is the property id taken from Question_, which is the third Property argument
     * and not the position; variantA, for example, is 10 although it sits at position 3.
     */
    private final static int __ID_question = Question_.question.id;
    private final static int __ID_answer = Question_.answer.id;
    private final static int __ID_variantA = Question_.variantA.id;
    private final static int __ID_variantB = Question_.variantB.id;
    private final static int __ID_variantC = Question_.variantC.id;
    private final static int __ID_fact = Question_.fact.id;
    private final static int __ID_category = Question_.category.id;
    private final static int __ID_image = Question_.image.id;
    private final static int __ID_wiki = Question_.wiki.id;
    private final static int __ID_favourite = Question_.favourite.id;
    private final static int __ID_answered = Question_.answered.id;

    @SuppressWarnings("unused")
    public QuestionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Question_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Question entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Question entity) {
        String question = entity.getQuestion();
        // A null string gets property id 0, so the collect call skips that slot and the null is
        // not written.
        int __id2 = question != null ? __ID_question : 0;
        String answer = entity.getAnswer();
        int __id3 = answer != null ? __ID_answer : 0;
        String variantA = entity.getVariantA();
        int __id10 = variantA != null ? __ID_variantA : 0;
        String variantB = entity.getVariantB();
        int __id11 = variantB != null ? __ID_variantB : 0;
        // Strings go four per call. This first call passes flag 1 to start the put and key 0,
        // because the id is only given on the last call.
        collect400000(cursor, 0, 1,
                __id2, question, __id3, answer, __id10, variantA, __id11, variantB);
        String variantC = entity.getVariantC();
        int __id12 = variantC != null ? __ID_variantC : 0;
        String fact = entity.getFact();
        int __id4 = fact != null ? __ID_fact : 0;
        String image = entity.getImage();
        int __id6 = image != null ? __ID_image : 0;
        String wiki = entity.getWiki();
        int __id7 = wiki != null ? __ID_wiki : 0;
        // This middle batch uses flag 0 and carries the other four strings.
        collect400000(cursor, 0, 0,
                __id12, variantC, __id4, fact, __id6, image, __id7, wiki);
        long id = entity.getId();
        // The final call, with flag 2, completes the put. It carries the long fields and favourite
        // stored as 1 or 0, and fills the unused fourth slot with id 0 and value 0. It returns the
        // stored id, which is newly assigned when the entity's id is 0.
        long __assignedId = collect004000(cursor, id, 2, __ID_category, entity.getCategory(),
                __ID_answered, entity.getAnswered(),
                __ID_favourite, entity.getFavourite() ? 1 : 0, 0, 0);
        // Writing the id back means a later put of the same object updates its row instead of
        // inserting another.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @SuppressWarnings("unused")
    static final class Factory implements CursorFactory<Question> {
        @Override
        public Cursor<Question> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new QuestionCursor(tx, cursor, boxStore);
        }
    }
}

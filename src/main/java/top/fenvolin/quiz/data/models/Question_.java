/*
 * Describes the stored Question entity to ObjectBox. It names the entity and gives its entity id,
 * and it declares one Property per field, which queries use as criteria and QuestionCursor uses
 * for property ids. It also passes the cursor factory and the id getter to the library through the
 * EntityInfo methods. Every getter returns one of the static objects, so all callers share the
 * same description.
 */
package top.fenvolin.quiz.data.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Meta info class describing the persistable entity "Question".
 * These can be used as criteria in ObjectBox queries.
 */
public final class Question_ implements EntityInfo<Question> {

    public static final String __DB_NAME = "Question";
    public static final int __ENTITY_ID = 2;
    public static final String __ENTITY_NAME = "Question";
    public static final Class<Question> __ENTITY_CLASS = Question.class;
    public static final CursorFactory<Question> __CURSOR_FACTORY = new QuestionCursor.Factory();
    static final QuestionIdGetter __ID_GETTER = new QuestionIdGetter();
    /**
     * __INSTANCE has to be set before the Property fields below, since static fields are
     * initialised in textual order and each Property receives it; declared lower down, they would
     * get null.
     */
    public final static Question_ __INSTANCE = new Question_();

    /**
     * The arguments are owner, position in __ALL_PROPERTIES, property id, type and name, and id is
     * also flagged as the id property with database name "id". Position and id differ: favourite
     * is at position 10 with id 8.
     */
    public final static Property<Question> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<Question> question = new Property<>(__INSTANCE, 1, 2, String.class, "question");

    public final static Property<Question> answer = new Property<>(__INSTANCE, 2, 3, String.class, "answer");

    public final static Property<Question> variantA = new Property<>(__INSTANCE, 3, 10, String.class, "variantA");

    public final static Property<Question> variantB = new Property<>(__INSTANCE, 4, 11, String.class, "variantB");

    public final static Property<Question> variantC = new Property<>(__INSTANCE, 5, 12, String.class, "variantC");

    public final static Property<Question> fact = new Property<>(__INSTANCE, 6, 4, String.class, "fact");

    public final static Property<Question> category = new Property<>(__INSTANCE, 7, 13, long.class, "category");

    public final static Property<Question> image = new Property<>(__INSTANCE, 8, 6, String.class, "image");

    public final static Property<Question> wiki = new Property<>(__INSTANCE, 9, 7, String.class, "wiki");

    public final static Property<Question> favourite = new Property<>(__INSTANCE, 10, 8, boolean.class, "favourite");

    public final static Property<Question> answered = new Property<>(__INSTANCE, 11, 9, long.class, "answered");

    /**
     * The order here follows each Property's position argument, 0 through 11, so index and
     * position agree.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Question>[] __ALL_PROPERTIES = new Property[]{
        id,
        question,
        answer,
        variantA,
        variantB,
        variantC,
        fact,
        category,
        image,
        wiki,
        favourite,
        answered
    };

    public final static Property<Question> __ID_PROPERTY = id;

    @Override
    public Property<Question>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<Question> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<Question> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public IdGetter<Question> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<Question> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Reads the id straight from the entity, and QuestionCursor.getId delegates to this getter.
     */
    static final class QuestionIdGetter implements IdGetter<Question> {
        @Override
        public long getId(Question entity) {
            return entity.getId();
        }
    }
}

/*
 * Assembles the store's schema and registers the four entity descriptors. builder() encodes the
 * model through getModel, then attaches Category_, Fact_, NativeAds_ and Question_ so the store
 * can map each class to its cursor. getModel declares each entity and its properties with paired
 * numeric and long ids and returns the encoded bytes. The numeric ids set here must agree with the
 * ones the underscore classes hold, because the cursors pass those ids when writing; for example,
 * Category's order is property 7 both here and in Category_.
 */
package top.fenvolin.quiz.data.models;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {
    /**
     * Returns the builder before any store is built, so callers can add settings first.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(Category_.__INSTANCE);
        builder.entity(Fact_.__INSTANCE);
        builder.entity(NativeAds_.__INSTANCE);
        builder.entity(Question_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The highest entity id in the model is 4, for NativeAds, and this pair repeats the id and
        // long value given in buildEntityNativeAds.
        modelBuilder.lastEntityId(4, 8547283868331484820L);
        modelBuilder.lastIndexId(0, 0);
        modelBuilder.lastRelationId(0, 0);
        // These steps run one after another on the same builder, so each entity is closed with entityDone()
        // before the next one begins.
        buildEntityCategory(modelBuilder);
        buildEntityFact(modelBuilder);
        buildEntityNativeAds(modelBuilder);
        buildEntityQuestion(modelBuilder);
        // build() encodes only what has been declared so far, so all four entities must be
        // finished before this call.
        return modelBuilder.build();
    }

    private static void buildEntityCategory(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Category");
        // lastPropertyId names the highest property id with its long value: 7, which belongs to
        // order below, not time (id 4), which is listed last.
        entityBuilder.id(3, 5702320334560347950L).lastPropertyId(7, 789714692507293117L);
        entityBuilder.flags(1);
        // property() takes a name and a type code, and flags() takes a bit set. Every id property
        // here uses type 6 with flags 129, the numeric and boolean fields share flags 4, and the
        // strings (type 9) set no flags.
        entityBuilder.property("id", 6).id(1, 4512537969185332023L).flags(129);
        entityBuilder.property("title", 9).id(2, 7591309767090371743L);
        entityBuilder.property("image", 9).id(3, 5714476237372460754L);
        entityBuilder.property("parent", 6).id(5, 3789800323135813908L).flags(4);
        entityBuilder.property("order", 5).id(7, 789714692507293117L).flags(4);
        entityBuilder.property("hasChildren", 1).id(6, 3998479592042594038L).flags(4);
        entityBuilder.property("time", 5).id(4, 3637867566336909027L).flags(4);
        entityBuilder.entityDone();
    }

    private static void buildEntityFact(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Fact");
        // Fact's highest property id is 3, the displayed field, with the same long value given
        // there.
        entityBuilder.id(1, 4854661365480553965L).lastPropertyId(3, 217212530097195414L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2505267651439783863L).flags(129);
        entityBuilder.property("fact", 9).id(2, 1746729816580219431L);
        entityBuilder.property("displayed", 5).id(3, 217212530097195414L).flags(4);
        entityBuilder.entityDone();
    }

    private static void buildEntityNativeAds(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("NativeAds");
        // NativeAds lists properties 1 to 11 in id order, and lastPropertyId repeats the values
        // given to signatureTime.
        entityBuilder.id(4, 8547283868331484820L).lastPropertyId(11, 1856057022616631563L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 8188635351823241550L).flags(129);
        entityBuilder.property("text", 9).id(2, 4756251047510203310L);
        entityBuilder.property("url", 9).id(3, 1338519738215362532L);
        entityBuilder.property("packageName", 9).id(4, 202274506983723411L);
        entityBuilder.property("image", 9).id(5, 6740177681149408146L);
        entityBuilder.property("screen", 9).id(6, 8781430100564541950L);
        entityBuilder.property("order", 5).id(7, 3651110097709359683L).flags(4);
        entityBuilder.property("updatedAt", 6).id(8, 4207272225144079736L).flags(4);
        entityBuilder.property("turnedOn", 1).id(9, 8030580495064785712L).flags(4);
        entityBuilder.property("calledTimes", 5).id(10, 6016979334774219048L).flags(4);
        entityBuilder.property("signatureTime", 6).id(11, 1856057022616631563L).flags(4);
        entityBuilder.entityDone();
    }

    private static void buildEntityQuestion(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Question");
        // Question's property ids do not follow the listing order: the variants take 10 to 12,
        // category takes 13, which is the highest, and no property uses 5.
        entityBuilder.id(2, 8505715651498357635L).lastPropertyId(13, 7414861793302960963L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1708931959103437689L).flags(129);
        entityBuilder.property("question", 9).id(2, 7089390847054255631L);
        entityBuilder.property("answer", 9).id(3, 8566349587533405122L);
        entityBuilder.property("variantA", 9).id(10, 6615724022291771720L);
        entityBuilder.property("variantB", 9).id(11, 7712235567806875094L);
        entityBuilder.property("variantC", 9).id(12, 5775476769350055814L);
        entityBuilder.property("fact", 9).id(4, 2441485453872389350L);
        entityBuilder.property("category", 6).id(13, 7414861793302960963L).flags(4);
        entityBuilder.property("image", 9).id(6, 4016302772733787856L);
        entityBuilder.property("wiki", 9).id(7, 521432570246678095L);
        entityBuilder.property("favourite", 1).id(8, 1861766538736864952L).flags(4);
        entityBuilder.property("answered", 6).id(9, 2784871638284021531L).flags(4);
        entityBuilder.entityDone();
    }
}

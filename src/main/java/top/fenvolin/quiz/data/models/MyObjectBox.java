package top.fenvolin.quiz.data.models;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * The builder registers all four entities. Each one must also be described in getModel with the
 * same names and ids.
 */
public class MyObjectBox {
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Adds each entity's info so the store can find its cursor factory and properties.
        builder.f(Category_.__INSTANCE);
        builder.f(Fact_.__INSTANCE);
        builder.f(NativeAds_.__INSTANCE);
        builder.f(Question_.__INSTANCE);
        return builder;
    }

    /**
     * Builds the binary schema model. The ids and long values have to stay as they are, or data
     * already stored will no longer match the model.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The first entity id here is 4, NativeAds, and it comes with the same long value used for
        // that entity below.
        modelBuilder.d(4, 8547283868331484820L);
        modelBuilder.e(0, 0);
        modelBuilder.f(0, 0);
        // These steps run one after another on the same builder, so each entity is closed with c()
        // before the next one begins.
        buildEntityCategory(modelBuilder);
        buildEntityFact(modelBuilder);
        buildEntityNativeAds(modelBuilder);
        buildEntityQuestion(modelBuilder);
        return modelBuilder.a();
    }

    private static void buildEntityCategory(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("Category");
        // Entity id 3 matches Category_.__ENTITY_ID. The second pair is the last property id, 7
        // (order), given with that property's long value.
        entityBuilder.e(3, 5702320334560347950L).f(7, 789714692507293117L);
        entityBuilder.d(1);
        // The id property is declared the same way in every entity here, with flag 129. The other
        // non-string properties use flag 4.
        entityBuilder.g("id", 6).d(1, 4512537969185332023L).c(129);
        entityBuilder.g("title", 9).d(2, 7591309767090371743L);
        entityBuilder.g("image", 9).d(3, 5714476237372460754L);
        // Property ids are not in declaration order. Here parent is 5, order 7, hasChildren 6 and
        // time 4, and Category_ and CategoryCursor rely on exactly these.
        entityBuilder.g("parent", 6).d(5, 3789800323135813908L).c(4);
        entityBuilder.g("order", 5).d(7, 789714692507293117L).c(4);
        entityBuilder.g("hasChildren", 1).d(6, 3998479592042594038L).c(4);
        entityBuilder.g("time", 5).d(4, 3637867566336909027L).c(4);
        entityBuilder.c();
    }

    private static void buildEntityFact(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("Fact");
        // The last property id is 3, displayed, given with its own long value.
        entityBuilder.e(1, 4854661365480553965L).f(3, 217212530097195414L);
        entityBuilder.d(1);
        entityBuilder.g("id", 6).d(1, 2505267651439783863L).c(129);
        entityBuilder.g("fact", 9).d(2, 1746729816580219431L);
        entityBuilder.g("displayed", 5).d(3, 217212530097195414L).c(4);
        entityBuilder.c();
    }

    private static void buildEntityNativeAds(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("NativeAds");
        // The last property id is 11, signatureTime.
        entityBuilder.e(4, 8547283868331484820L).f(11, 1856057022616631563L);
        entityBuilder.d(1);
        entityBuilder.g("id", 6).d(1, 8188635351823241550L).c(129);
        entityBuilder.g("text", 9).d(2, 4756251047510203310L);
        entityBuilder.g("url", 9).d(3, 1338519738215362532L);
        entityBuilder.g("packageName", 9).d(4, 202274506983723411L);
        entityBuilder.g("image", 9).d(5, 6740177681149408146L);
        entityBuilder.g("screen", 9).d(6, 8781430100564541950L);
        entityBuilder.g("order", 5).d(7, 3651110097709359683L).c(4);
        entityBuilder.g("updatedAt", 6).d(8, 4207272225144079736L).c(4);
        entityBuilder.g("turnedOn", 1).d(9, 8030580495064785712L).c(4);
        entityBuilder.g("calledTimes", 5).d(10, 6016979334774219048L).c(4);
        entityBuilder.g("signatureTime", 6).d(11, 1856057022616631563L).c(4);
        entityBuilder.c();
    }

    private static void buildEntityQuestion(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("Question");
        // The last property id is 13, category. The variant properties reuse ids 10 to 12 after
        // fact at 4.
        entityBuilder.e(2, 8505715651498357635L).f(13, 7414861793302960963L);
        entityBuilder.d(1);
        entityBuilder.g("id", 6).d(1, 1708931959103437689L).c(129);
        entityBuilder.g("question", 9).d(2, 7089390847054255631L);
        entityBuilder.g("answer", 9).d(3, 8566349587533405122L);
        // The variants take ids 10 to 12 and category takes 13, but id 5 is not used in this
        // entity.
        entityBuilder.g("variantA", 9).d(10, 6615724022291771720L);
        entityBuilder.g("variantB", 9).d(11, 7712235567806875094L);
        entityBuilder.g("variantC", 9).d(12, 5775476769350055814L);
        entityBuilder.g("fact", 9).d(4, 2441485453872389350L);
        entityBuilder.g("category", 6).d(13, 7414861793302960963L).c(4);
        entityBuilder.g("image", 9).d(6, 4016302772733787856L);
        entityBuilder.g("wiki", 9).d(7, 521432570246678095L);
        entityBuilder.g("favourite", 1).d(8, 1861766538736864952L).c(4);
        entityBuilder.g("answered", 6).d(9, 2784871638284021531L).c(4);
        entityBuilder.c();
    }
}

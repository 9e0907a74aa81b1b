/*
 * Declares the NativeAds entity's schema to ObjectBox: database name, entity id 4, the class, a
 * cursor factory and eleven Property objects, each with its position and schema id.
 * NativeAdsCursor reads the ids of ten of these when writing, every one except id. The store
 * reaches them through the EntityInfo getters, which return the same static objects on every call.
 * Because static fields initialise top to bottom, __INSTANCE comes before the Property fields that
 * take it.
 */
package top.fenvolin.quiz.data.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "NativeAds".
 */
public final class NativeAds_ implements EntityInfo<NativeAds> {
    public static final String __DB_NAME = "NativeAds";
    /**
     * Must match the entity id 4 that MyObjectBox gives NativeAds in the model.
     */
    public static final int __ENTITY_ID = 4;
    public static final String __ENTITY_NAME = "NativeAds";
    public static final Class<NativeAds> __ENTITY_CLASS = NativeAds.class;
    public static final CursorFactory<NativeAds> __CURSOR_FACTORY = new NativeAdsCursor.Factory();
    static final NativeAdsIdGetter __ID_GETTER = new NativeAdsIdGetter();
    public static final NativeAds_ __INSTANCE = new NativeAds_();
    /**
     * The trailing true and "id" mark this as the id property. Positions and schema ids here run
     * side by side, from 0/1 through 10/11.
     */
    public static final Property<NativeAds>
            id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<NativeAds> text = new Property<>(__INSTANCE, 1, 2, String.class, "text");
    public static final Property<NativeAds> url = new Property<>(__INSTANCE, 2, 3, String.class, "url");
    public static final Property<NativeAds>
            packageName = new Property<>(__INSTANCE, 3, 4, String.class, "packageName");
    public static final Property<NativeAds>
            image = new Property<>(__INSTANCE, 4, 5, String.class, "image");
    public static final Property<NativeAds>
            screen = new Property<>(__INSTANCE, 5, 6, String.class, "screen");
    public static final Property<NativeAds>
            order = new Property<>(__INSTANCE, 6, 7, int.class, "order");
    public static final Property<NativeAds>
            updatedAt = new Property<>(__INSTANCE, 7, 8, long.class, "updatedAt");
    public static final Property<NativeAds>
            turnedOn = new Property<>(__INSTANCE, 8, 9, boolean.class, "turnedOn");
    public static final Property<NativeAds>
            calledTimes = new Property<>(__INSTANCE, 9, 10, int.class, "calledTimes");
    public static final Property<NativeAds>
            signatureTime = new Property<>(__INSTANCE, 10, 11, long.class, "signatureTime");
    /**
     * Entries follow the position argument, and getAllProperties returns this array itself rather
     * than a copy, so a change to it is seen by every caller.
     */
    public static final Property<NativeAds>[] __ALL_PROPERTIES = new Property[]{
            id,
            text,
            url,
            packageName,
            image,
            screen,
            order,
            updatedAt,
            turnedOn,
            calledTimes,
            signatureTime
    };
    public static final Property<NativeAds> __ID_PROPERTY = id;

    public String getDbName() {
        return __DB_NAME;
    }

    public int getEntityId() {
        return __ENTITY_ID;
    }

    public Property<NativeAds>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<NativeAds> getIdProperty() {
        return __ID_PROPERTY;
    }

    public CursorFactory<NativeAds> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public IdGetter<NativeAds> getIdGetter() {
        return __ID_GETTER;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    public Class<NativeAds> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * Gives the store each NativeAds entity's id by calling the entity's own getter.
     */
    static final class NativeAdsIdGetter implements IdGetter<NativeAds> {
        @Override
        public long getId(NativeAds object) {
            return object.getId();
        }
    }
}

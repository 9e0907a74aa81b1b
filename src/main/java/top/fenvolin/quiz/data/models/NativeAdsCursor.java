/*
 * Writes NativeAds entities in two native calls on the same cursor. collect400000 first passes the
 * four strings text, url, packageName and image. collect313311 then sends screen plus the numeric
 * and boolean fields and returns the stored id. Property ids come from NativeAds_, and a zero id
 * marks a slot as unused. After the second call, the returned id is set on the entity.
 */
package top.fenvolin.quiz.data.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "NativeAds". ID property is "id".
 */
public final class NativeAdsCursor extends Cursor<NativeAds> {
    private final static NativeAds_.NativeAdsIdGetter ID_GETTER = NativeAds_.__ID_GETTER;

    private final static int __ID_text = NativeAds_.text.id;
    private final static int __ID_url = NativeAds_.url.id;
    private final static int __ID_packageName = NativeAds_.packageName.id;
    private final static int __ID_image = NativeAds_.image.id;
    private final static int __ID_screen = NativeAds_.screen.id;
    private final static int __ID_order = NativeAds_.order.id;
    private final static int __ID_updatedAt = NativeAds_.updatedAt.id;
    private final static int __ID_turnedOn = NativeAds_.turnedOn.id;
    private final static int __ID_calledTimes = NativeAds_.calledTimes.id;
    private final static int __ID_signatureTime = NativeAds_.signatureTime.id;

    public NativeAdsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, NativeAds_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(NativeAds entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(NativeAds entity) {
        String text = entity.getText();
        // Each null string is paired with id 0 so its slot is passed as unused; the same applies
        // to url, packageName, image and screen.
        int __id1 = text != null ? __ID_text : 0;
        String url = entity.getUrl();
        int __id2 = url != null ? __ID_url : 0;
        String packageName = entity.getPackageName();
        int __id3 = packageName != null ? __ID_packageName : 0;
        String image = entity.getImage();
        int __id4 = image != null ? __ID_image : 0;

        // This call gets 0 in place of the entity id and its result is discarded; the stored id
        // comes only from the collect313311 call below, so that call must follow this one.
        collect400000(this.cursor, 0, 1,
                __id1, text,
                __id2, url,
                __id3, packageName,
                __id4, image);
        String screen = entity.getScreen();
        int __id5 = screen != null ? __ID_screen : 0;

        // screen is the only string in this call; updatedAt and signatureTime fill long slots,
        // while order, calledTimes and turnedOn (as 1 or 0) fill integer ones.
        long id = collect313311(this.cursor, entity.getId(),
                2, __id5, screen, 0, null,
                0, null, 0, null, __ID_updatedAt,
                entity.getUpdatedAt(), __ID_signatureTime, entity.getSignatureTime(), __ID_order,
                entity.getOrder(), __ID_calledTimes,
                entity.getCalledTimes(), __ID_turnedOn, entity.getTurnedOn() ? 1 : 0, 0,
                0, 0, 0, 0, 0);
        // An entity put with id 0 gets the store's new id here, so a second put of it updates
        // instead of inserting.
        entity.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<NativeAds> {
        @Override
        public Cursor<NativeAds> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new NativeAdsCursor(tx, cursor, boxStore);
        }
    }
}

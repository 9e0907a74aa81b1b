// In-memory stand-in for ObjectBox (io.objectbox 3.8.0), whose native library has no aarch64 build:
// collects the entities and builds a BoxStore that lives in memory only (nothing is written to disk,
// so the name and context are not used).
package io.objectbox;

import java.util.ArrayList;
import java.util.List;

public class BoxStoreBuilder {
    private final List<EntityInfo<?>> entities = new ArrayList<>();

    /**
     * The model bytes are dropped here; ObjectBox builds its store from them.
     */
    public BoxStoreBuilder(byte[] model) {
    }

    public void entity(EntityInfo<?> entityInfo) {
        entities.add(entityInfo);
    }

    public BoxStoreBuilder androidContext(Object context) {
        return this;
    }

    public BoxStoreBuilder name(String name) {
        return this;
    }

    public BoxStore build() {
        return new BoxStore(entities);
    }
}

// In-memory stand-in for ObjectBox (io.objectbox 3.8.0), whose native library has no aarch64 build:
// holds one Box per entity class and tells subscribers (queries, ObjectBoxLiveData) about changes.
// Observers are called on one background thread, as ObjectBox calls them off the main thread.
package io.objectbox;

import io.objectbox.reactive.DataObserver;
import io.objectbox.reactive.DataPublisher;
import io.objectbox.reactive.SubscriptionBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BoxStore {
    private final Map<Class<?>, EntityInfo<?>> entities = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    /** Each observer with the entity class it watches. */
    private final Map<DataObserver<?>, Class<?>> observers = new LinkedHashMap<>();
    private final ExecutorService observerThread = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ObjectBox stand-in observers");
        thread.setDaemon(true);
        return thread;
    });

    BoxStore(List<EntityInfo<?>> entityInfos) {
        for (EntityInfo<?> info : entityInfos) {
            entities.put(info.getEntityClass(), info);
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            EntityInfo<T> info = (EntityInfo<T>) entities.get(entityClass);
            if (info == null) {
                throw new IllegalArgumentException(entityClass + " is not a known entity");
            }
            box = new Box<>(this, info);
            boxes.put(entityClass, box);
        }
        return box;
    }

    /** The observer gets the entity class now and again after every change to that entity's box. */
    public <T> SubscriptionBuilder<Class<T>> subscribe(Class<T> entityClass) {
        return new SubscriptionBuilder<>(new DataPublisher<Class<T>>() {
            @Override
            public void subscribe(DataObserver<Class<T>> observer, Object param) {
                synchronized (observers) {
                    observers.put(observer, entityClass);
                }
                deliver(observer, entityClass);
            }

            @Override
            public void unsubscribe(DataObserver<Class<T>> observer, Object param) {
                synchronized (observers) {
                    observers.remove(observer);
                }
            }
        }, entityClass);
    }

    /** Called by Box after a put or remove. */
    void changed(Class<?> entityClass) {
        List<DataObserver<?>> toNotify = new ArrayList<>();
        synchronized (observers) {
            for (Map.Entry<DataObserver<?>, Class<?>> entry : observers.entrySet()) {
                if (entry.getValue() == entityClass) {
                    toNotify.add(entry.getKey());
                }
            }
        }
        for (DataObserver<?> observer : toNotify) {
            deliver(observer, entityClass);
        }
    }

    @SuppressWarnings("unchecked")
    private void deliver(DataObserver<?> observer, Class<?> entityClass) {
        observerThread.execute(() -> ((DataObserver<Object>) observer).onData(entityClass));
    }
}

// In-memory stand-in for ObjectBox (io.objectbox 3.8.0), whose native library has no aarch64 build:
// the source behind a SubscriptionBuilder (the store for entity changes, a query for its results).
// In the stand-in, subscribe also delivers the current data once.
package io.objectbox.reactive;

public interface DataPublisher<T> {
    void subscribe(DataObserver<T> observer, Object param);

    void unsubscribe(DataObserver<T> observer, Object param);
}

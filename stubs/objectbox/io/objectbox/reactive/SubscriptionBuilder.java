// In-memory stand-in for ObjectBox (io.objectbox 3.8.0), whose native library has no aarch64 build:
// observer() subscribes: the observer gets the current data and then the data after every change,
// on a background thread, until the returned subscription is cancelled.
package io.objectbox.reactive;

public class SubscriptionBuilder<T> {
    private final DataPublisher<T> publisher;
    private final Object param;

    public SubscriptionBuilder(DataPublisher<T> publisher, Object param) {
        this.publisher = publisher;
        this.param = param;
    }

    public DataSubscription observer(DataObserver<T> observer) {
        publisher.subscribe(observer, param);
        return () -> publisher.unsubscribe(observer, param);
    }
}

// In-memory stand-in for ObjectBox (io.objectbox 3.8.0), whose native library has no aarch64 build:
// receives the data of a subscription (query results, or the class of a changed entity).
package io.objectbox.reactive;

public interface DataObserver<T> {
    void onData(T data);
}

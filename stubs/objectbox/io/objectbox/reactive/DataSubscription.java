// In-memory stand-in for ObjectBox (io.objectbox 3.8.0), whose native library has no aarch64 build:
// a running subscription; cancel stops further calls to its observer.
package io.objectbox.reactive;

public interface DataSubscription {
    void cancel();
}

// In-memory stand-in for ObjectBox (io.objectbox 3.8.0), whose native library has no aarch64 build:
// reads the id of an entity (implemented by the generated *_ classes).
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T entity);
}

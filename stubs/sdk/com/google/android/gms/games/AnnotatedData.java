// Stand-in for Play Games Services v1 (not served by any registry): data handed
// back by a client.
package com.google.android.gms.games;

public class AnnotatedData<T> {

    private final T data;

    AnnotatedData(T data) {
        this.data = data;
    }

    public T get() {
        return data;
    }
}

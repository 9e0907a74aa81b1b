// In-memory stand-in for ObjectBox (io.objectbox 3.8.0), whose native library has no aarch64 build:
// LiveData of a query's results. While it has active observers it is subscribed to the query, so
// every change to the box posts fresh results (postValue, as they come from a background thread).
package io.objectbox.android;

import androidx.lifecycle.LiveData;

import io.objectbox.query.Query;
import io.objectbox.reactive.DataSubscription;

import java.util.List;

public class ObjectBoxLiveData<T> extends LiveData<List<T>> {
    private final Query<T> query;
    private DataSubscription subscription;

    public ObjectBoxLiveData(Query<T> query) {
        this.query = query;
    }

    @Override
    protected void onActive() {
        if (subscription == null) {
            subscription = query.subscribe().observer(this::postValue);
        }
    }

    @Override
    protected void onInactive() {
        if (!hasObservers() && subscription != null) {
            subscription.cancel();
            subscription = null;
        }
    }
}

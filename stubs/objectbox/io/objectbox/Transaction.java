// In-memory stand-in for ObjectBox (io.objectbox 3.8.0), whose native library has no aarch64 build:
// the stand-in has no transactions (every Box call runs under the store's lock); this type only
// exists because the generated cursors take one.
package io.objectbox;

public class Transaction {
    Transaction() {
    }
}

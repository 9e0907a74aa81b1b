// In-memory stand-in for ObjectBox (io.objectbox 3.8.0), whose native library has no aarch64 build:
// marks a class as a stored entity. The stand-in reads the checked-in *_ meta classes instead.
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Entity {
}

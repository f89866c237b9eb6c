/*
 * Marker annotation with no elements for methods and constructors, kept at runtime so reflection
 * can detect it.
 */
package app.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface ApiMarker {
}

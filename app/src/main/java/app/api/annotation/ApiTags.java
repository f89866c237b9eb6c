/*
 * Runtime-retained method annotation that holds a required array of string tags, readable through
 * reflection.
 */
package app.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface ApiTags {

    String[] value();
}

/*
 * Runtime-retained, documented annotation for methods and types that records a BackpressureKind,
 * which must be given since it has no default.
 */
package unnamed;

import io.reactivex.annotations.BackpressureKind;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE})
@Documented
public @interface BackpressureSupport {

    BackpressureKind value();
}

package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Meta-annotated with ScopeMarker and kept at runtime, so reflection can see it.
 */
@ScopeMarker
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ComponentScope {
}

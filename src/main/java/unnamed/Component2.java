/*
 * Defines annotations kept at runtime for marking component types. Component2 lists dependency and
 * module classes, both empty by default. The nested Builder and Scope annotations carry no values
 * and only mark types.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Component2 {
    Class<?>[] dependencies() default {};
    Class<?>[] modules() default {};

    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @interface Builder {
    }

    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @interface Scope {
    }

}

/*
 * Declares a documented marker annotation, kept at runtime, that may only be placed on other
 * annotation type declarations.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
/**
 * 注解的注解类，主要是用来注解注解类
 */ public @interface AnnotationTypeMarker {
}

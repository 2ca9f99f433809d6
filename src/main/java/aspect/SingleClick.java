package aspect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a click handler whose repeat click on the same view within {@link #duration()}
 * milliseconds is dropped. The woven handlers read it back by reflection, so it is kept at run time.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleClick {

    /** The window, in milliseconds, in which a second click with the same key is dropped. */
    long duration() default 500;
}

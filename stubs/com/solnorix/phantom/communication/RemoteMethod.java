/** Stand-in for the plug-in framework's (Phantom) remote method annotation: a method other plug-ins and the host may call on a service. */
package com.solnorix.phantom.communication;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a callable method of a {@link PhantomService}; it is called by this name (the method's own name when empty). */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RemoteMethod {
    String name() default "";
}

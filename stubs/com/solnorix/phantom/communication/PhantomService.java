/** Stand-in for the plug-in framework's (Phantom) communication service annotation: names a service class and its version. */
package com.solnorix.phantom.communication;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a class whose objects can be registered with {@code CommunicationServiceManager}, under this name. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PhantomService {
    String name();

    int version() default 1;
}

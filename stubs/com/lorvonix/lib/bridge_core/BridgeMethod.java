/** Stand-in for the bridge core's method annotation: marks a bridge class's callable methods. */
package com.lorvonix.lib.bridge_core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A bridge method takes, in any order, a Context, a request object (parsed from the call's params)
 * and a {@link BridgeDataCallback}, each optional. {@code mainThread} runs it on the main thread.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface BridgeMethod {
    boolean mainThread() default false;
}

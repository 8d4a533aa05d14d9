/** Stand-in for the bridge core's business annotation: names the business a bridge class answers under. */
package com.lorvonix.lib.bridge_core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Several classes of one module may share a business name; their methods are merged by name. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BridgeBusiness {
    String value();
}

/*
 * Tags a method with the Event subclass it handles; runtime retention lets reflection read it, and
 * the handler classes here put it on private methods.
 */
package com.galvolin.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD })
public @interface Handle {
	Class<? extends Event> value();
}

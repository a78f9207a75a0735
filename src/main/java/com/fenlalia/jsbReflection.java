/*
 * Marks methods and types. Source retention means the annotation is dropped at compile time and is
 * invisible to reflection.
 */
package com.fenlalia;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.SOURCE)
public @interface jsbReflection {

}

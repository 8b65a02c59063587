/*
 * Marker annotation that is recorded in class files but not kept by the VM for runtime reflection.
 */
package com.hy.shucn;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.CLASS)
public @interface MarkerAnnotation {}

/*
 * Exposes a width, a height, and cacheable and enabled flags.
 */
package com.hy.shucn;

public interface DisplayInfo {

  int getWidth();

  int getHeight();

  boolean isCacheable();

  boolean isEnabled();
}

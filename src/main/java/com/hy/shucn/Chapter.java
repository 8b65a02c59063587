package com.hy.shucn;

/**
 * A chapter kept by {@link BookRecord}.
 */
public class Chapter {
}

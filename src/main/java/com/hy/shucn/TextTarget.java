package com.hy.shucn;

/**
 * Something that shows a text (see {@link BaseText}).
 */
public interface TextTarget {
    void setText(String text);
}

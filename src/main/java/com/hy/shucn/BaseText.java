/*
 * Abstract holder for a TextTarget's text, which starts as an empty string.
 */
package com.hy.shucn;

public abstract class BaseText implements TextTarget {
    public String text = "";

    public void setText(String text) {
        this.text = text;
    }
}

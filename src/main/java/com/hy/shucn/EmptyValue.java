/*
 * Shared singleton empty node that visits itself through NodeVisitor and prints as empty text.
 */
package com.hy.shucn;

/**
 * 空节点
 */
public class EmptyValue extends ValueNode {
    public static final EmptyValue INSTANCE = new EmptyValue();

    @Override
    public void accept(NodeVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public String toString() {
        return "";
    }
}

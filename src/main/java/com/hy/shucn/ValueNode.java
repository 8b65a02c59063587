package com.hy.shucn;

/**
 * A node of a value tree, visited through {@link NodeVisitor}.
 */
public abstract class ValueNode {
    public abstract void accept(NodeVisitor visitor);
}

package com.hy.shucn;

/**
 * Visitor of {@link ValueNode}s.
 */
public interface NodeVisitor {
    void visit(EmptyValue value);
}

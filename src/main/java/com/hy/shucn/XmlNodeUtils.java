/*
 * Converts XML between simple-xml streaming nodes and a namespace-aware DOM, recursing in both
 * directions. readElement builds a DOM Element tree in a fresh Document from an InputNode, copying
 * its prefix, namespace reference, text and child elements. writeElement emits a DOM Element as a
 * child of an OutputNode, writing either its child elements or its text. Attributes are not copied
 * in either direction.
 */
package com.hy.shucn;

import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.OutputNode;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * Copies XML elements between simple-xml nodes and DOM elements (for {@link XmlEntityConverter}):
 * name, namespace, text and child elements.
 */
public final class XmlNodeUtils {
    private XmlNodeUtils() {
    }

    public static Element readElement(InputNode node) throws Exception {
        return readElement(node, newDocument());
    }

    private static Element readElement(InputNode node, Document document) throws Exception {
        String prefix = node.getPrefix();
        // Example: prefix "a" and name "item" give "a:item"; a null or empty prefix keeps the bare
        // name.
        String name = prefix == null || prefix.isEmpty() ? node.getName() : prefix + ":" + node.getName();
        Element element = document.createElementNS(node.getReference(), name);
        String value = node.getValue();
        if (value != null) {
            element.appendChild(document.createTextNode(value));
        }
        // Each getNext on the parent yields its next child until it returns null, so children are
        // appended in document order.
        for (InputNode child = node.getNext(); child != null; child = node.getNext()) {
            element.appendChild(readElement(child, document));
        }
        return element;
    }

    public static void writeElement(OutputNode parent, Element element) throws Exception {
        String name = element.getLocalName() != null ? element.getLocalName() : element.getTagName();
        OutputNode child = parent.getChild(name);
        if (element.getNamespaceURI() != null) {
            child.setReference(element.getNamespaceURI());
        }
        boolean hasElements = false;
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                hasElements = true;
                writeElement(child, (Element) n);
            }
        }
        // Text is written only for leaf elements, because getTextContent on an element with
        // children would also gather their text and duplicate it.
        if (!hasElements && !element.getTextContent().isEmpty()) {
            child.setValue(element.getTextContent());
        }
    }

    private static Document newDocument() throws ParserConfigurationException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().newDocument();
    }
}

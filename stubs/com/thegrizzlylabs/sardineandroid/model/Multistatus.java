// Stand-in for sardine-android's Multistatus (not served here): the answer of a PROPFIND, read
// from its XML with a namespace-aware DOM parser.
package com.thegrizzlylabs.sardineandroid.model;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

public class Multistatus {
    static final String DAV = "DAV:";
    private final List<Response> response = new ArrayList<>();

    public List<Response> getResponse() {
        return response;
    }

    public static Multistatus parse(InputStream in) throws IOException {
        Document document;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            document = factory.newDocumentBuilder().parse(in);
        } catch (ParserConfigurationException | SAXException e) {
            throw new IOException("Bad PROPFIND answer", e);
        }
        Multistatus multistatus = new Multistatus();
        for (Element element : children(document.getDocumentElement(), "response")) {
            multistatus.response.add(new Response(element));
        }
        return multistatus;
    }

    /** The DAV: child elements of the element with this local name. */
    static List<Element> children(Element parent, String name) {
        List<Element> list = new ArrayList<>();
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && DAV.equals(node.getNamespaceURI())
                    && name.equals(node.getLocalName())) {
                list.add((Element) node);
            }
        }
        return list;
    }

    static Element child(Element parent, String name) {
        List<Element> list = children(parent, name);
        return list.isEmpty() ? null : list.get(0);
    }

    static String text(Element parent, String name) {
        Element element = parent == null ? null : child(parent, name);
        return element == null ? null : element.getTextContent().trim();
    }
}

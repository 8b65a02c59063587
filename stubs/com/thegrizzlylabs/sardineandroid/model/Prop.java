// Stand-in for sardine-android's Prop (not served here): the DAV: properties of a resource; other
// properties are kept as elements.
package com.thegrizzlylabs.sardineandroid.model;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class Prop extends EntityWithAnyElement {
    private String getlastmodified;
    private boolean collection;
    private Acl acl;
    private Owner owner;
    private Group group;

    Prop(Element element) {
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (!(node instanceof Element)) continue;
            Element child = (Element) node;
            if (!Multistatus.DAV.equals(child.getNamespaceURI())) {
                getAny().add(child);
                continue;
            }
            switch (child.getLocalName()) {
                case "getlastmodified":
                    getlastmodified = child.getTextContent();
                    break;
                case "resourcetype":
                    collection = Multistatus.child(child, "collection") != null;
                    break;
                case "acl":
                    acl = new Acl(child);
                    break;
                case "owner":
                    owner = new Owner(child);
                    break;
                case "group":
                    group = new Group(child);
                    break;
                default:
                    getAny().add(child);
            }
        }
    }

    public String getGetlastmodified() {
        return getlastmodified;
    }

    public boolean isCollection() {
        return collection;
    }

    public Acl getAcl() {
        return acl;
    }

    public Owner getOwner() {
        return owner;
    }

    public Group getGroup() {
        return group;
    }
}

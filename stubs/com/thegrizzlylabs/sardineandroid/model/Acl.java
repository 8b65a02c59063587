// Stand-in for sardine-android's Acl (not served here): the access control entries of a resource.
package com.thegrizzlylabs.sardineandroid.model;

import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.List;

public class Acl {
    private final List<Ace> ace = new ArrayList<>();

    Acl(Element element) {
        for (Element child : Multistatus.children(element, "ace")) {
            ace.add(new Ace(child));
        }
    }

    public List<Ace> getAce() {
        return ace;
    }
}

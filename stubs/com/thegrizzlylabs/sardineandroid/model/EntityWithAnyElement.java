// Stand-in for sardine-android's EntityWithAnyElement (not served here): an XML entity that keeps
// the child elements it has no field for.
package com.thegrizzlylabs.sardineandroid.model;

import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.List;

public class EntityWithAnyElement {
    private List<Element> any = new ArrayList<>();

    public List<Element> getAny() {
        return any;
    }

    public void setAny(List<Element> any) {
        this.any = any;
    }
}

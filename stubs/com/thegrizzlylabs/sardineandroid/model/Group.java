// Stand-in for sardine-android's Group (not served here): the group property of a resource.
package com.thegrizzlylabs.sardineandroid.model;

import org.w3c.dom.Element;

public class Group {
    private final String href;

    Group(Element element) {
        href = Multistatus.text(element, "href");
    }

    public String getHref() {
        return href;
    }
}

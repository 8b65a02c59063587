// Stand-in for sardine-android's Owner (not served here): the owner property of a resource.
package com.thegrizzlylabs.sardineandroid.model;

import org.w3c.dom.Element;

public class Owner {
    private final String href;
    private final Object unauthenticated;

    Owner(Element element) {
        href = Multistatus.text(element, "href");
        unauthenticated = Multistatus.child(element, "unauthenticated");
    }

    public String getHref() {
        return href;
    }

    /** Not null when the owner is the unauthenticated principal. */
    public Object getUnauthenticated() {
        return unauthenticated;
    }
}

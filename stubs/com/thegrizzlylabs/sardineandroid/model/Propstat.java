// Stand-in for sardine-android's Propstat (not served here): properties with the status they have.
package com.thegrizzlylabs.sardineandroid.model;

import org.w3c.dom.Element;

public class Propstat {
    private final Prop prop;
    private final String status;

    Propstat(Element element) {
        Element propElement = Multistatus.child(element, "prop");
        prop = propElement == null ? null : new Prop(propElement);
        status = Multistatus.text(element, "status");
    }

    public Prop getProp() {
        return prop;
    }

    /** The status line, e.g. "HTTP/1.1 200 OK". */
    public String getStatus() {
        return status;
    }
}

// Stand-in for sardine-android's Response (not served here): one resource of a PROPFIND answer.
package com.thegrizzlylabs.sardineandroid.model;

import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.List;

public class Response {
    private final String href;
    private final List<Propstat> propstat = new ArrayList<>();

    Response(Element element) {
        href = Multistatus.text(element, "href");
        for (Element child : Multistatus.children(element, "propstat")) {
            propstat.add(new Propstat(child));
        }
    }

    public String getHref() {
        return href;
    }

    public List<Propstat> getPropstat() {
        return propstat;
    }
}

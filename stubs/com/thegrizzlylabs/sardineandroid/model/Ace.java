// Stand-in for sardine-android's Ace (not served here): one access control entry of an Acl. No
// caller reads its parts, so it keeps none.
package com.thegrizzlylabs.sardineandroid.model;

import org.w3c.dom.Element;

public class Ace {

    Ace(Element element) {
    }
}

package com.hy.shucn;

import com.thegrizzlylabs.sardineandroid.model.Ace;

/**
 * One access control entry of a {@link DavResourceAcl}.
 */
public class DavAceEntry {
    public final Ace ace;

    public DavAceEntry(Ace ace) {
        this.ace = ace;
    }
}

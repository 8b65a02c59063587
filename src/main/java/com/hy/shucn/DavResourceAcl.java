/*
 * Reads the owner, group and access-control entries of one WebDAV resource from a sardine-android
 * Response. The constructor scans the response's propstat blocks once for each property. Owner and
 * group come from the first propstat that supplies a value. ACEs are gathered from every propstat
 * in order, each wrapped in a DavAceEntry.
 */
package com.hy.shucn;

import com.thegrizzlylabs.sardineandroid.model.Ace;
import com.thegrizzlylabs.sardineandroid.model.Acl;
import com.thegrizzlylabs.sardineandroid.model.Group;
import com.thegrizzlylabs.sardineandroid.model.Owner;
import com.thegrizzlylabs.sardineandroid.model.Propstat;
import com.thegrizzlylabs.sardineandroid.model.Response;

import java.util.ArrayList;
import java.util.List;

public class DavResourceAcl {
    public final String owner;
    public final String group;

    public List<DavAceEntry> aces;

    public DavResourceAcl(Response response){
        owner = parseOwner(response);
        group = parseGroup(response);
        aces = parseAces(response);
    }

    public List<DavAceEntry> getAces() {
        return aces;
    }
    public String getGroup() {
        return group;
    }

    public String getOwner() {
        return owner;
    }

    /**
     * Returns null, not an empty list, when the response has no propstat at all. It returns an
     * empty list when propstats exist but none carries an ACL with entries, so callers must handle
     * both cases.
     */
    private List<DavAceEntry> parseAces(Response response){
        List<DavAceEntry> aceList = new ArrayList<>();

        List<Propstat> propstatList = response.getPropstat();
        if(propstatList.isEmpty()){
            return null;
        }

        for(Propstat propstat : propstatList){
            Acl acl = propstat.getProp().getAcl();
            if(acl == null || acl.getAce() == null){
                continue;
            }

            for(Ace ace : acl.getAce()){
                aceList.add(new DavAceEntry(ace));
            }
        }

        return aceList;
    }

    private String parseGroup(Response response){
        List<Propstat> propstatList = response.getPropstat();
        if(propstatList.isEmpty()){
            return null;
        }

        // The first propstat whose group has an href wins, and later propstats are not read.
        for(Propstat propstat : propstatList){
            Group group = propstat.getProp().getGroup();
            if(group != null){
                if(group.getHref() != null){
                    return group.getHref();
                }
            }
        }

        return null;
    }

    private String parseOwner(Response response){
        List<Propstat> propstatList = response.getPropstat();
        if(propstatList.isEmpty()){
            return null;
        }

        for(Propstat propstat : propstatList){
            Owner owner = propstat.getProp().getOwner();
            if(owner != null){
                // Within one propstat, an unauthenticated owner element takes precedence over an
                // href and is reported as the literal "unauthenticated".
                if(owner.getUnauthenticated() != null){
                    return "unauthenticated";
                }else if(owner.getHref() != null){
                    return owner.getHref();
                }
            }
        }

        return null;
    }

}

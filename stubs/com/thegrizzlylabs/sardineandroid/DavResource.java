// Stand-in for sardine-android's DavResource (not served here): one resource of a PROPFIND answer.
package com.thegrizzlylabs.sardineandroid;

import com.thegrizzlylabs.sardineandroid.model.Prop;
import com.thegrizzlylabs.sardineandroid.model.Propstat;
import com.thegrizzlylabs.sardineandroid.model.Response;

import java.net.URI;
import java.net.URISyntaxException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DavResource {
    private final URI href;
    private final Date modified;
    private final boolean directory;

    /** Reads the href and the properties of the propstats that answered 200. */
    public DavResource(Response response) throws URISyntaxException {
        this.href = new URI(response.getHref());
        Date modified = null;
        boolean directory = false;
        for (Propstat propstat : response.getPropstat()) {
            Prop prop = propstat.getProp();
            if (prop == null || (propstat.getStatus() != null && !propstat.getStatus().contains(" 200"))) {
                continue;
            }
            if (prop.getGetlastmodified() != null) modified = parseDate(prop.getGetlastmodified());
            directory |= prop.isCollection();
        }
        this.modified = modified;
        this.directory = directory;
    }

    private static Date parseDate(String value) {
        // Only this one date form is parsed here, and any other value gives a null date;
        // sardine-android also accepts other forms, such as ISO 8601.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return format.parse(value.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    public URI getHref() {
        return href;
    }

    /** The decoded path of the href, e.g. /dav/books/. */
    public String getPath() {
        return href.getPath();
    }

    /** The last segment of the path, without a trailing slash. */
    public String getName() {
        String path = getPath();
        if (path.endsWith("/")) path = path.substring(0, path.length() - 1);
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public Date getModified() {
        return modified;
    }

    public boolean isDirectory() {
        return directory;
    }

    @Override
    public String toString() {
        return getPath();
    }
}

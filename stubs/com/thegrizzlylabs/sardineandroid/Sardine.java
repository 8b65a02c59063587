// Stand-in for sardine-android's WebDAV client interface (not served here): the calls the app makes.
package com.thegrizzlylabs.sardineandroid;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public interface Sardine {

    /** Basic authentication for every later request. */
    void setCredentials(String username, String password);

    /** The resource at the URL and, for a folder, its direct children (PROPFIND, depth 1). */
    List<DavResource> list(String url) throws IOException;

    /** The body of the resource (GET; FileNotFoundException if none); the caller closes it. */
    InputStream get(String url) throws IOException;

    /** Uploads the file (PUT). */
    void put(String url, File localFile, String contentType) throws IOException;

    /** Creates a folder (MKCOL). */
    void createDirectory(String url) throws IOException;

    /** Deletes a file or folder (DELETE). */
    void delete(String url) throws IOException;

    /** Whether the resource exists (PROPFIND, depth 0). */
    boolean exists(String url) throws IOException;
}

package com.hy.shucn;

import com.thegrizzlylabs.sardineandroid.DavResource;

import java.net.URI;
import java.util.Date;
import java.util.Objects;

/**
 * A file or folder listed on a WebDAV server. Its path and URL are the href the server gives
 * (for example /dav/books/a.txt); two items are equal when their paths are.
 */
public class FileItem {
    private final DavResource resource;

    public FileItem(DavResource resource) {
        this.resource = resource;
    }

    public DavResource getBean() {
        return resource;
    }

    public String getName() {
        return resource.getName();
    }

    public String getPath() {
        return resource.getPath();
    }

    public String getUrl() {
        return resource.getPath();
    }

    public URI getUri() {
        return resource.getHref();
    }

    public boolean isDirectory() {
        return resource.isDirectory();
    }

    public Date getLastModified() {
        return resource.getModified();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FileItem && Objects.equals(getPath(), ((FileItem) o).getPath());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getPath());
    }
}

package com.hy.shucn;

/**
 * A WebDAV file or folder tapped in a file list or in the path bar (null is the server root).
 */
public interface FileItemClickListener {
    void onFileClick(FileItem item);
}

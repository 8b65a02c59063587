package com.hy.shucn;

import java.io.File;

/**
 * A local file or folder tapped in a file list or in the path bar.
 */
public interface FileClickListener {
    void onFileClick(File file);
}

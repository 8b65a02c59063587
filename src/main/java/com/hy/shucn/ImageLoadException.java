package com.hy.shucn;

/**
 * Why an image could not be loaded.
 */
public class ImageLoadException extends Exception {

    public ImageLoadException(String message) {
        super(message);
    }

    public ImageLoadException(String message, Throwable cause) {
        super(message, cause);
    }

    /** One failure of several tries: each try's cause is kept as a suppressed exception. */
    public ImageLoadException(String message, java.util.List<Throwable> causes) {
        super(message);
        for (Throwable cause : causes) {
            addSuppressed(cause);
        }
    }
}

package com.hy.shucn;

/**
 * A response that could not be parsed.
 */
public class ParseFailure extends Exception {
    public ParseFailure(Throwable cause) {
        super(cause);
    }
}

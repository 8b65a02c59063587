/*
 * Exposes a count and lets callers register a StatusListener.
 */
package com.hy.shucn;

public interface StatusProvider {

    public int getCount();

    public void addListener(StatusListener listener);
}

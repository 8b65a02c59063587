package com.hy.shucn;

/**
 * Loads the pages of a list page by page; the category pager starts it for the page shown and
 * its neighbours.
 */
public interface PageLoader2 {

    /**
     * Whether the first page has been loaded (or is loading).
     */
    boolean isLoaded();

    /**
     * Loads the next page.
     */
    void loadPage();
}

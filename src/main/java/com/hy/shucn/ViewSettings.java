package com.hy.shucn;

/**
 * How a file or group list is shown; {@code val} is what the preference stores.
 */
public final class ViewSettings {

    private ViewSettings() {
    }

    public enum ViewMode {
        list(0),
        grid(1);

        public final int val;

        ViewMode(int val) {
            this.val = val;
        }
    }
}

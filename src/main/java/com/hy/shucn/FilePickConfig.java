package com.hy.shucn;

/**
 * The modes of the file pick screens, stored as their val.
 */
public class FilePickConfig {

    public enum ViewMode {
        list(0), grid(1);

        public final int val;

        ViewMode(int val) {
            this.val = val;
        }
    }

    /**
     * normal: browse folder by folder; auto: one list of every book file found on the storage.
     */
    public enum ChoiceMode {
        normal(0), auto(1);

        public final int val;

        ChoiceMode(int val) {
            this.val = val;
        }
    }
}

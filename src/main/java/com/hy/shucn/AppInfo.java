/*
 * Holds descriptive fields for an app (package, label, path, version name, category) and builds
 * them through a nested fluent builder. The AppInfo constructor copies the builder's values field
 * by field through its static accessors.
 */
package com.hy.shucn;

public class AppInfo {
    public String packageName;
    public String label = "";
    public String sourcePath;
    public String versionName;
    public String category;

    /**
     * Each setter returns the builder itself so calls chain, e.g. new
     * Builder().setPackageName(p).setLabel(l).build(); nothing is validated, so fields that were
     * never set stay null.
     */
    public static class Builder {
        public String packageName;
        public String label;
        public String sourcePath;
        public String versionName;
        public String category;

        public static String getPackageName(Builder builder) {
            return builder.packageName;
        }

        public static String getLabel(Builder builder) {
            return builder.label;
        }

        public static String getSourcePath(Builder builder) {
            return builder.sourcePath;
        }

        public static String getVersionName(Builder builder) {
            return builder.versionName;
        }

        public static String getCategory(Builder builder) {
            return builder.category;
        }

        public AppInfo.Builder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public AppInfo.Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public AppInfo.Builder setVersionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        public AppInfo.Builder setCategory(String category) {
            this.category = category;
            return this;
        }

        public AppInfo build() {
            return new AppInfo(this);
        }
    }

    /**
     * Copies each builder field as it stands, so the label's field initializer is replaced by null
     * when setLabel was never called; a null builder throws NullPointerException.
     */
    public AppInfo(Builder builder) {
        this.packageName = Builder.getPackageName(builder);
        this.label = Builder.getLabel(builder);
        this.sourcePath = Builder.getSourcePath(builder);
        this.versionName = Builder.getVersionName(builder);
        this.category = Builder.getCategory(builder);
    }
}

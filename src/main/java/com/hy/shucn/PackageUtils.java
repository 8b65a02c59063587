/*
 * Looks up an installed package through the platform PackageManager and flattens its PackageInfo
 * and ApplicationInfo into a PackageEntry holding label, icon, APK path, version and a system
 * flag. getPackageEntry resolves the package by name and hands it to createEntry, which does the
 * extraction; both report failure by returning null rather than throwing.
 */
package com.hy.shucn;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

public final class PackageUtils {

    /**
     * Returns null when the manager is null or the name is not installed; in the second case the
     * NameNotFoundException's stack trace is printed first.
     */
    public static PackageEntry getPackageEntry(String packageName) {
        try {
            PackageManager packageManager = ContextHolder.getContext().getPackageManager();

            if (packageManager == null) {
                return null;
            }

            // Flags 0 asks for the basic PackageInfo only, which is enough for the fields
            // createEntry reads.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            return PackageUtils.createEntry(packageManager, packageInfo);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A null packageInfo yields null; otherwise the label and icon are resolved through the given
     * manager on each call.
     */
    public static PackageEntry createEntry(PackageManager packageManager, PackageInfo packageInfo) {

        if (packageInfo == null) {
            return null;
        }
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        String packageName = packageInfo.packageName;
        // loadLabel returns a CharSequence, so it is converted to a String for storage.
        String label = applicationInfo.loadLabel(packageManager).toString();
        Drawable icon = applicationInfo.loadIcon(packageManager);
        String sourceDir = applicationInfo.sourceDir;
        String versionName = packageInfo.versionName;
        int versionCode = packageInfo.versionCode;
        // Masks out the system bit: flags holding FLAG_SYSTEM together with other bits still give
        // a nonzero result and true, while flags without it give zero and false.
        boolean isSystem = (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        return new PackageEntry(packageName, label, icon, sourceDir, versionName, versionCode, isSystem);
    }

    /**
     * Mutable holder for one package's details; the constructor routes every argument through its
     * setter.
     */
    public static class PackageEntry {
        public String packageName;
        public String label;
        public Drawable icon;
        public String sourcePath;
        public int versionCode;
        public String versionName;
        public boolean system;

        public PackageEntry(String packageName, String label, Drawable icon, String sourcePath, String versionName, int versionCode, boolean isSystem) {
            setLabel(label);
            setIcon(icon);
            setPackageName(packageName);
            setSourcePath(sourcePath);
            setVersionName(versionName);
            setVersionCode(versionCode);
            setSystem(isSystem);
        }

        public Drawable getIcon() {
            return icon;
        }

        public boolean isSystem() {
            return system;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getLabel() {
            return label;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getSourcePath() {
            return sourcePath;
        }

        public String getVersionName() {
            return versionName;
        }

        /**
         * Multi-line debug form with one field per line; the closing brace follows the system
         * value on the same line.
         */
        @Override
        public String toString() {
            return "{\n" +
                    "  pkg name: " + getPackageName() + "\n" +
                    "  app icon: " + getIcon() + "\n" +
                    "  app name: " + getLabel() + "\n" +
                    "  app path: " + getSourcePath() + "\n" +
                    "  app v name: " + getVersionName() + "\n" +
                    "  app v code: " + getVersionCode() + "\n" +
                    "  is system: " + isSystem() + "}";
        }

        public void setIcon(Drawable icon) {
            this.icon = icon;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setSourcePath(String sourcePath) {
            this.sourcePath = sourcePath;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public void setSystem(boolean system) {
            this.system = system;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }
    }
}

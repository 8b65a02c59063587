/*
 * Builds an upgrade check request from packages. buildRequest sets the api name, protocol version
 * 1.2, mode 0 and free space, then puts one PackageItem per PackageInfo into a PackageList. Each
 * item copies the name, version and target SDK, classifies the app with classifyApp, and hashes
 * the first signature. It takes the APK SHA-256 from PrefsStore and recomputes it when its cache
 * key changes. createForPackage runs the same path for a synthetic package.
 */
package com.hy.shucn;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class UpgradeRequest extends BaseRequest {
    public static final int APP_TYPE_UNKNOWN = 0;
    public static final String DIFF_UPGRADE_TYPE = "client.https.diffUpgrade";
    public static final int DIFF_TYPE_NORMAL = 0;
    /**
     * isHuaweiSystemApp tests this bit against a reflected flags field when HuaweiFlags gives no
     * mask or the mask misses.
     */
    public static final int HUAWEI_SYSTEM_FLAG = 33554432;
    public static final String LOG_TAG = "UpgradeRequest";
    public static final int MODE_DIFF = 1;
    public static final int MODE_FULL = 0;
    /**
     * Decimal string of StorageUtils' figure divided by 1024 with integer division, e.g. 5000
     * becomes "4".
     */
    public String availableSpace;
    public int diffType = 0;
    public PackageList packageList;
    /**
     * buildRequest overwrites this default with "1.2".
     */
    public String protocolVersion = "1";
    public int requestType = 0;
    public int mode = 0;
    /**
     * APP_TYPE_UNKNOWN and APP_TYPE_NON_SYSTEM are both 0, so an appType of 0 cannot tell them
     * apart.
     */
    public static final int APP_TYPE_NON_SYSTEM = 0;
    public static final int APP_TYPE_HUAWEI_SYSTEM = 1;
    public static final int APP_TYPE_SYSTEM = 2;

    public static class PackageList extends BaseModel {
        public List<PackageItem> items;

        public void setItems(List<PackageItem> list) {
            this.items = list;
        }
    }

    public static class PackageItem extends BaseModel {
        public static final String FILE_SHA_KEY_PREFIX = "fileshakey";
        public static final String PACKAGE_KEY_PREFIX = "packagekey";
        public String apkSha256;
        public int appType;
        public String packageName;
        public String signatureHash;
        public int targetSdkVersion;
        public int upgradeFlag;
        public int versionCode;
        public String versionName;

        public PackageItem() {
        }

        public PackageItem(PackageInfo packageInfo) {
            this.packageName = packageInfo.packageName;
            this.versionCode = packageInfo.versionCode;
            // A missing versionName is sent as the four-letter string "null", not as null.
            this.versionName = packageInfo.versionName != null ? packageInfo.versionName : "null";
            this.targetSdkVersion = packageInfo.applicationInfo.targetSdkVersion;
            this.appType = UpgradeRequest.getAppType(packageInfo);
            this.upgradeFlag = HuaweiFlags.getUpgradeFlag(this.packageName);
            Signature[] signatures = packageInfo.signatures;
            if (signatures != null) {
                // Only the first signature is used: its hex character string is turned back into
                // bytes, digested and hex-encoded again.
                this.signatureHash = HexUtils.bytesToHex(DigestUtils.digest(HexUtils.hexToBytes(signatures[0].toCharsString())));
            }
            String str = PACKAGE_KEY_PREFIX + this.packageName;
            String fileShaKey = FILE_SHA_KEY_PREFIX + this.packageName;
            // Without a source path there is no file to hash, so both cache entries are removed
            // and apkSha256 stays null.
            if (TextUtils.isEmpty(packageInfo.applicationInfo.sourceDir)) {
                this.apkSha256 = null;
                PrefsStore.getInstance().remove(str);
                PrefsStore.getInstance().remove(fileShaKey);
                return;
            }
            // Cached digest is reused until the package's update time, version or name changes
            String value = packageInfo.lastUpdateTime + "" + packageInfo.versionCode + this.packageName;
            // E.g. lastUpdateTime 1700, versionCode 12 and name a.b give "170012a.b"; any
            // difference from the stored text forces a new digest below.
            boolean changed = !TextUtils.equals(value, PrefsStore.getInstance().getString(str));
            if (changed) {
                PrefsStore.getInstance().putString(str, value);
            }
            String fileSha256 = PrefsStore.getInstance().getString(fileShaKey);
            // Also recomputes when the stored digest is empty, e.g. after the removals in the
            // branch above.
            if (TextUtils.isEmpty(fileSha256) || changed) {
                fileSha256 = FileDigest.computeDigest(packageInfo.applicationInfo.sourceDir, "SHA-256");
                PrefsStore.getInstance().putString(fileShaKey, fileSha256);
            }
            this.apkSha256 = fileSha256;
        }
    }

    public static int getAppType(PackageInfo packageInfo) {
        return classifyApp(packageInfo);
    }

    public static UpgradeRequest buildRequest(List<PackageInfo> list) {
        UpgradeRequest upgradeRequest = new UpgradeRequest();
        upgradeRequest.setApiName(DIFF_UPGRADE_TYPE);
        upgradeRequest.setAvailableSpace(String.valueOf(StorageUtils.getAvailableSpace(AppContext.getInstance().getContext()) / 1024L));
        upgradeRequest.setProtocolVersion("1.2");
        upgradeRequest.setMode(0);
        PackageList packageList = new PackageList();
        upgradeRequest.setPackageList(packageList);
        List<PackageItem> arrayList = new ArrayList<>();
        packageList.setItems(arrayList);
        for (PackageInfo packageInfo : list) {
            // On a cache miss each item may read the whole APK to hash it, so the cost of this
            // loop grows with package sizes.
            arrayList.add(new PackageItem(packageInfo));
        }
        return upgradeRequest;
    }

    public static boolean isHuaweiSystemApp(ApplicationInfo applicationInfo) {
        int systemFlags = applicationInfo.flags;
        Integer systemFlagValue = HuaweiFlags.getSystemFlagValue();
        // First check: a mask from HuaweiFlags, when present, applied to the standard flags field.
        if (systemFlagValue != null && (systemFlags & systemFlagValue.intValue()) != 0) {
            return true;
        }
        Field flagsField = HuaweiFlags.getFlagsField();
        if (flagsField != null) {
            try {
                // Second check reads another int field by reflection; access or argument errors
                // are logged and end in false.
                return (flagsField.getInt(applicationInfo) & HUAWEI_SYSTEM_FLAG) != 0;
            } catch (IllegalAccessException e) {
                Logger.log(LOG_TAG, "can not get hwflags" + e.toString());
            } catch (IllegalArgumentException e) {
                Logger.log(LOG_TAG, "can not get hwflags" + e.toString());
            }
        }
        return false;
    }

    public static int classifyApp(PackageInfo packageInfo) {
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        // A package without bit 1 in flags is non-system (0), with no further checks.
        if ((applicationInfo.flags & 1) == 0) {
            return 0;
        }
        if (!isHuaweiSystemApp(applicationInfo)) {
            return APP_TYPE_SYSTEM;
        }
        return APP_TYPE_HUAWEI_SYSTEM;
    }

    public static UpgradeRequest createForPackage(String packageName) {
        // The synthetic package has no signatures and no sourceDir, so its item gets no
        // signatureHash and a null apkSha256, and any cached entries for that name are cleared;
        // requestType 1 sets it apart from buildRequest's default of 0.
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.versionName = "1.0";
        packageInfo.versionCode = 1;
        ApplicationInfo applicationInfo = new ApplicationInfo();
        applicationInfo.targetSdkVersion = 19;
        packageInfo.applicationInfo = applicationInfo;
        ArrayList<PackageInfo> packages = new ArrayList<>();
        packages.add(packageInfo);
        UpgradeRequest request = buildRequest(packages);
        request.setRequestType(1);
        return request;
    }

    public void setDiffType(int i) {
        this.diffType = i;
    }

    public void setPackageList(PackageList packageList) {
        this.packageList = packageList;
    }

    public void setRequestType(int i) {
        this.requestType = i;
    }

    public void setMode(int i) {
        this.mode = i;
    }

    public void setAvailableSpace(String str) {
        this.availableSpace = str;
    }
}

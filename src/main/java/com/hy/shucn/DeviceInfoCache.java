/*
 * Builds a DeviceInfo once from a stored id, the IMEI, the MAC address and the current time,
 * stamps it with an Adler-32 checksum of its fields, and keeps it in a static field for later
 * getDeviceInfo calls. Creation locks cacheLock, while the cache check locks the class.
 */
package com.hy.shucn;

import android.content.Context;

import java.util.zip.Adler32;

public class DeviceInfoCache {
    public static final Object cacheLock = new Object();
    public static DeviceInfo cachedDeviceInfo;
    public static String hashSalt = "YOUR_HASH_SALT";

    public static long computeChecksum(DeviceInfo deviceInfo) {
        if (deviceInfo != null) {
            // The fields are joined with no separator in this order, so the checksum changes when
            // any of them changes, including the timestamp; a null deviceInfo gives 0.
            String joined = String.format("%s%s%s%s%s", deviceInfo.getDeviceId(), deviceInfo.getBrand(), Long.valueOf(deviceInfo.getTimestamp()), deviceInfo.getImei(), deviceInfo.getMacAddress());
            if (!StringUtils.isEmpty(joined)) {
                Adler32 adler32 = new Adler32();
                adler32.reset();
                adler32.update(joined.getBytes());
                return adler32.getValue();
            }
        }
        return 0;
    }

    public static synchronized DeviceInfo getDeviceInfo(Context context) {
        DeviceInfo deviceInfo;
        // The static synchronized method already holds this same class monitor. With an empty
        // cache and a null context it returns null and caches nothing.
        synchronized (DeviceInfoCache.class) {
            if (cachedDeviceInfo != null) {
                deviceInfo = cachedDeviceInfo;
            } else if (context != null) {
                DeviceInfo createdInfo = createDeviceInfo(context);
                cachedDeviceInfo = createdInfo;
                deviceInfo = createdInfo;
            } else {
                deviceInfo = null;
            }
        }
        return deviceInfo;
    }

    public static DeviceInfo createDeviceInfo(Context context) {
        DeviceInfo deviceInfo;
        if (context == null) {
            return null;
        }
        new DeviceInfo();
        synchronized (cacheLock) {
            String id = IdStore.getInstance(context).getId();
            // With no id, null is returned and getDeviceInfo stores null, so a later call tries
            // again.
            if (StringUtils.isEmpty(id)) {
                return null;
            }
            // Drops one trailing newline only, e.g. "ab\n" becomes "ab" but "ab\n\n" becomes
            // "ab\n".
            if (id.endsWith("\n")) {
                id = id.substring(0, id.length() - 1);
            }
            String trimmedId = id;
            DeviceInfo info = new DeviceInfo();
            long currentTimeMillis = System.currentTimeMillis();
            String imei = DeviceUtils.getImei(context);
            String macAddress = DeviceUtils.getMacAddress(context);
            info.setImei(imei);
            info.setSerialNumber(imei);
            info.setTimestamp(currentTimeMillis);
            info.setMacAddress(macAddress);
            info.setDeviceId(trimmedId);
            info.setChecksum(computeChecksum(info));
            deviceInfo = info;
        }
        return deviceInfo;
    }
}

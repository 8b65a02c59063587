package com.hy.shucn;

import android.os.Build;

/**
 * Identity of this device, as {@link DeviceInfoCache} builds it.
 */
public class DeviceInfo {
    private String deviceId;
    private String brand = Build.BRAND;
    private long timestamp;
    private String imei;
    private String serialNumber;
    private String macAddress;
    private long checksum;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getBrand() {
        return brand;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setChecksum(long checksum) {
        this.checksum = checksum;
    }
}

// Stand-in for the Baidu location SDK (com.baidu.location): a plain stand-in, see LocationClient.
package com.baidu.location;

/** Settings of a {@link LocationClient}. */
public class LocationClientOption {

    /** Address fields (city, address) are filled only when this is true. */
    boolean isNeedAddress;
    /** Kept for the caller; the stand-in has no GPS to open. */
    boolean openGps;
    /** Kept for the caller; the stand-in's coordinates are taken as already in this system. */
    String coorType = "gcj02";
    /** Below 1000 ms: one fix per start(); otherwise a fix every scanSpan ms while started. */
    int scanSpan;

    public LocationClientOption() {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}

// Stand-in for the Baidu location SDK (com.baidu.location): a plain stand-in, see LocationClient.
package com.baidu.location;

/** One location fix as delivered by {@link LocationClient}. */
public class BDLocation {

    /** Fix types returned by {@link #getLocType()}. */
    public static final int TypeGpsLocation = 61;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;

    private int locType;
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private String city;
    private String cityCode;
    private String street;
    private String streetNumber;
    private String addrStr;

    public BDLocation() {
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** City name with its suffix, e.g. "北京市"; null when no address was asked for or known. */
    public String getCity() {
        return city;
    }

    /**
     * Always null in this stub, as are getStreet and getStreetNumber, because no setter fills
     * them; the SDK fills them when the address is asked for.
     */
    public String getCityCode() {
        return cityCode;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public String getAddrStr() {
        return addrStr;
    }

    void setLocType(int locType) {
        this.locType = locType;
    }

    void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    void setCity(String city) {
        this.city = city;
    }

    void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }
}

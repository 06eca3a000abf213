// Stand-in for the Baidu location SDK (com.baidu.location): a plain stand-in with no positioning
// of its own. It reports the location given by system properties:
//   stub.location.city  city name as the SDK gives it, e.g. "北京市" (unset: no fix is ever reported)
//   stub.location.lat   latitude  (decimal degrees; unset or bad: Double.MIN_VALUE)
//   stub.location.lng   longitude (decimal degrees; unset or bad: Double.MIN_VALUE)
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * start() posts a network-type fix (BDLocation.TypeNetWorkLocation) to the registered listeners
 * on the main thread; a listener registered after that first fix, while started, gets the fix
 * too. With a scan span of 1000 ms or more the fix is repeated every span until stop(). The
 * city and address string are filled only when the option asks for the address.
 */
public class LocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private boolean firstFixDone;

    private final Runnable deliverToAll = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            firstFixDone = true;
            BDLocation location = currentFix();
            if (location != null) {
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    /**
     * The context is ignored in this stub; the SDK's client needs it to run its positioning.
     */
    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
    }

    public void registerLocationListener(final BDLocationListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        if (started && firstFixDone) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    BDLocation location = currentFix();
                    if (started && location != null && listeners.contains(listener)) {
                        listener.onReceiveLocation(location);
                    }
                }
            });
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        firstFixDone = false;
        handler.post(deliverToAll);
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    public boolean isStarted() {
        return started;
    }

    /** The fix described by the system properties, or null when no city is set. */
    private BDLocation currentFix() {
        String city = System.getProperty("stub.location.city");
        // With no city set, listeners hear nothing; the SDK still calls them on a failed fix, with
        // an error code as the location type.
        if (city == null || city.isEmpty()) {
            return null;
        }
        BDLocation location = new BDLocation();
        // Always the network type here, whatever the options say; the SDK reports which source
        // gave the fix.
        location.setLocType(BDLocation.TypeNetWorkLocation);
        location.setLatitude(parse(System.getProperty("stub.location.lat")));
        location.setLongitude(parse(System.getProperty("stub.location.lng")));
        if (option.isNeedAddress) {
            location.setCity(city);
            location.setAddrStr(city);
        }
        return location;
    }

    private static double parse(String value) {
        if (value == null) {
            return Double.MIN_VALUE;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return Double.MIN_VALUE;
        }
    }
}

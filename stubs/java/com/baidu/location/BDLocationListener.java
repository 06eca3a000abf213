// Stand-in for the Baidu location SDK (com.baidu.location): a plain stand-in, see LocationClient.
package com.baidu.location;

/** Receives location fixes from a {@link LocationClient}, on the main thread. */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}

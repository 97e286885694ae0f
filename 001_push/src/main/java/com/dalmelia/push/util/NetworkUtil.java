/*
 * Static helpers that read the device's active network from the Android connectivity service and
 * map it to a NetworkType. The class also keeps a shared record of the last known type, which
 * NetworkReceiver reads and updates. The no-argument checks use a context that setContext must
 * supply first. Until then getNetworkInfo gets null and each of those checks returns false.
 */
package com.dalmelia.push.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.dalmelia.push.data.NetworkType;

public class NetworkUtil {
    /**
     * Starts as NONE, and getNetworkTypeName never returns NONE, so the first connected broadcast
     * always counts as a change. Being volatile makes a write from one thread visible to readers
     * on other threads.
     */
    private static volatile NetworkType netWorkType = NetworkType.NONE;
    /**
     * Set by setContext and read by isNetworkAvailable, isWifi and isMobile.
     */
    private static Context context = null;

    public static NetworkType getNetworkType() {
        return netWorkType;
    }

    public static void setNetworkType(NetworkType netWorkType) {
        NetworkUtil.netWorkType = netWorkType;
    }

    public static void setContext(Context context) {
        NetworkUtil.context = context;
    }

    /**
     * True only when a context is set and there is an active network that reports itself
     * available.
     */
    public static boolean isNetworkAvailable() {
        NetworkInfo info = getNetworkInfo(context);
        if (info != null) {
            return info.isAvailable();
        }
        return false;
    }

    /**
     * 判断是否为wifi网络
     */
    public static boolean isWifi() {
        NetworkInfo info = getNetworkInfo(context);
        if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否带流量的网络
     */
    public static boolean isMobile() {
        NetworkInfo info = NetworkUtil.getNetworkInfo(context);
        if (info != null && info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return true;
        }
        return false;
    }

    /**
     * Returns null when no context is given, and also when the system reports no active network.
     */
    public static NetworkInfo getNetworkInfo(Context mContext) {
        if (mContext != null) {
            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm.getActiveNetworkInfo();
        }

        return null;
    }
    
    /**
     * Wi-Fi maps straight to WIFI, while mobile connections are graded by their radio subtype; for
     * example, TYPE_MOBILE with NETWORK_TYPE_HSPA gives MOBILE_3G. info must not be null.
     */
    public static NetworkType getNetworkTypeName(NetworkInfo info) {
        int type = info.getType();
        int subType = info.getSubtype();
        
        if (type == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.WIFI;
        } else if (type == ConnectivityManager.TYPE_MOBILE) {
            switch (subType) {
            
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NetworkType.MOBILE_4G;
                
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NetworkType.MOBILE_2G;
            
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NetworkType.MOBILE_3G;
                
            // Any subtype not listed above, including unknown ones, falls through to UNKNOWN.
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
            default:
                return NetworkType.UNKNOWN;
            }
        }
        
        // Any other connection type, such as Ethernet, also gives UNKNOWN.
        return NetworkType.UNKNOWN;
    }
}

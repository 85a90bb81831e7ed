/*
 * Reads the device's current cellular network type and signal strength and puts both into one
 * NetworkInfo object. getNetworkInformation is the public entry point. It calls getNetworkType for
 * a numeric type code and getCellSignalStrength for a dBm value, and stores the dBm value as a
 * string. Both helpers fall back to 0 when the data cannot be read. The same NetworkInfo instance
 * is overwritten and returned on each call.
 */
package com.valsaro.pr.analyticssdk.sdk.event.lifecycleevents.networkinfoevent;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * This class is used to retrieve the information about network type and signal strength
 */
public class NetworkInformation {

    /**
     * Shared across calls: each getNetworkInformation call overwrites and returns this same
     * object, so a reference kept from an earlier call sees the later values.
     */
    private NetworkInfo networkInfo = new NetworkInfo();

    /**
     * method to get the Cell network signal strength
     *
     * @param context
     * @return signal strength in dBm, or 0 when unavailable
     */
    @SuppressLint("MissingPermission")
    private static int getCellSignalStrength(Context context) {

        // 0 is returned when the location permission is missing, when the cell list is null or
        // empty, or when no cell has a handled type.
        int signalStrength = 0;
        TelephonyManager telManager;
        telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // Cell info is read only when ACCESS_FINE_LOCATION (Android 10 and later) or
        // ACCESS_COARSE_LOCATION (earlier versions) is granted, which the SuppressLint
        // above depends on. Without it the strength is 0.
        String locationPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? Manifest.permission.ACCESS_FINE_LOCATION : Manifest.permission.ACCESS_COARSE_LOCATION;
        int resultFine = ContextCompat.checkSelfPermission(context, locationPermission);
        if (resultFine != PackageManager.PERMISSION_GRANTED) {
            return signalStrength;
        }

        List<CellInfo> cellInfoList = telManager.getAllCellInfo();


        // Walks the list in order and returns the dBm of the first WCDMA, GSM or LTE entry,
        // skipping entries of any other type. For example, cells [CDMA, LTE at -98 dBm, GSM at -85
        // dBm] yield -98.
        if (cellInfoList != null && cellInfoList.size() > 0) {
            for (int i = 0; i < cellInfoList.size(); i++) {
                if (cellInfoList.get(i) instanceof CellInfoWcdma) {
                    CellSignalStrengthWcdma cellSignalStrengthWcdma =
                            ((CellInfoWcdma) cellInfoList.get(i)).getCellSignalStrength();
                    signalStrength = cellSignalStrengthWcdma.getDbm();
                    return signalStrength;
                } else if (cellInfoList.get(i) instanceof CellInfoGsm) {
                    CellSignalStrengthGsm cellSignalStrengthGsm =
                            ((CellInfoGsm) cellInfoList.get(i)).getCellSignalStrength();
                    signalStrength = cellSignalStrengthGsm.getDbm();
                    return signalStrength;
                } else if (cellInfoList.get(i) instanceof CellInfoLte) {
                    CellSignalStrengthLte cellSignalStrengthLte =
                            ((CellInfoLte) cellInfoList.get(i)).getCellSignalStrength();
                    signalStrength = cellSignalStrengthLte.getDbm();
                    return signalStrength;
                }
            }
        }
        return signalStrength;
    }

    /**
     * method to map the telephony network type to the reported network type code
     *
     * @param context
     * @return network type code, 0 when unknown
     */
    private int getNetworkType(Context context) {

        int networkType = 0;
        TelephonyManager mTelManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // Stays 0 when no TelephonyManager is available, and the switch then reports 0.
        int telephoneNetworkType = 0;
        if (mTelManager != null)
            telephoneNetworkType = mTelManager.getNetworkType();

        // Each case maps a TelephonyManager constant to the same number as that constant's value,
        // so the sixteen listed types pass through unchanged (LTE, 13, becomes 13). Any other type
        // becomes 0.
        switch (telephoneNetworkType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
                networkType = 1;
                break;
            case TelephonyManager.NETWORK_TYPE_EDGE:
                networkType = 2;
                break;
            case TelephonyManager.NETWORK_TYPE_UMTS:
                networkType = 3;
                break;
            case TelephonyManager.NETWORK_TYPE_CDMA:
                networkType = 4;
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                networkType = 5;
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                networkType = 6;
                break;
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                networkType = 7;
                break;
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                networkType = 8;
                break;
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                networkType = 9;
                break;
            case TelephonyManager.NETWORK_TYPE_HSPA:
                networkType = 10;
                break;
            case TelephonyManager.NETWORK_TYPE_IDEN:
                networkType = 11;
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                networkType = 12;
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
                networkType = 13;
                break;
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                networkType = 14;
                break;
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                networkType = 15;
                break;
            case TelephonyManager.NETWORK_TYPE_GSM:
                networkType = 16;
                break;
        }
        return networkType;
    }

    /**
     * method to whole set of parameters related in network information
     *
     * @param context
     * @return NetworkInfo
     */
    public NetworkInfo getNetworkInformation(Context context) {
        // The type is set before the strength. The two helpers query TelephonyManager separately,
        // so the two values come from separate reads.
        networkInfo.setNetworkType(getNetworkType(context));
        // A strength of -98 dBm is stored as the string "-98", and an unavailable reading is
        // stored as "0".
        networkInfo.setNetworkStrength(Integer.toString(getCellSignalStrength(context)));
        return networkInfo;
    }
}

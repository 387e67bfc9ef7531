/*
 * Resolves the device's current city. init must run before start, because start uses the
 * LocationManager that init fetches. The listener may be set at any time before a fix arrives, and
 * without one the city is dropped. A fix runs on the main looper, stops further updates, and goes
 * through getCityName to the listener.
 */
package com.study.daShop.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.solvitor.commonlib.BaseApplication;
import com.solvitor.commonlib.LogUtil;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Takes one fix from the platform's LocationManager and hands the city that Geocoder names for it
 * to the listener.
 */
public class LocationUtil {
    /**
     * Permissions a caller requests before start; either one lets the network provider supply a
     * fix.
     */
    public static final String[] requestPermissons = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private LocationManager locationManager;
    private Geocoder geocoder;
    private GetLocationListener locationListener;

    private final LocationListener fixListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Removing updates at the first callback stops later fixes from reaching the listener
            // again.
            locationManager.removeUpdates(this);
            getCityName(location);
        }
    };

    public void init() {
        Context context = BaseApplication.getContext();
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The Geocoder locale sets the language of the place names it returns.
        geocoder = new Geocoder(context, Locale.CHINA);
    }

    public void setLocationListener(GetLocationListener locationListener) {
        this.locationListener = locationListener;
    }

    /**
     * Callers hold the location permission before they start.
     */
    @SuppressLint("MissingPermission")
    public void start() {
        // A minimum time of 0 and a minimum distance of 0 ask for updates as often as the provider
        // gives them; callbacks run on the main looper.
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, fixListener, Looper.getMainLooper());
    }

    private void getCityName(Location location) {
        try {
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            // If there is no address or no listener, nothing is reported; a null locality from the
            // first address is passed on unchanged.
            if (addresses != null && !addresses.isEmpty() && locationListener != null) {
                locationListener.getCityName(addresses.get(0).getLocality());
            }
        } catch (IOException e) {
            LogUtil.v("定位失败：" + e.getMessage());
        }
    }

    public interface GetLocationListener {
        void getCityName(String city);
    }
}

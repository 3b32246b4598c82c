/*
 * Obtains a device location once location permission is granted and stores it as a LocationInfo in
 * localConfigStore. requestLocation asks for fine and coarse location through RxPermissions; the
 * result reaches handlePermissionResult via LocationPermissionCallback, and errors reach logError
 * via LocationErrorCallback. fetchLastLocation registers this object for updates on GPS and/or
 * network and reads the last known fix, GPS first. A fix found at once is saved and updates are
 * removed; otherwise the registration stays and onLocationChanged saves each later fix.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.braviro.bobo.AppContext;
import com.tbruyelle.rxpermissions.RxPermissions;

public class LocationHelper implements LocationListener {


    private LocationManager locationManager;

    private RxPermissions permissionRequester;

    /**
     * Created on first use and reused; later calls ignore the activity passed in, so the requester
     * stays tied to the first activity given.
     */
    private RxPermissions getPermissionRequester(Activity activity) {
        if (this.permissionRequester != null)
            return this.permissionRequester;
        else {
            RxPermissions permissionRequester2 = new RxPermissions(activity);
            this.permissionRequester = permissionRequester2;
            return permissionRequester2;
        }

    }

    public void requestLocation(Activity context) {
        RxPermissions tmp = getPermissionRequester(context);

        // RxPermissions emits one Boolean for the request, true only when both permissions are
        // granted.
        tmp.request("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                .subscribe(LocationPermissionCallback.of(this), LocationErrorCallback.getInstance());
    }

    void handlePermissionResult(Boolean granted) {
        // A denial ends here with nothing saved and no updates registered.
        if (granted) {
            LocationInfo locationInfo = fetchLastLocation();
            if (null != locationInfo) {
                AppContext.component().localConfigStore().saveLocationInfo(locationInfo);
                // Updates are removed only when a last-known fix was found; with no fix the
                // listeners registered in fetchLastLocation stay active.
                stopLocationUpdates();
            }
        }
    }

    static void logError(Throwable e) {
        Logger.logError(e, "requestLocation occurs error:" + e);
    }

    @SuppressLint("MissingPermission")
    private LocationInfo fetchLastLocation() {
        try {
            // Kept in the field so stopLocationUpdates can later unregister this listener.
            locationManager = (LocationManager) AppContext.me().getSystemService(Context.LOCATION_SERVICE);
            if (locationManager == null) {
                return null;
            }
            Location location = null;

            boolean gpsEnabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean networkEnabled = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            // 优先使用gps获取坐标
            if (gpsEnabled) {
                String proviser = LocationManager.GPS_PROVIDER;
                // 通过GPS获取位置
                locationManager.requestLocationUpdates(proviser, 0, 0,
                        this);
                location = locationManager.getLastKnownLocation(proviser);
                Logger.logDebug("LocationInfo1:%s;", location);
            }
            // 其次，如果用户关闭GPS定位功能
            if (networkEnabled||null==location) {

                // Entered when the network provider is on or GPS gave no fix. Its reading is
                // used only when GPS gave none.
                String proviser = LocationManager.NETWORK_PROVIDER;
                // Also reached when neither provider is enabled, since location is still null
                // then.
                locationManager.requestLocationUpdates(proviser, 0, 0,
                        this);
                if (null == location) {
                    location = locationManager.getLastKnownLocation(proviser);
                }
                Logger.logDebug("LocationInfo2:%s;", location);
            }
            if (location != null) {
                Logger.logDebug("LocationInfo3:%s;%s", location.getLongitude(), location.getLatitude());
                // Longitude is passed before latitude.
                return new LocationInfo(location.getLongitude(), location.getLatitude());
            }
        } catch (Throwable e) {
            // Any failure, including a SecurityException from a revoked permission, is logged and
            // treated as no fix.
            Logger.logError("LocationInfo error:%s", e);
        }
        return null;
    }

    public void stopLocationUpdates() {
        // Does nothing if fetchLastLocation never ran, since the manager field is set only there.
        if (null != locationManager) {
            try {
                locationManager.removeUpdates(this);
            } catch (Throwable e) {
                Logger.logError(e, "execution occurs error:" + e);
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        Logger.logDebug("LocationInfo4:%s;", location);
        if (location != null) {
            // Each update from either provider overwrites the saved location; nothing here removes
            // the updates.
            AppContext.component().localConfigStore().saveLocationInfo(new LocationInfo(location.getLongitude(), location.getLatitude()));
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }
}

/*
 * A single shared instance requests a one-shot device location, reverse-geocodes it, stores the
 * result and reports the outcome through EventBus events that carry the caller's flag.
 * initLocation saves the flag in a field, and the listener callback reads it later, so when
 * requests overlap, each event carries the most recent flag. On success, updateLocation runs
 * before the success event is posted, so subscribers that call getUserLocation see the new value.
 * The class also converts BD09 to GCJ02 and formats the distance from the stored user location.
 */
package com.gartarel.zhidingbao.external.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.gartarel.zhidingbao.external.eventbus.events.LocationErrorEvent;
import com.gartarel.zhidingbao.external.eventbus.events.LocationSuccessEvent;
import com.jess.arms.base.BaseApplication;
import com.norvezo.moduleresource.utils.CalculateUtils;
import com.norvezo.moduleresource.utils.PreferenceHelper;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：定位管理类
 *     当不具备定位权限时调用initLocation方法，会返回定位错误事件
 */

public class LocationManager {

    private static final LocationManager ourInstance = new LocationManager();

    // 地球半径
    private static final double EARTH_RADIUS = 6378.137;
    public static final double PI = 3.14159265;

    /**
     * In-memory copy of the stored location; it stays null until it is loaded or set.
     */
    private LocationModel mLocationModel;

    /**
     * Set by initLocation and read by the asynchronous listener.
     */
    private int requestFlag = 0;

    public static LocationManager getInstance() {
        return ourInstance;
    }

    private LocationManager() {
    }

    /**
     * Loads the location from preferences on first use and then keeps it; it returns null if
     * nothing was ever stored.
     */
    public LocationModel getUserLocation() {
        if (mLocationModel == null) {
            mLocationModel = PreferenceHelper.getInstance().getObject("KEY_USER_LOCATION", LocationModel.class);
        }
        return mLocationModel;
    }

    /**
     * Writes to memory and preferences together, so both reads agree.
     */
    public void updateLocation(LocationModel location) {
        mLocationModel = location;
        PreferenceHelper.getInstance().setObject("KEY_USER_LOCATION", location);
    }

    private void revertLocation(LocationModel locationModel){

    }

    /**
     * 发起定位
     *
     * @param requestFlag 随定位结果事件一起返回的请求标记
     */
    public void initLocation(int requestFlag) {
        this.requestFlag = requestFlag;
        // An error event is posted only when neither fine nor coarse permission is granted; one of
        // them is enough.
        if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            EventBus.getDefault().post(new LocationErrorEvent(this.requestFlag));
            return;
        }

        android.location.LocationManager locationManager = (android.location.LocationManager) BaseApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            // 如果使用者的设备不支持定位服务
            EventBus.getDefault().post(new LocationErrorEvent(this.requestFlag));
            return;
        }

        // Only enabled providers are listed; the first found of network, GPS and passive is
        // chosen, in that order.
        List<String> providers = locationManager.getProviders(true);
        boolean canRead = false;
        if (providers != null && !providers.isEmpty()) {
            if (providers.contains(android.location.LocationManager.NETWORK_PROVIDER)) {
                canRead = true;
                // A null looper means the callback is delivered on the calling thread's looper.
                locationManager.requestSingleUpdate(android.location.LocationManager.NETWORK_PROVIDER, locationListener, null);
            } else if (providers.contains(android.location.LocationManager.GPS_PROVIDER)) {
                canRead = true;
                locationManager.requestSingleUpdate(android.location.LocationManager.GPS_PROVIDER, locationListener, null);
            } else if (providers.contains(android.location.LocationManager.PASSIVE_PROVIDER)) {
                canRead = true;
                locationManager.requestSingleUpdate(android.location.LocationManager.PASSIVE_PROVIDER, locationListener, null);
            }
        }

        // This covers an empty or null provider list and a list without any of the three
        // providers.
        if (!canRead) {
            // 没有可以使用的定位
            EventBus.getDefault().post(new LocationErrorEvent(this.requestFlag));
        }

    }

    /**
     * 输入bd09坐标系，返回实际为GCJ02坐标系的经纬度对
     */
    public LocationModel BD2GCJ(LocationModel locationModel) {
        // Shifts the origin, perturbs the polar radius and angle, then converts back to Cartesian
        // longitude and latitude.
        double x = locationModel.longitude - 0.0065;
        double y = locationModel.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        double longitude = z * Math.cos(theta);
        double latitude = z * Math.sin(theta);

        return new LocationModel(latitude, longitude);
    }

    private double rad(double d) {
        return d * PI / 180.0;
    }

    /**
     * 获取两点间的距离
     */
    public String getDistance(double longitude, double latitude) {
        String distance = "";
        LocationModel userLocation = getUserLocation();
        // A zero coordinate is treated as absent, and the result is then an empty string.
        if (longitude == 0 || latitude == 0 || userLocation == null) {
            return distance;
        }
        double radLat1 = rad(latitude);
        double radLat2 = rad(userLocation.latitude);
        double dLat = radLat1 - radLat2;
        double dLon = rad(longitude) - rad(userLocation.longitude);

        // Haversine term: the result is the great-circle distance in kilometres on a sphere of
        // EARTH_RADIUS.
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(dLon / 2), 2);
        double s = 2 * EARTH_RADIUS * Math.asin(Math.sqrt(h));
        // The kilometres are rounded to four decimals and then turned into metres. For example,
        // 1.23456 km becomes 1.2346 km, which is 1234.6 m, so the km branch yields the value
        // 1.2346 passed with a last argument of 1.
        s = Math.round(s * 10000) / 10000.0;
        s = s * 1000;
        // Distances up to and including 1000 m are shown in metres with a last argument of 0.
        if (s <= 1000) {
            distance = CalculateUtils.div(String.valueOf(s), "1", 0) + "m";
        } else {
            s = s / 1000;
            distance = CalculateUtils.div(String.valueOf(s), "1", 1) + "km";
        }
        return distance;
    }

    LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            Geocoder geoCoder = new Geocoder(BaseApplication.getInstance(), Locale.SIMPLIFIED_CHINESE);
            List<Address> addList = null;
            Address address = null;
            try {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                // The geocoder may throw; the catch below turns any exception into an error event.
                addList = geoCoder.getFromLocation(latitude, longitude, 1);//得到地址码
                if (addList != null && addList.size() > 0) {
                    address = addList.get(0);
                }
                // Without an address the fix counts as a failure even though coordinates were
                // obtained.
                if (address != null) {
                    String province = address.getAdminArea();
                    String city = address.getLocality();
                    String district = address.getSubLocality();
                    String streetNumber = address.getFeatureName();

                    LocationModel locationModel = new LocationModel();
                    // The array is indexed with element 0 as longitude and element 1 as latitude,
                    // so the stored coordinates are BD09, not the raw WGS84 fix.
                    double[] latLng = CoordinateConversionUtils.wgs84tobd09(longitude, latitude);
                    locationModel.latitude = latLng[1];
                    locationModel.longitude = latLng[0];
                    // The feature name fills both format_address and street, while the code fields
                    // are blanked.
                    locationModel.format_address = streetNumber;
                    locationModel.province = province;
                    locationModel.province_num = "";
                    locationModel.street_number = "";
                    locationModel.district = district;
                    locationModel.street = streetNumber;
                    locationModel.city = city;
                    locationModel.cityCode = "";
                    locationModel.adCode = "";
                    updateLocation(locationModel);
                    EventBus.getDefault().post(new LocationSuccessEvent(requestFlag));
                } else {
                    EventBus.getDefault().post(new LocationErrorEvent(requestFlag));
                }
            } catch (Exception e) {
                EventBus.getDefault().post(new LocationErrorEvent(requestFlag));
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
    };

}

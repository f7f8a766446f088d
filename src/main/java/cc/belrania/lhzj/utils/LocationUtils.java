package cc.belrania.lhzj.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Where the phone is, for the weather: the newest last known location of the enabled providers,
 * turned into the city and district by the Geocoder.
 */
public class LocationUtils {

    /** City of the last lookup (Address.getLocality), e.g. "北京市". */
    public static String cityName;
    /** District of the last lookup (Address.getSubLocality), e.g. "朝阳区". */
    public static String subLocation;

    /**
     * Fills cityName and subLocation. Without any known location they come from the setting
     * lhzj.place ("city,district") when it is set; when the Geocoder finds no address, both keep
     * their values. Throws SecurityException without the location permission and IOException when
     * the Geocoder's service fails.
     */
    @SuppressLint("MissingPermission")
    public static void getCNBylocation(Context context) throws IOException {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        if (best == null) {
            // no location: the place of the setting lhzj.place ("city,district"), if there is one
            String[] place = System.getProperty("lhzj.place", "").split(",", 2);
            if (place.length == 2) {
                cityName = place[0];
                subLocation = place[1];
            }
            return;
        }
        List<Address> addresses = new Geocoder(context, Locale.getDefault())
                .getFromLocation(best.getLatitude(), best.getLongitude(), 1);
        if (addresses != null && !addresses.isEmpty()) {
            Address address = addresses.get(0);
            cityName = address.getLocality();
            subLocation = address.getSubLocality();
        }
    }
}

package unnamed;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * Converts a search result point (LatLonPoint) into a map point (LatLng).
 */
public final class LatLngUtils {
    private LatLngUtils() {
    }

    public static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}

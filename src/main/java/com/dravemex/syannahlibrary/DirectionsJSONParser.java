package com.dravemex.syannahlibrary;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reads a Google Directions API response into routes of points for drawing on the map.
 */
public class DirectionsJSONParser {

    /**
     * One list per entry of "routes": the points of every step of every leg in order, each a map
     * with the keys "lat" and "lng" (decimal strings). A response without routes gives an empty
     * list.
     */
    public List<List<HashMap<String, String>>> parse(JSONObject jObject) {
        List<List<HashMap<String, String>>> routes = new ArrayList<>();
        JSONArray jRoutes = jObject.optJSONArray("routes");
        if (jRoutes == null) {
            return routes;
        }
        for (int i = 0; i < jRoutes.length(); i++) {
            List<HashMap<String, String>> path = new ArrayList<>();
            JSONArray jLegs = jRoutes.optJSONObject(i).optJSONArray("legs");
            for (int j = 0; jLegs != null && j < jLegs.length(); j++) {
                JSONArray jSteps = jLegs.optJSONObject(j).optJSONArray("steps");
                for (int k = 0; jSteps != null && k < jSteps.length(); k++) {
                    JSONObject polyline = jSteps.optJSONObject(k).optJSONObject("polyline");
                    if (polyline != null) {
                        decodePoly(polyline.optString("points"), path);
                    }
                }
            }
            routes.add(path);
        }
        return routes;
    }

    /**
     * Google's encoded polyline format: each coordinate is a delta from the previous one in 1e-5
     * degrees, zig-zag signed, written in 5-bit chunks offset by 63.
     */
    private static void decodePoly(String encoded, List<HashMap<String, String>> path) {
        int index = 0;
        int lat = 0;
        int lng = 0;
        while (index < encoded.length()) {
            int[] result = new int[2];
            for (int n = 0; n < 2; n++) {
                int shift = 0;
                int value = 0;
                int b;
                do {
                    b = encoded.charAt(index++) - 63;
                    value |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                result[n] = (value & 1) != 0 ? ~(value >> 1) : (value >> 1);
            }
            lat += result[0];
            lng += result[1];
            HashMap<String, String> point = new HashMap<>();
            point.put("lat", Double.toString(lat / 1E5));
            point.put("lng", Double.toString(lng / 1E5));
            path.add(point);
        }
    }
}

/*
 * Turns a directions JSON response into per-route lists of points. parseRoutes walks the routes,
 * their legs and each leg's steps, and decodes every step's encoded polyline through
 * decodePolyline. It flattens the coordinates into maps keyed "lat" and "lng" that hold decimal
 * strings.
 */
package app.util;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DirectionsParser
{
    // Decodes an encoded polyline string into a list of LatLng points
    public final List decodePolyline(String encodedPolyline)
    {
        List<LatLng> path = new ArrayList<>();

        int index = 0;
        int length = encodedPolyline.length();
        int latitude = 0;
        int longitude = 0;

        // Each point is two variable-length numbers, latitude then longitude, and each one is a
        // delta from the previous point.
        while (index < length)
        {
            int shift = 0;
            int segment = 0;
            int value;

            do
            {
                // Subtracting 63 yields 5 payload bits plus a continuation flag worth 32, and the
                // groups arrive least significant first. A string that ends inside a group throws
                // StringIndexOutOfBoundsException.
                value = encodedPolyline.charAt(index++) - 63;
                segment |= (value & 31) << shift;
                shift += 5;
            } while (value >= 32);

            // The low bit carries the sign. For example, 'A' gives 2, which is even, so the delta
            // is +1; '@' gives 1, which is odd, so ~0 makes the delta -1.
            int deltaLat = ((segment & 1) != 0 ? ~(segment >> 1) : (segment >> 1));
            latitude += deltaLat;
            shift = 0;
            segment = 0;

            do
            {
                value = encodedPolyline.charAt(index++) - 63;
                segment |= (value & 31) << shift;
                shift += 5;
            } while (value >= 32);

            int deltaLng = ((segment & 1) != 0 ? ~(segment >> 1) : (segment >> 1));
            longitude += deltaLng;

            double latValue = (double) latitude;
            double lngValue = (double) longitude;
            // Coordinates are held in units of 1e-5 degrees, so the string "A@" decodes to one
            // point at 0.00001, -0.00001.
            LatLng point = new LatLng(latValue / 100000.0D, lngValue / 100000.0D);

            path.add(point);
        }

        return path;
    }

    public List<List<HashMap<String, String>>> parseRoutes(JSONObject jsonResponse)
    {
        List<List<HashMap<String, String>>> routeList = new ArrayList<>();

        try
        {
            JSONArray routesArray = jsonResponse.getJSONArray("routes");

            for (int i = 0; i < routesArray.length(); i++)
            {
                JSONArray legsArray = ((JSONObject) routesArray.get(i)).getJSONArray("legs");
                List<HashMap<String, String>> segmentList = new ArrayList<>();

                for (int j = 0; j < legsArray.length(); j++)
                {
                    JSONArray stepsArray = ((JSONObject) legsArray.get(j)).getJSONArray("steps");

                    for (int k = 0; k < stepsArray.length(); k++)
                    {
                        // A value of an unexpected shape makes these casts throw
                        // ClassCastException, which the general catch below absorbs.
                        String encodedPolyline = (String) ((JSONObject) ((JSONObject) stepsArray.get(k)).get("polyline")).get("points");
                        List points = decodePolyline(encodedPolyline);

                        for (int l = 0; l < points.size(); l++)
                        {
                            HashMap<String, String> pointMap = new HashMap<>();
                            pointMap.put("lat", Double.toString(((LatLng) points.get(l)).latitude));
                            pointMap.put("lng", Double.toString(((LatLng) points.get(l)).longitude));
                            segmentList.add(pointMap);
                        }
                    }
                }

                // The route's point list is added once, after all its legs
                routeList.add(segmentList);
            }
        } catch (JSONException e)
        {
            // A failure partway through a route leaves that route's points out, because its list
            // is added only after all its legs finish; routes completed earlier are kept.
            e.printStackTrace();
        } catch (Exception e)
        {
            // other failures return the routes gathered so far
        }

        return routeList;
    }
}

// Stands in for the location-history computation of the app's backend: stays, trips and geofence stays from the positions a device reported.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class History {
    /** Positions closer than this to the first one of a stay belong to that stay. */
    static final double STAY_METRES = 100;

    private History() {}

    static double metres(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
            + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** Whether a point lies in a circular geofence ({geofence: {point: {latitude, longitude}, radius}}). */
    static boolean inside(JsonObject g, Double lat, Double lon) {
        JsonObject shape = Json.obj(g, "geofence");
        JsonObject p = Json.obj(shape, "point");
        Double radius = Json.num(shape, "radius");
        Double cLat = Json.num(p, "latitude"), cLon = Json.num(p, "longitude");
        if (lat == null || lon == null || radius == null || cLat == null || cLon == null) return false;
        return metres(lat, lon, cLat, cLon) <= radius;
    }

    /** History entries, newest first: STATIONARY / INSIDE_GEOFENCE stays and the TRIPs between them. */
    static List<JsonObject> segments(List<JsonObject> positions, JsonArray geofences) {
        List<JsonObject> sorted = new ArrayList<>(positions);
        sorted.sort(Comparator.comparingLong(p -> p.get("time").getAsLong()));
        List<List<JsonObject>> runs = new ArrayList<>();
        for (JsonObject p : sorted) {
            List<JsonObject> last = runs.isEmpty() ? null : runs.get(runs.size() - 1);
            if (last != null && metres(lat(last.get(0)), lon(last.get(0)), lat(p), lon(p)) <= STAY_METRES) last.add(p);
            else {
                List<JsonObject> run = new ArrayList<>();
                run.add(p);
                runs.add(run);
            }
        }
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> trip = new ArrayList<>();
        List<JsonObject> prevStay = null;
        for (int i = 0; i < runs.size(); i++) {
            List<JsonObject> run = runs.get(i);
            boolean stay = run.size() > 1 || i == 0 || i == runs.size() - 1;
            if (!stay) {
                trip.addAll(run);
                continue;
            }
            if (prevStay != null) {
                List<JsonObject> path = new ArrayList<>();
                path.add(last(prevStay));
                path.addAll(trip);
                path.add(run.get(0));
                out.add(trip(path));
                trip.clear();
            }
            out.add(stay(run, geofences));
            prevStay = run;
        }
        out.sort(Comparator.comparingLong((JsonObject o) -> o.get("startDateTime").getAsLong()).reversed());
        return out;
    }

    /** The thing's current history state, its newest entry: {state, date, timeZoneId}. */
    static JsonObject current(List<JsonObject> positions, JsonArray geofences) {
        JsonObject newest = segments(positions, geofences).get(0);
        return Json.of("state", Json.str(newest, "state"), "timeZoneId", "UTC",
            "date", Json.iso(java.time.Instant.ofEpochMilli(newest.get("startDateTime").getAsLong())));
    }

    private static JsonObject stay(List<JsonObject> run, JsonArray geofences) {
        JsonObject first = run.get(0);
        long start = first.get("time").getAsLong(), end = last(run).get("time").getAsLong();
        int accuracy = 0;
        for (JsonObject p : run) accuracy = Math.max(accuracy, p.get("accuracy").getAsInt());
        for (JsonElement ge : geofences) {
            JsonObject g = ge.getAsJsonObject();
            if (inside(g, lat(first), lon(first)))
                return Json.of("state", "INSIDE_GEOFENCE", "id", "stay-" + start, "startDateTime", start, "endDateTime", end,
                    "geofenceName", Json.str(g, "name"), "geofenceId", Json.str(g, "id"), "latitude", lat(first),
                    "longitude", lon(first), "accuracy", accuracy, "altitude", 0);
        }
        return Json.of("state", "STATIONARY", "id", "stay-" + start, "startDateTime", start, "endDateTime", end,
            "latitude", lat(first), "longitude", lon(first), "accuracy", accuracy);
    }

    private static JsonObject trip(List<JsonObject> path) {
        double distance = 0;
        JsonArray coords = new JsonArray();
        for (int i = 0; i < path.size(); i++) {
            JsonObject p = path.get(i);
            if (i > 0) distance += metres(lat(path.get(i - 1)), lon(path.get(i - 1)), lat(p), lon(p));
            coords.add(Json.of("latitude", lat(p), "longitude", lon(p), "accuracy", p.get("accuracy").getAsInt(),
                "timestamp", p.get("time").getAsLong()));
        }
        long start = path.get(0).get("time").getAsLong();
        JsonObject t = Json.of("state", "TRIP", "id", "trip-" + start, "startDateTime", start,
            "endDateTime", last(path).get("time").getAsLong(), "tripDistance", Math.round(distance * 10) / 10.0);
        t.add("tripCoordinates", coords);
        return t;
    }

    private static JsonObject last(List<JsonObject> l) {
        return l.get(l.size() - 1);
    }

    private static double lat(JsonObject p) {
        return p.get("latitude").getAsDouble();
    }

    private static double lon(JsonObject p) {
        return p.get("longitude").getAsDouble();
    }
}

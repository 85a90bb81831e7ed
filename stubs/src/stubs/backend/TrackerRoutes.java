// Stands in for the tracker side of the app's backend: things (onboard, list, update, delete, photo), device actions (locate, sound, motion lock, SOS), device reports, location history and geofences.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

final class TrackerRoutes {
    static final int PAGE_SIZE = 20;
    static final int MAX_GEOFENCES = 25;

    private TrackerRoutes() {}

    static void register(BackendServer s) {
        Store st = s.store;

        for (String base : new String[] {"syncup/v1/things", "tracker/v2/things"}) {
            s.route("GET", base, c -> list(st, c));
            s.route("POST", base, c -> onboard(st, c));
            s.route("PUT", base, c -> update(st, c, c.json()));
            s.route("GET", base + "/{thing-id}", c -> view(st, c, st.thing(c.userId, c.var("thing-id"))));
            s.route("DELETE", base + "/{thing-id}", c -> delete(st, c));
        }

        // Tracker photo: multipart upload, removal, and the image the avatarUrl names.
        s.route("POST", "syncup/v1/things/{thing-id}/avatar", c -> {
            JsonObject t = st.thing(c.userId, c.var("thing-id"));
            Object[] part = Json.firstPart(c.contentType, c.body);
            if (!String.valueOf(part[0]).startsWith("image/") && !part[0].equals("application/octet-stream"))
                throw new ApiError(400, 2013, "The avatar must be an image");
            String key = "thing/" + c.var("thing-id") + "/" + st.id("img");
            st.images.put(key, part);
            t.addProperty("avatarUrl", c.baseUrl + "images/" + key);
            touch(t);
            return null;
        });
        s.route("DELETE", "syncup/v1/things/{thing-id}/avatar", c -> {
            JsonObject t = st.thing(c.userId, c.var("thing-id"));
            // The profile's save removes the photo whenever none is chosen, so removing none is no error.
            t.add("avatarUrl", null);
            touch(t);
            return null;
        });
        s.route("GET", "images/{a}/{b}/{c}", true, c -> {
            Object[] img = st.images.get(c.var("a") + "/" + c.var("b") + "/" + c.var("c"));
            if (img == null) throw new ApiError(404, 0, "No such image");
            return new BackendServer.Reply(200, (String) img[0], (byte[]) img[1]);
        });

        // Locate now: answers with the last position the device reported (null when none yet).
        s.route("POST", "syncup/v1/devices/{device-id}/location", c -> {
            JsonObject t = st.thingByDevice(c.userId, c.var("device-id"));
            JsonObject req = c.json();
            JsonObject d = t.getAsJsonObject("currentDevice");
            d.addProperty("lastPingRequestDateTime", Json.now());
            JsonObject loc = Json.obj(Json.obj(d, "sensorData"), "location");
            JsonObject out = Json.of("deviceTriggerType", Json.str(req, "deviceTriggerType"), "requestDateTime", Json.now(),
                "responseDateTime", loc == null ? null : Json.str(loc, "updateDate"));
            out.add("location", loc == null ? null : loc.deepCopy());
            return out;
        });

        // Play sound: switches the buzzer on for duration seconds, or off.
        s.route("PUT", "syncup/v1/devices/{device-id}/sensors/buzzer", c -> {
            JsonObject t = st.thingByDevice(c.userId, c.var("device-id"));
            JsonObject req = c.json();
            Boolean on = Json.bool(req, "onOff");
            if (on == null) throw new ApiError(400, 6012, "onOff is required");
            Double duration = Json.num(req, "duration");
            if (on && (duration == null || duration <= 0)) throw new ApiError(400, 6012, "A positive duration is required");
            Instant now = Instant.now();
            JsonObject buzzer = Json.of("id", st.id("snd"), "deviceId", c.var("device-id"), "hardwareId", Json.str(t.getAsJsonObject("currentDevice"), "hardwareId"),
                "timestamp", Json.iso(now), "updateDate", Json.iso(now), "dataSource", "PLATFORM", "onOff", on ? "ON" : "OFF", "dimmer", 0,
                "state", on ? "ON" : "OFF", "duration", on ? duration.intValue() : 0,
                "endDateTime", on ? Json.iso(now.plusSeconds(duration.longValue())) : Json.iso(now), "type", "BUZZER");
            sensorData(t).add("buzzer", buzzer);
            return null;
        });

        // Motion lock (motion alert arm/disarm).
        s.route("POST", "syncup/v1/motion-lock", c -> {
            JsonObject req = c.json();
            String deviceId = Json.str(req, "deviceId");
            if (deviceId == null) throw new ApiError(400, 6012, "deviceId is required");
            JsonObject t = st.thingByDevice(c.userId, deviceId);
            boolean on = "ON".equalsIgnoreCase(Json.str(req, "motionLock"));
            Instant now = Instant.now();
            JsonObject prefs = Json.obj(t, "preferences");
            Double live = Json.num(prefs, "motionLockLiveTrackingDuration");
            // A tracker whose live-tracking time was never chosen gets the app's default of 2 minutes.
            if (live == null) live = 120.0;
            JsonObject lock = Json.of("deviceId", deviceId, "thingId", Json.str(t, "id"), "motionLock", on ? "ON" : "OFF",
                "productType", Json.str(req, "productType"), "enabled", on, "isLocked", on,
                "startDate", on ? Json.iso(now) : null, "startTime", on ? Json.iso(now) : null,
                "endDate", on ? Json.iso(now.plusSeconds(live.longValue())) : null,
                "endTime", on ? Json.iso(now.plusSeconds(live.longValue())) : null,
                "modifiedDateTime", Json.iso(now));
            st.motionLocks.put(deviceId, lock);
            return lock.deepCopy();
        });
        s.route("GET", "syncup/v1/motion-lock/{device-id}", c -> {
            st.thingByDevice(c.userId, c.var("device-id"));
            JsonObject lock = st.motionLocks.get(c.var("device-id"));
            if (lock == null) throw new ApiError(404, 6003, "No motion lock was set for this device");
            String end = Json.str(lock, "endDate");
            if (Boolean.TRUE.equals(Json.bool(lock, "enabled")) && end != null && Instant.parse(end).isBefore(Instant.now())) {
                lock.addProperty("motionLock", "OFF");
                lock.addProperty("enabled", false);
                lock.addProperty("isLocked", false);
            }
            return lock.deepCopy();
        });

        // SOS: dismiss (also on the path TrackerApiService uses, under the app's "tracker/" service address).
        for (String p : new String[] {"syncup/v1/things/{thing-id}/sos/dismiss", "tracker/v1/things/{thing-id}/sos/dismiss"}) {
            s.route("PUT", p, c -> {
                JsonObject t = st.thing(c.userId, c.var("thing-id"));
                JsonObject sos = Json.obj(t, "sosMode");
                if (sos == null || !"ACTIVE".equals(Json.str(sos, "mode"))) throw new ApiError(409, 4017, "The tracker is not in SOS");
                t.add("sosMode", Json.of("mode", "INACTIVE", "modifiedDateTime", Json.now(), "dismissedBy", c.userId));
                touch(t);
                return null;
            });
        }

        // Device report (the tracker's own upload): location, battery, temperature, light, SOS. Fills what the app reads.
        s.route("POST", "syncup/v1/hardware/{hardware-id}/sensors", c -> {
            JsonObject t = st.thingByDevice(null, c.var("hardware-id"));
            if (!st.canSee(c.userId, t)) throw new ApiError(403, 6034, "Not this user's device");
            report(st, t, c.json());
            return null;
        });
        s.route("POST", "syncup/v1/devices/{device-id}/sensors/location", c -> {
            JsonObject t = st.thingByDevice(c.userId, c.var("device-id"));
            report(st, t, Json.of("location", c.json()));
            return null;
        });

        // Tracking rate of a device.
        s.route("POST", "syncup/v1/devices/{device-id}/tracking-rate", c -> {
            JsonObject t = st.thingByDevice(c.userId, c.var("device-id"));
            JsonObject rate = c.json();
            rate.addProperty("modifiedDateTime", Json.now());
            t.getAsJsonObject("currentDevice").add("trackingRate", rate);
            return null;
        });
        s.route("GET", "syncup/v1/devices/{device-id}/tracking-rate", c -> {
            JsonObject t = st.thingByDevice(c.userId, c.var("device-id"));
            JsonObject rate = Json.obj(t.getAsJsonObject("currentDevice"), "trackingRate");
            if (rate == null) throw new ApiError(404, 6003, "No tracking rate was set for this device");
            return rate.deepCopy();
        });

        // Location history, paged (page 1 = newest), computed from the positions the device reported.
        s.route("GET", "syncup/v1/location-history/devices/{device-id}", c -> {
            JsonObject t = st.thingByDevice(c.userId, c.var("device-id"));
            String deviceId = Json.str(t.getAsJsonObject("currentDevice"), "deviceId");
            List<JsonObject> segments = History.segments(st.positions.getOrDefault(deviceId, List.of()), st.geofencesOf(t));
            int page = c.q("page") == null ? 1 : Integer.parseInt(c.q("page"));
            int lastPage = Math.max(1, (segments.size() + PAGE_SIZE - 1) / PAGE_SIZE);
            if (page < 1 || page > lastPage) throw new ApiError(400, 6004, "No page " + page);
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(segments.size(), page * PAGE_SIZE); i++) data.add(segments.get(i));
            JsonObject out = Json.of("deviceId", deviceId);
            out.add("data", data);
            out.add("page", Json.of("currentPage", page, "lastPage", lastPage, "PageUUID", deviceId + ":" + segments.size(),
                "size", PAGE_SIZE, "totalElements", segments.size()));
            return out;
        });

        // Geofences (virtual boundaries).
        s.route("GET", "syncup/v1/geo-fences", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : st.geofences.values()) if (mayUse(st, c.userId, g)) out.add(st.geofenceView(g));
            return out;
        });
        s.route("GET", "syncup/v1/geo-fences/{device-id}", c -> {
            JsonObject t = st.thingByDevice(c.userId, c.var("device-id"));
            return st.geofencesOf(t);
        });
        s.route("POST", "syncup/v1/geo-fences", c -> {
            JsonObject g = c.json();
            long own = st.geofences.values().stream().filter(x -> c.userId.equals(Json.str(x, "userId"))).count();
            if (own >= MAX_GEOFENCES) throw new ApiError(409, 3003, "At most " + MAX_GEOFENCES + " geofences");
            checkGeofence(st, c.userId, g, null);
            g.addProperty("id", st.id("geofence"));
            g.addProperty("userId", c.userId);
            g.addProperty("ownerId", c.userId);
            if (!g.has("status") || g.get("status").isJsonNull()) g.addProperty("status", "ACTIVE");
            g.addProperty("createdDateTime", Json.now());
            g.addProperty("modifiedDateTime", Json.now());
            st.geofences.put(Json.str(g, "id"), g);
            return st.geofenceView(g);
        });
        s.route("PUT", "syncup/v1/geo-fences/{geofence-id}", c -> {
            JsonObject g = ownGeofence(st, c, 3002);
            JsonObject req = c.json();
            checkGeofence(st, c.userId, req, Json.str(g, "id"));
            for (String k : req.keySet()) if (!k.equals("id") && !k.equals("userId") && !k.equals("ownerId")) g.add(k, req.get(k).deepCopy());
            g.addProperty("modifiedDateTime", Json.now());
            return st.geofenceView(g);
        });
        s.route("DELETE", "syncup/v1/geo-fences/{geofence-id}", c -> {
            JsonObject g = ownGeofence(st, c, 3001);
            st.geofences.remove(Json.str(g, "id"));
            g.addProperty("status", "DELETED");
            return g;
        });
    }

    // ---- things ----

    private static JsonElement list(Store st, BackendServer.Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject t : st.visibleThings(c.userId)) out.add(view(st, c, t));
        return out;
    }

    /** A thing as the app reads it: stored fields plus the geofences assigned to it. */
    static JsonObject view(Store st, BackendServer.Call c, JsonObject t) {
        JsonObject v = t.deepCopy();
        v.add("geofences", st.geofencesOf(t));
        if (!st.owns(c.userId, t)) v.addProperty("sharedWithMe", true);
        return v;
    }

    private static JsonElement onboard(Store st, BackendServer.Call c) {
        JsonObject req = c.json();
        JsonObject link = Json.obj(req, "deviceLinkOperation");
        String imei = Json.str(link, "identifier");
        if (link == null || imei == null) throw new ApiError(400, 6080, "deviceLinkOperation.identifier (the IMEI) is required");
        imei = imei.trim();
        if (!validImei(imei)) throw new ApiError(400, 6080, "Not a valid device number: " + imei);
        String product = Json.str(link, "product");
        if (product != null && !product.equals("TRACKER")) throw new ApiError(400, 6060, "Device product " + product + " is not a tracker");
        String thingType = Json.str(req, "thingType");
        if (thingType != null && !thingType.equals("TRACKER")) throw new ApiError(400, 4007, "Only trackers are onboarded here");
        for (JsonObject other : st.things.values()) {
            if (imei.equals(Json.str(other.getAsJsonObject("currentDevice"), "hardwareId"))) {
                if (st.owns(c.userId, other)) throw new ApiError(409, 6006, "This tracker is already active on your account");
                throw new ApiError(409, 6005, "This tracker is registered to another account");
            }
        }
        if ("LINK_EXISTING".equals(Json.str(link, "kind"))) throw new ApiError(404, 6070, "No registered device " + imei + " to link");
        Instant now = Instant.now();
        JsonObject t = req.deepCopy();
        t.remove("deviceLinkOperation");
        String thingId = st.id("thing");
        String deviceId = st.id("device");
        JsonObject device = Json.of("id", deviceId, "deviceId", deviceId, "hardwareId", imei, "serialNumber", imei, "imei", imei,
            "lastFourIcc", Json.str(link, "lastFourIcc"), "model", Json.str(link, "model"), "product", "TRACKER",
            "softwareVersion", Json.str(link, "softwareVersion"), "onboardingMethod", Json.str(link, "onboardingMethod"),
            "ownerId", c.userId, "isOnline", false, "offlineReason", "NO_COMMUNICATION", "onboardingStatus", "ONBOARDING",
            "createdDateTime", Json.iso(now));
        device.add("sensorData", new JsonObject());
        t.addProperty("id", thingId);
        t.addProperty("ownerId", c.userId);
        t.addProperty("thingType", "TRACKER");
        t.addProperty("status", "ACTIVE");
        t.addProperty("safezone", false);
        t.add("currentDevice", device);
        JsonArray history = new JsonArray();
        history.add(Json.of("deviceId", deviceId, "hardwareId", imei, "startDateTime", Json.iso(now)));
        t.add("deviceHistory", history);
        defaults(t, "name", "", "avatarUrl", null, "notes", null, "trackerType", "TAG", "localAvatarImageName", null,
            "thingTypeDisplayName", null, "locationRateProfile", "DEFAULT", "locationRateValueInSeconds", 0L,
            "locationRateType", null, "enableLightSensor", false, "enableTrackMode", false, "ultraPowerSavingMode", "OFF",
            "quickTrackingModeEnabled", false, "backoffDuration", null, "liveLocationRateValue", 0L, "alternateUser", null,
            "trackerCoppa", null, "locationHistory", null);
        if (!t.has("preferences") || t.get("preferences").isJsonNull()) t.add("preferences", new JsonObject());
        t.add("sosMode", Json.of("mode", "INACTIVE", "modifiedDateTime", Json.iso(now)));
        t.addProperty("createdDateTime", Json.iso(now));
        t.addProperty("modifiedDateTime", Json.iso(now));
        st.things.put(thingId, t);
        return view(st, c, t);
    }

    static JsonElement update(Store st, BackendServer.Call c, JsonObject req) {
        String thingId = Json.str(req, "thingId", "id");
        if (thingId == null) throw new ApiError(400, 4010, "thingId is required");
        JsonObject t = st.thing(c.userId, thingId);
        if (!st.owns(c.userId, t)) throw new ApiError(403, 4016, "Only the owner may change this tracker");
        JsonObject changes = req.deepCopy();
        for (String k : new String[] {"thingId", "id", "ownerId", "currentDevice", "deviceHistory", "status", "createdDateTime", "thingType"})
            changes.remove(k);
        if ("CUSTOM".equals(Json.str(changes, "locationRateProfile")) && Json.num(changes, "locationRateValueInSeconds") == null
            && Json.num(t, "locationRateValueInSeconds") == null)
            throw new ApiError(400, 4019, "A custom location rate needs locationRateValueInSeconds");
        String name = Json.str(changes, "name");
        // A tracker is onboarded without a name (the app names it later): an update may carry that blank name unchanged.
        if (name != null && name.isBlank() && !name.equals(Json.str(t, "name"))) throw new ApiError(400, 4012, "The name must not be blank");
        Json.merge(t, changes);
        touch(t);
        return view(st, c, t);
    }

    private static JsonElement delete(Store st, BackendServer.Call c) {
        JsonObject t = st.thing(c.userId, c.var("thing-id"));
        String thingId = Json.str(t, "id");
        if (!st.owns(c.userId, t)) {
            // A guest removing a shared tracker gives up its own access only.
            st.guests.getOrDefault(thingId, new ArrayList<>()).remove(c.userId);
            return null;
        }
        st.things.remove(thingId);
        st.guests.remove(thingId);
        String deviceId = Json.str(t.getAsJsonObject("currentDevice"), "deviceId");
        st.positions.remove(deviceId);
        st.motionLocks.remove(deviceId);
        for (JsonObject g : st.geofences.values()) {
            JsonArray kept = new JsonArray();
            for (JsonElement e : Json.arr(g, "deviceIds"))
                if (!(e.isJsonPrimitive() && (e.getAsString().equals(thingId) || e.getAsString().equals(deviceId)))) kept.add(e);
            g.add("deviceIds", kept);
        }
        for (JsonObject inv : st.invites.values()) if (thingId.equals(AccountRoutes.inviteThingId(inv))) inv.addProperty("status", "DELETED");
        return null;
    }

    // ---- device reports ----

    private static void report(Store st, JsonObject t, JsonObject r) {
        JsonObject d = t.getAsJsonObject("currentDevice");
        String deviceId = Json.str(d, "deviceId");
        Instant now = Instant.now();
        JsonObject sd = sensorData(t);
        d.addProperty("isOnline", true);
        d.add("offlineReason", null);
        d.addProperty("onboardingStatus", "ONBOARDED");
        d.addProperty("lastSeenDateTime", Json.iso(now));
        JsonObject loc = Json.obj(r, "location");
        if (loc != null) {
            Double lat = Json.num(loc, "latitude"), lon = Json.num(loc, "longitude");
            if (lat == null || lon == null || Math.abs(lat) > 90 || Math.abs(lon) > 180) throw new ApiError(400, 6012, "A valid latitude and longitude are required");
            Double radius = Json.num(loc, "radius", "accuracy");
            String ts = Json.str(loc, "timestamp");
            Instant at = ts == null ? now : parseTime(ts);
            JsonArray before = st.geofencesOf(t);
            JsonObject ls = Json.of("id", st.id("loc"), "deviceId", deviceId, "hardwareId", Json.str(d, "hardwareId"),
                "timestamp", Json.iso(at), "updateDate", Json.iso(now), "latitude", lat, "longitude", lon,
                "altitude", orZero(Json.num(loc, "altitude")), "radius", radius == null ? 0.0 : radius,
                "speed", orZero(Json.num(loc, "speed")), "dataSource", "DEVICE",
                "source", Json.str(loc, "source") == null ? "UNKNOWN" : Json.str(loc, "source"), "type", "LOCATION");
            JsonObject prev = Json.obj(sd, "location");
            sd.add("location", ls);
            st.positions.computeIfAbsent(deviceId, k -> new ArrayList<>())
                .add(Json.of("latitude", lat, "longitude", lon, "accuracy", radius == null ? 0 : radius.intValue(), "time", at.toEpochMilli()));
            t.add("locationHistory", History.current(st.positions.get(deviceId), before));
            for (JsonElement ge : before) {
                JsonObject g = ge.getAsJsonObject();
                if (!"ACTIVE".equals(Json.str(g, "status"))) continue;
                boolean wasIn = prev != null && History.inside(g, Json.num(prev, "latitude"), Json.num(prev, "longitude"));
                boolean isIn = History.inside(g, lat, lon);
                if (prev != null && wasIn != isIn) {
                    for (String u : st.audience(t))
                        st.notify(u, isIn ? "GEOFENCE_REENTRY" : "GEOFENCE_BREACH", Json.str(t, "name"),
                            (isIn ? "entered " : "left ") + Json.str(g, "name"),
                            Json.of("thingId", Json.str(t, "id"), "deviceId", deviceId, "geofenceId", Json.str(g, "id")));
                }
            }
        }
        JsonObject dev = Json.obj(r, "device");
        if (dev != null) {
            Double level = Json.num(dev, "batteryLevel");
            JsonObject ds = Json.obj(sd, "device") == null ? new JsonObject() : Json.obj(sd, "device");
            Json.merge(ds, dev);
            // Every field the app's device reading declares non-null; what the tracker didn't report stays blank, and
            // its firmware is that of a simulated tracker (this server's trackers are the reports a test posts).
            defaults(ds, "manufacturer", "", "modelNumber", Json.str(d, "model") == null ? "" : Json.str(d, "model"),
                "serialNumber", Json.str(d, "serialNumber"), "utcOffset", "+00:00", "timezone", "UTC", "firmwareVersion", "TRACKER Simulated",
                "hardwareVersion", "", "softwareVersion", Json.str(d, "softwareVersion") == null ? "" : Json.str(d, "softwareVersion"),
                "softwareWifiVersion", "", "errorCodes", List.of(), "deviceMode", "NORMAL");
            sensorRecord(st, d, ds, "DEVICE", now);
            ds.addProperty("currentTime", Json.iso(now));
            sd.add("device", ds);
            if (level != null) {
                Double old = Json.num(d, "batteryLevel");
                d.addProperty("batteryLevel", level.intValue());
                if (Json.str(dev, "batteryStatus") != null) d.addProperty("batteryStatus", Json.str(dev, "batteryStatus"));
                if (level <= 15 && (old == null || old > 15))
                    for (String u : st.audience(t))
                        st.notify(u, "LOW_BATTERY", Json.str(t, "name"), "battery at " + level.intValue() + "%",
                            Json.of("thingId", Json.str(t, "id"), "deviceId", deviceId, "batteryLevel", level.intValue()));
            }
        }
        for (String k : new String[] {"temperature", "light"}) {
            JsonObject v = Json.obj(r, k);
            if (v == null) continue;
            v = v.deepCopy();
            defaults(v, k.equals("light") ? "onOff" : "sensorUnits", k.equals("light") ? "OFF" : "CELSIUS");
            sensorRecord(st, d, v, k.toUpperCase(), now);
            sd.add(k, v);
        }
        String sos = Json.str(r, "sos");
        if (sos == null) sos = Json.str(Json.obj(r, "sosMode"), "mode");
        if ("ACTIVE".equals(sos) && !"ACTIVE".equals(Json.str(Json.obj(t, "sosMode"), "mode"))) {
            t.add("sosMode", Json.of("mode", "ACTIVE", "modifiedDateTime", Json.iso(now)));
            for (String u : st.audience(t))
                st.notify(u, "SOS_TRACKER_NOTIFICATION", Json.str(t, "name"), "SOS pressed",
                    Json.of("thingId", Json.str(t, "id"), "deviceId", deviceId));
        }
        touch(t);
    }

    // ---- helpers ----

    /** The fields each reading of the device carries (declared non-null by the app's sensor models). */
    private static void sensorRecord(Store st, JsonObject d, JsonObject v, String type, Instant now) {
        v.addProperty("id", st.id(type.toLowerCase()));
        v.addProperty("deviceId", Json.str(d, "deviceId"));
        v.addProperty("hardwareId", Json.str(d, "hardwareId"));
        v.addProperty("timestamp", Json.iso(now));
        v.addProperty("updateDate", Json.iso(now));
        v.addProperty("dataSource", "DEVICE");
        v.addProperty("type", type);
    }

    static JsonObject sensorData(JsonObject t) {
        JsonObject d = t.getAsJsonObject("currentDevice");
        JsonObject sd = Json.obj(d, "sensorData");
        if (sd == null) {
            sd = new JsonObject();
            d.add("sensorData", sd);
        }
        return sd;
    }

    private static boolean mayUse(Store st, String userId, JsonObject g) {
        if (userId.equals(Json.str(g, "userId"))) return true;
        for (JsonObject t : st.visibleThings(userId)) {
            for (JsonElement e : st.geofencesOf(t)) if (Json.str(e.getAsJsonObject(), "id").equals(Json.str(g, "id"))) return true;
        }
        return false;
    }

    private static JsonObject ownGeofence(Store st, BackendServer.Call c, int notFoundCode) {
        JsonObject g = st.geofences.get(c.var("geofence-id"));
        if (g == null || !c.userId.equals(Json.str(g, "userId"))) throw new ApiError(404, notFoundCode, "No geofence " + c.var("geofence-id"));
        return g;
    }

    /** Name present and unique for the user, a circle with a centre and a sane radius, assigned devices the user may see. */
    private static void checkGeofence(Store st, String userId, JsonObject g, String selfId) {
        String name = Json.str(g, "name");
        if (name == null || name.isBlank()) throw new ApiError(400, 3004, "A geofence name is required");
        for (JsonObject o : st.geofences.values())
            if (userId.equals(Json.str(o, "userId")) && !Json.str(o, "id").equals(selfId) && name.trim().equalsIgnoreCase(String.valueOf(Json.str(o, "name")).trim()))
                throw new ApiError(409, 3005, "A geofence named " + name + " exists");
        JsonObject shape = Json.obj(g, "geofence");
        Double radius = Json.num(shape, "radius");
        JsonObject point = Json.obj(shape, "point");
        if (shape == null || (point == null && Json.obj(shape, "geometry") == null)) throw new ApiError(400, 3006, "geofence.point is required");
        if (point != null && (Json.num(point, "latitude") == null || Json.num(point, "longitude") == null))
            throw new ApiError(400, 3006, "geofence.point needs latitude and longitude");
        if (radius != null && radius < 50) throw new ApiError(400, 3007, "Radius too small");
        if (radius != null && radius > 50000) throw new ApiError(400, 3008, "Radius too big");
        for (JsonElement e : Json.arr(g, "deviceIds")) {
            String id = e.getAsString();
            JsonObject t = st.things.get(id);
            if (t == null) t = st.thingByDevice(userId, id);
            else if (!st.canSee(userId, t)) throw new ApiError(404, 3013, "No tracker " + id);
        }
    }

    private static void defaults(JsonObject t, Object... kv) {
        for (int i = 0; i < kv.length; i += 2)
            if (!t.has((String) kv[i])) t.add((String) kv[i], Json.GSON.toJsonTree(kv[i + 1]));
    }

    private static void touch(JsonObject t) {
        t.addProperty("modifiedDateTime", Json.now());
    }

    private static double orZero(Double d) {
        return d == null ? 0.0 : d;
    }

    private static Instant parseTime(String ts) {
        try {
            return ts.matches("\\d+") ? Instant.ofEpochMilli(Long.parseLong(ts)) : Instant.parse(ts);
        } catch (RuntimeException e) {
            throw new ApiError(400, 6012, "Bad timestamp " + ts);
        }
    }

    /** 15 digits whose last is the Luhn check digit of the first 14. */
    static boolean validImei(String imei) {
        if (!imei.matches("\\d{15}")) return false;
        int sum = 0;
        for (int i = 0; i < 15; i++) {
            int d = imei.charAt(i) - '0';
            if (i % 2 == 1) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }
}

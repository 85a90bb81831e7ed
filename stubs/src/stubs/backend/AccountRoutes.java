// Stands in for the account side of the app's backend: current user and its patch, terms, app version check, push registration, notifications, invitations and sharing, places, account deletion.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

final class AccountRoutes {
    static final int DEFAULT_PAGE = 20;
    static final long INVITE_DAYS = 7;

    private AccountRoutes() {}

    static void register(BackendServer s) {
        Store st = s.store;
        for (Store.Account a : st.accounts.values()) st.users.put(a.userId(), newUser(a));

        // ---- current user ----
        s.route("GET", "syncup/v2/users/full/current", c -> user(st, c).deepCopy());
        s.route("POST", "syncup/v2/users/full", c -> {
            if (st.users.containsKey(c.userId)) throw new ApiError(409, 5028, "The profile already exists");
            JsonObject u = c.json();
            JsonObject base = newUser(st.accountOf(c.userId));
            for (String part : new String[] {"userProfile", "applicationProfile"}) {
                JsonObject given = Json.obj(u, part);
                if (given != null) Json.merge(base.getAsJsonObject(part), given);
                base.getAsJsonObject(part).addProperty("userId", c.userId);
            }
            checkTerms(st, base.getAsJsonObject("applicationProfile"));
            st.users.put(c.userId, base);
            return base.deepCopy();
        });
        s.route("PATCH", "syncup/v2/users/full/current", c -> {
            JsonObject u = user(st, c);
            JsonElement body = c.tree();
            JsonObject app = u.getAsJsonObject("applicationProfile").deepCopy();
            JsonObject prof = u.getAsJsonObject("userProfile").deepCopy();
            if (body.isJsonArray()) app = Json.applyPatch(app, body.getAsJsonArray()).getAsJsonObject();
            else if (body.isJsonObject()) {
                JsonObject b = body.getAsJsonObject();
                prof = Json.applyPatch(prof, Json.arr(b, "userProfile")).getAsJsonObject();
                app = Json.applyPatch(app, Json.arr(b, "applicationProfile")).getAsJsonObject();
                // UpdateTermsRequest-style bodies name the documents directly.
                for (String k : new String[] {"terms", "icn", "coppa"}) if (Json.obj(b, k) != null) app.add(k, b.get(k).deepCopy());
            }
            if (!c.userId.equals(Json.str(prof, "userId")) || !c.userId.equals(Json.str(app, "userId")))
                throw new ApiError(400, 5031, "userId cannot be changed");
            checkTerms(st, app);
            app.addProperty("modifiedDateTime", Json.now());
            prof.addProperty("modifiedDateTime", Json.now());
            u.add("applicationProfile", app);
            u.add("userProfile", prof);
            return u.deepCopy();
        });
        s.route("POST", "syncup/v2/users/full/current/avatar", c -> {
            JsonObject u = user(st, c);
            Object[] part = Json.firstPart(c.contentType, c.body);
            String key = "user/" + c.userId + "/" + st.id("img");
            st.images.put(key, part);
            u.getAsJsonObject("userProfile").addProperty("avatarUrl", c.baseUrl + "images/" + key);
            return null;
        });
        s.route("DELETE", "syncup/v1/data-compliance/users", c -> {
            String me = c.userId;
            for (JsonObject t : new ArrayList<>(st.things.values())) if (st.owns(me, t)) st.things.remove(Json.str(t, "id"));
            st.guests.values().forEach(l -> l.remove(me));
            st.guests.keySet().removeIf(id -> !st.things.containsKey(id));
            st.geofences.values().removeIf(g -> me.equals(Json.str(g, "userId")));
            st.places.values().removeIf(p -> me.equals(Json.str(p, "userId")));
            st.invites.values().removeIf(i -> me.equals(Json.str(i, "inviterUserId")));
            st.pushRegistrations.values().removeIf(p -> me.equals(Json.str(p, "userId")));
            st.notifications.remove(me);
            st.users.remove(me);
            st.revokeAll(me);
            return null;
        });

        // ---- terms ----
        s.route("GET", "syncup/v1/terms", c -> {
            // The app asks without a language (SyncUpApi.getTerms is called with none): English then.
            String lang = c.q("language") == null ? "en" : c.q("language");
            if (lang.isBlank()) throw new ApiError(400, 5007, "language is required");
            JsonArray out = new JsonArray();
            st.termsVersions.forEach((type, version) -> out.add(Json.of("htmlUrl",
                c.baseUrl + "terms/" + type + "/" + version + "?language=" + lang, "type", type, "version", version)));
            return out;
        });
        s.route("GET", "terms/{type}/{version}", true, c -> {
            Integer held = st.termsVersions.get(c.var("type"));
            if (held == null || !String.valueOf(held).equals(c.var("version"))) throw new ApiError(404, 5001, "No such terms document");
            String html = "<html><head><meta charset=\"utf-8\"><title>" + c.var("type") + "</title></head><body><h1>"
                + c.var("type") + " version " + held + "</h1><p>Document held by the local backend stand-in (language "
                + c.q("language") + ").</p></body></html>";
            return new BackendServer.Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });

        // ---- app version check ----
        s.route("POST", "syncup/v2/applications/version-check", c -> {
            JsonObject cur = c.json();
            String version = Json.str(cur, "version");
            if (version == null || !version.matches("\\d+(\\.\\d+)*.*")) throw new ApiError(400, 5015, "A version such as 1.2.3 is required");
            JsonObject out = new JsonObject();
            out.add("currentVersion", cur);
            out.add("applicationVersion", Json.of("platform", Json.str(cur, "platform"), "latestVersion", st.latestAppVersion,
                "minimumVersion", st.minimumAppVersion, "updateAvailable", compare(version, st.latestAppVersion) < 0,
                "updateRequired", compare(version, st.minimumAppVersion) < 0));
            return out;
        });

        // ---- push registration ----
        s.route("POST", "syncup/v2/applications/push-registration", c -> {
            JsonObject reg = c.json();
            String token = Json.str(reg, "deviceToken", "token", "pushToken", "registrationId");
            if (token == null || token.isBlank()) throw new ApiError(400, 5004, "A push token is required");
            reg.addProperty("userId", c.userId);
            reg.addProperty("modifiedDateTime", Json.now());
            st.pushRegistrations.put(token, reg);
            return null;
        });
        s.route("DELETE", "syncup/v2/applications/push-registration/{device-token}", c -> {
            JsonObject reg = st.pushRegistrations.get(c.var("device-token"));
            if (reg != null && !c.userId.equals(Json.str(reg, "userId"))) throw new ApiError(403, 5031, "Not this user's registration");
            st.pushRegistrations.remove(c.var("device-token"));
            return null;
        });

        // ---- notifications ----
        s.route("GET", "syncup/v1/users/notifications", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject n : inbox(st, c)) out.add(n.deepCopy());
            return out;
        });
        s.route("GET", "syncup/v1/fn-user/users/paged-notifications", c -> {
            List<JsonObject> all = inbox(st, c);
            int size = c.q("pageSize") == null ? DEFAULT_PAGE : Integer.parseInt(c.q("pageSize"));
            if (size <= 0) throw new ApiError(400, 5005, "pageSize must be positive");
            String token = c.q("continuationToken");
            int from = 0;
            if (token != null && !token.isEmpty()) {
                if (!token.matches("offset:\\d+")) throw new ApiError(400, 5005, "Unknown continuation token");
                from = Integer.parseInt(token.substring(7));
            }
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(all.size(), from + size); i++) page.add(all.get(i).deepCopy());
            JsonObject out = Json.of("continuationTokenUrlEncoded", from + size < all.size() ? "offset:" + (from + size) : "");
            out.add("notifications", page);
            return out;
        });
        s.route("POST", "syncup/v1/users/notifications/read", c -> {
            JsonElement ids = c.tree();
            if (!ids.isJsonArray()) throw new ApiError(400, 5019, "A list of notification ids is required");
            List<JsonObject> mine = st.notifications.getOrDefault(c.userId, List.of());
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject n = mine.stream().filter(x -> Json.str(x, "id").equals(id.getAsString())).findFirst().orElse(null);
                if (n == null) throw new ApiError(404, 5022, "No notification " + id.getAsString());
                found.add(n);
            }
            found.forEach(n -> n.addProperty("read", true));
            return null;
        });
        s.route("PATCH", "syncup/v1/users/notification/{notification-id}", c -> {
            JsonObject n = st.notifications.getOrDefault(c.userId, List.of()).stream()
                .filter(x -> Json.str(x, "id").equals(c.var("notification-id"))).findFirst()
                .orElseThrow(() -> new ApiError(404, 5020, "No notification " + c.var("notification-id")));
            JsonElement body = c.tree();
            if (!body.isJsonArray()) throw new ApiError(400, 5019, "A patch document is required");
            JsonObject patched = Json.applyPatch(n.deepCopy(), body.getAsJsonArray()).getAsJsonObject();
            if (!Json.str(patched, "id").equals(Json.str(n, "id"))) throw new ApiError(400, 5019, "id cannot be changed");
            for (String k : patched.keySet()) n.add(k, patched.get(k));
            return n.deepCopy();
        });

        // ---- invitations (guest access by access code) ----
        s.route("POST", "syncup/v1/access-management/invites", c -> createInvite(st, c));
        s.route("GET", "syncup/v1/access-management/invites", c -> {
            String role = c.q("role"), status = c.q("status");
            JsonArray data = new JsonArray();
            for (JsonObject inv : st.invites.values()) {
                if ("DELETED".equals(Json.str(inv, "status"))) continue;
                boolean mineAsInviter = c.userId.equals(Json.str(inv, "inviterUserId"));
                boolean mineAsRedeemer = c.userId.equals(Json.str(inv, "redeemerUserId"));
                boolean keep = role == null ? mineAsInviter || mineAsRedeemer : role.equals("INVITER") ? mineAsInviter : mineAsRedeemer;
                if (!keep) continue;
                if (status != null && !status.isEmpty() && !status.equals("ALL") && !status.equals(Json.str(inv, "status"))) continue;
                data.add(inv.deepCopy());
            }
            JsonObject out = new JsonObject();
            out.add("data", data);
            return out;
        });
        s.route("PATCH", "syncup/v1/access-management/invites/{access-invite-id}", c -> {
            JsonObject inv = ownInvite(st, c, c.var("access-invite-id"));
            JsonElement body = c.tree();
            if (!body.isJsonArray()) throw new ApiError(400, 5041, "A patch document is required");
            JsonObject patched = Json.applyPatch(inv.deepCopy(), body.getAsJsonArray()).getAsJsonObject();
            for (String k : new String[] {"id", "inviteId", "inviterUserId", "redeemerUserId"})
                if (!String.valueOf(Json.str(patched, k)).equals(String.valueOf(Json.str(inv, k)))) throw new ApiError(400, 5041, k + " cannot be changed");
            for (String k : patched.keySet()) inv.add(k, patched.get(k));
            return inv.deepCopy();
        });
        s.route("DELETE", "syncup/v1/access-management/invites/{access-request-id}", c -> {
            JsonObject inv = st.invites.get(c.var("access-request-id"));
            if (inv == null || "DELETED".equals(Json.str(inv, "status"))) throw new ApiError(404, 5040, "No invite " + c.var("access-request-id"));
            boolean inviter = c.userId.equals(Json.str(inv, "inviterUserId")), redeemer = c.userId.equals(Json.str(inv, "redeemerUserId"));
            if (!inviter && !redeemer) throw new ApiError(404, 5040, "No invite " + c.var("access-request-id"));
            String redeemerId = Json.str(inv, "redeemerUserId");
            if (redeemerId != null) st.guests.getOrDefault(inviteThingId(inv), new ArrayList<>()).remove(redeemerId);
            setStatus(inv, "DELETED", c.userId);
            return null;
        });
        s.route("GET", "syncup/v1/access-management/invite-metadata/{accessCode}", c -> {
            JsonObject inv = redeemable(st, c, c.var("accessCode"));
            JsonObject out = new JsonObject();
            out.add("trackerCoppa", inv.get("trackerCoppa") == null ? null : inv.get("trackerCoppa").deepCopy());
            return out;
        });
        s.route("POST", "syncup/v1/access-management/redeem/{accessCode}", c -> {
            JsonObject req = c.body.length == 0 ? new JsonObject() : c.json();
            // The app names the action in the path (redeem/ACCEPT, SharingRepository.acceptInvite) and the code in the body.
            String code = Json.str(req, "accessCode") != null ? Json.str(req, "accessCode") : c.var("accessCode");
            return redeem(st, c, redeemable(st, c, code));
        });
        s.route("POST", "syncup/v1/access-management/redeem-invite/{inviteId}/{action}", c -> {
            JsonObject inv = st.invites.get(c.var("inviteId"));
            if (inv == null) throw new ApiError(404, 5038, "No invite " + c.var("inviteId"));
            JsonObject req = c.body.length == 0 ? new JsonObject() : c.json();
            String code = Json.str(req, "accessCode");
            if (code == null || !code.equalsIgnoreCase(accessCode(inv))) throw new ApiError(400, 5037, "The access code does not match");
            redeemable(st, c, code);
            return switch (c.var("action").toUpperCase()) {
                case "ACCEPT" -> redeem(st, c, inv);
                case "DECLINE", "REJECT" -> {
                    setStatus(inv, "DECLINED", c.userId);
                    yield inv.deepCopy();
                }
                default -> throw new ApiError(400, 5041, "Unknown action " + c.var("action"));
            };
        });

        // ---- alternate user (share with a named adult or a minor) ----
        s.route("POST", "syncup/v1/things/alternateUser", c -> {
            JsonObject req = c.json();
            JsonObject t = st.thing(c.userId, Json.str(req, "thingId", "id"));
            if (!st.owns(c.userId, t)) throw new ApiError(403, 4016, "Only the owner may share this tracker");
            JsonObject who = Json.obj(req, "alternateUser");
            if (who == null) who = Json.obj(req, "user");
            if (who == null) throw new ApiError(400, 4012, "alternateUser is required");
            JsonObject alt = who.deepCopy();
            alt.addProperty("sharedDateTime", Json.now());
            t.add("alternateUser", alt);
            if (Json.obj(req, "trackerCoppa") != null) t.add("trackerCoppa", req.get("trackerCoppa").deepCopy());
            t.addProperty("modifiedDateTime", Json.now());
            return TrackerRoutes.view(st, c, t);
        });
        s.route("PATCH", "syncup/v1/things/alternateUser", c -> {
            JsonObject req = c.json();
            JsonObject t = st.thing(c.userId, Json.str(req, "thingId", "id"));
            if (!st.owns(c.userId, t)) throw new ApiError(403, 4016, "Only the owner may stop sharing this tracker");
            if (t.get("alternateUser") == null || t.get("alternateUser").isJsonNull()) throw new ApiError(404, 4010, "The tracker is not shared");
            t.add("alternateUser", null);
            t.add("trackerCoppa", null);
            t.addProperty("modifiedDateTime", Json.now());
            return TrackerRoutes.view(st, c, t);
        });

        // ---- places ----
        s.route("GET", "syncup/v1/family-location/places", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : st.places.values()) if (c.userId.equals(Json.str(p, "userId"))) out.add(p.deepCopy());
            return out;
        });
        s.route("GET", "syncup/v1/family-location/places/{placeId}", c -> place(st, c).deepCopy());
        s.route("POST", "syncup/v1/family-location/places", c -> {
            JsonObject p = c.json();
            if (Json.str(p, "name") == null || Json.str(p, "name").isBlank()) throw new ApiError(400, 3004, "A place name is required");
            p.addProperty("id", st.id("place"));
            p.addProperty("userId", c.userId);
            p.addProperty("createdDateTime", Json.now());
            st.places.put(Json.str(p, "id"), p);
            return p.deepCopy();
        });
        s.route("PUT", "syncup/v1/family-location/places/{placeId}", c -> {
            JsonObject p = place(st, c);
            JsonObject req = c.json();
            if (req.has("name") && (Json.str(req, "name") == null || Json.str(req, "name").isBlank())) throw new ApiError(400, 3004, "A place name is required");
            for (String k : req.keySet()) if (!k.equals("id") && !k.equals("userId")) p.add(k, req.get(k).deepCopy());
            p.addProperty("modifiedDateTime", Json.now());
            return p.deepCopy();
        });
        s.route("DELETE", "syncup/v1/family-location/places/{placeId}", c -> {
            st.places.remove(Json.str(place(st, c), "id"));
            return null;
        });
    }

    // ---- users and terms ----

    static JsonObject newUser(Store.Account a) {
        String now = Json.now();
        JsonObject profile = Json.of("userId", a.userId(), "firstName", a.firstName(), "lastName", a.lastName(), "email", a.email(),
            "msisdns", List.of(), "countryCode", null, "demoUser", false, "createdDateTime", now, "modifiedDateTime", null,
            "avatarUrl", null, "inviteId", null, "groupId", null);
        JsonObject prefs = Json.of("pushNotificationsEnabled", true, "appUpdatePushNotificationsEnabled", true,
            "firmwareUpdatePushNotificationsEnabled", true, "batteryLevelPushNotificationsEnabled", true,
            "deviceOfflinePushNotificationsEnabled", true, "safeZonePushNotificationsEnabled", true,
            "lightSensorLightToDarkPushNotificationsEnabled", false, "lightSensorDarkToLightPushNotificationsEnabled", false,
            "smsNotificationsEnabled", false, "emailNotificationsEnabled", false);
        prefs.add("deviceNotifications", new JsonObject());
        JsonObject app = Json.of("userId", a.userId(), "terms", null, "icn", null, "coppa", null, "product", "TRACKER",
            "modifiedDateTime", now);
        app.add("preferences", prefs);
        JsonObject u = new JsonObject();
        u.add("userProfile", profile);
        u.add("applicationProfile", app);
        return u;
    }

    private static JsonObject user(Store st, BackendServer.Call c) {
        JsonObject u = st.users.get(c.userId);
        if (u == null) throw new ApiError(404, 5011, "No profile for this user");
        return u;
    }

    /** An accepted document version must be one the server holds (not newer). */
    private static void checkTerms(Store st, JsonObject app) {
        for (String[] k : new String[][] {{"terms", "TERMS"}, {"icn", "ICN"}, {"coppa", "COPPA"}}) {
            Double v = Json.num(Json.obj(app, k[0]), "version");
            if (v != null && (v < 1 || v > st.termsVersions.get(k[1]))) throw new ApiError(400, 5001, "No " + k[1] + " version " + v.intValue());
        }
    }

    private static int compare(String a, String b) {
        String[] x = a.split("[^0-9]+"), y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0, q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** Unread, undeleted notifications of the user since start-date-time, newest first. */
    private static List<JsonObject> inbox(Store st, BackendServer.Call c) {
        String since = c.q("start-date-time");
        Instant from = null;
        if (since != null && !since.isEmpty()) {
            try {
                from = Instant.parse(since);
            } catch (RuntimeException e) {
                throw new ApiError(400, 5005, "Bad start-date-time " + since);
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : st.notifications.getOrDefault(c.userId, List.of())) {
            if (Boolean.TRUE.equals(Json.bool(n, "deleted")) || Boolean.TRUE.equals(Json.bool(n, "read"))) continue;
            if (from != null && Instant.parse(Json.str(n, "createdDateTime")).isBefore(from)) continue;
            out.add(0, n);
        }
        return out;
    }

    // ---- invites ----

    private static JsonElement createInvite(Store st, BackendServer.Call c) {
        JsonObject req = c.json();
        JsonArray entities = Json.arr(req, "entities");
        if (entities.isEmpty()) throw new ApiError(400, 5041, "entities must name the tracker to share");
        JsonObject e = entities.get(0).getAsJsonObject();
        String thingId = Json.str(e, "entityId", "id", "thingId");
        JsonObject t = st.thing(c.userId, thingId);
        if (!st.owns(c.userId, t)) throw new ApiError(403, 4016, "Only the owner may invite guests");
        Instant now = Instant.now(), expires = now.plus(INVITE_DAYS, ChronoUnit.DAYS);
        String given = Json.str(req, "accessInviteExpirationDateTime");
        if (given != null) {
            try {
                expires = Instant.parse(given);
            } catch (RuntimeException ex) {
                throw new ApiError(400, 5041, "Bad accessInviteExpirationDateTime " + given);
            }
            if (!expires.isAfter(now)) throw new ApiError(400, 5036, "The expiry is in the past");
        }
        String code;
        // Six characters: the app's code entry takes exactly six.
        do code = st.randomCode(6); while (findByCode(st, code) != null);
        JsonArray patterns = Json.arr(req, "redemptionPatterns").deepCopy();
        if (patterns.isEmpty()) patterns.add(Json.of("redemptionType", "ACCESSCODE"));
        for (JsonElement p : patterns) if (p.isJsonObject()) p.getAsJsonObject().addProperty("accessCode", code);
        Store.Account inviter = st.accountOf(c.userId);
        String id = st.id("invite");
        JsonObject inv = req.deepCopy();
        inv.addProperty("id", id);
        inv.addProperty("inviteId", id);
        inv.addProperty("inviterUserId", c.userId);
        inv.addProperty("status", "UNCLAIMED");
        inv.add("redemptionPatterns", patterns);
        inv.addProperty("accessCode", code);
        inv.addProperty("createdDateTime", Json.iso(now));
        inv.addProperty("accessInviteExpirationDateTime", Json.iso(expires));
        inv.addProperty("expiresAt", Json.iso(expires));
        inv.addProperty("date", Json.iso(expires));
        JsonObject entity = Json.of("id", thingId, "name", Json.str(t, "name"), "type", "THING");
        JsonArray ents = new JsonArray();
        ents.add(entity);
        // The access is named for the person invited (the app groups invites by it); the entity names the tracker.
        String invitee = Json.str(req, "potentialRedeemerName");
        JsonObject perms = Json.of("resourceId", thingId, "name", invitee != null ? invitee : Json.str(t, "name"), "accessRole", Json.str(req, "accessRole"));
        perms.add("entities", ents);
        inv.add("accessPermissions", perms);
        JsonObject owner = Json.of("userId", c.userId, "firstName", inviter.firstName(), "lastName", inviter.lastName());
        inv.add("owner", owner);
        inv.add("ownerName", owner.deepCopy());
        inv.addProperty("trackerOwnerName", inviter.firstName() + " " + inviter.lastName());
        inv.add("statusHistory", new JsonArray());
        setStatus(inv, "UNCLAIMED", c.userId);
        st.invites.put(id, inv);
        return inv.deepCopy();
    }

    static String inviteThingId(JsonObject inv) {
        return Json.str(Json.obj(inv, "accessPermissions"), "resourceId");
    }

    private static String accessCode(JsonObject inv) {
        return Json.str(inv, "accessCode");
    }

    private static JsonObject findByCode(Store st, String code) {
        for (JsonObject inv : st.invites.values()) if (code.equalsIgnoreCase(accessCode(inv))) return inv;
        return null;
    }

    /** The invite an access code opens, or the refusal the app's invite-code error screen reads (5036-5040). */
    private static JsonObject redeemable(Store st, BackendServer.Call c, String code) {
        JsonObject inv = code == null ? null : findByCode(st, code.trim());
        if (inv == null) throw new ApiError(404, 5037, "Unknown access code");
        String status = Json.str(inv, "status");
        if ("DELETED".equals(status) || "DECLINED".equals(status)) throw new ApiError(410, 5040, "The invite was withdrawn");
        if ("ACCEPTED".equals(status)) throw new ApiError(409, 5039, "The access code was already used");
        if (Instant.parse(Json.str(inv, "expiresAt")).isBefore(Instant.now())) throw new ApiError(410, 5036, "The access code expired");
        if (c.userId.equals(Json.str(inv, "inviterUserId"))) throw new ApiError(400, 5025, "The inviter cannot redeem its own invite");
        if (!st.things.containsKey(inviteThingId(inv))) throw new ApiError(410, 5040, "The shared tracker no longer exists");
        return inv;
    }

    private static JsonElement redeem(Store st, BackendServer.Call c, JsonObject inv) {
        List<String> g = st.guests.computeIfAbsent(inviteThingId(inv), k -> new ArrayList<>());
        if (!g.contains(c.userId)) g.add(c.userId);
        inv.addProperty("redeemerUserId", c.userId);
        Store.Account a = st.accountOf(c.userId);
        inv.add("redeemer", Json.of("userId", c.userId, "firstName", a.firstName(), "lastName", a.lastName()));
        setStatus(inv, "ACCEPTED", c.userId);
        JsonObject t = st.things.get(inviteThingId(inv));
        st.notify(Json.str(inv, "inviterUserId"), "INVITE_ACCEPTED", Json.str(t, "name"),
            a.firstName() + " " + a.lastName() + " accepted the invite", Json.of("thingId", Json.str(t, "id"), "inviteId", Json.str(inv, "id")));
        return inv.deepCopy();
    }

    private static void setStatus(JsonObject inv, String status, String by) {
        inv.addProperty("status", status);
        inv.addProperty("modifiedDateTime", Json.now());
        inv.getAsJsonArray("statusHistory").add(Json.of("status", status, "modifiedBy", by, "modifiedDateTime", Json.now()));
    }

    private static JsonObject ownInvite(Store st, BackendServer.Call c, String id) {
        JsonObject inv = st.invites.get(id);
        if (inv == null || !c.userId.equals(Json.str(inv, "inviterUserId"))) throw new ApiError(404, 5038, "No invite " + id);
        return inv;
    }

    private static JsonObject place(Store st, BackendServer.Call c) {
        JsonObject p = st.places.get(c.var("placeId"));
        if (p == null || !c.userId.equals(Json.str(p, "userId"))) throw new ApiError(404, 3001, "No place " + c.var("placeId"));
        return p;
    }
}

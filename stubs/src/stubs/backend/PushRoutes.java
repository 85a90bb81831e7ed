// Stands in for the identity service's sign-in approval by push: the pending sign-in requests it pushes to the app (the
// push's tmoID) and the routes the push handler SDK's screens call (EnvironmentSdkImpl's API_REQUESTID_VALID,
// API_NATIVE_PIN_VALIDATION, API_PUSH_MESSAGE_ACTION_UPDATE): request lookup, PIN check, approve or deny.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A request waits ("not_received") for the person's answer for five minutes. Every route needs a device token this
 * server issued (authorization header). A request whose authentication order starts with "pin" carries a PIN, shown
 * where the sign-in is tried, which the person types on the phone.
 */
public final class PushRoutes {
    private PushRoutes() {}

    private static final long TTL = 300;
    /** The dates the SDK parses (createdAt, expiresIn): RFC 1123 with a zone name, in GMT. */
    private static final DateTimeFormatter DATE =
        DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US).withZone(ZoneId.of("GMT"));

    private static final class Request {
        final String id, userId, pin, context;
        final JsonArray order;
        final JsonObject location;
        final long created = Instant.now().getEpochSecond();
        String status = "not_received";

        Request(String id, String userId, String pin, String context, JsonArray order, JsonObject location) {
            this.id = id;
            this.userId = userId;
            this.pin = pin;
            this.context = context;
            this.order = order;
            this.location = location;
        }

        boolean expired() {
            return status.equals("not_received") && Instant.now().getEpochSecond() > created + TTL;
        }
    }

    /** The running server's store (its lock) and requests; a new server starts with none. */
    private static Store store;
    private static final Map<String, Request> requests = new HashMap<>();

    static void register(BackendServer s) {
        store = s.store;
        requests.clear();
        // PinPushValidator.requestPush: GET, authorization = device token; answer {result: {status, isExpired, expiresIn,
        // createdAt, statusDescription, contextSessionId}}.
        s.route("GET", "push/v1/request/{id}", true, c -> {
            requireDat(c);
            Request r = find(c.var("id"));
            JsonObject result = Json.of("status", r.expired() ? "expired" : r.status, "isExpired", r.expired(),
                "expiresIn", DATE.format(Instant.ofEpochSecond(r.created + TTL)), "createdAt", DATE.format(Instant.ofEpochSecond(r.created)),
                "statusDescription", r.status.equals("not_received") ? "Waiting for the person's answer" : "Answered: " + r.status,
                "contextSessionId", r.context);
            return Json.of("result", result);
        });

        // PinPushValidator.requestPinVerification: body {pin, trans_id, uuid}; the PIN of the user's pending request.
        s.route("POST", "push/v1/pin/validate", true, c -> {
            requireDat(c);
            JsonObject b = c.json();
            String uuid = Json.str(b, "uuid");
            for (Request r : requests.values()) {
                if (r.userId.equals(uuid) && r.pin != null && r.status.equals("not_received") && !r.expired()) {
                    if (!r.pin.equals(Json.str(b, "pin"))) break;
                    return Json.of("status", "valid", "requestId", r.id);
                }
            }
            throw new ApiError(400, 17901, "The PIN is wrong or no sign-in waits for one", "invalid_request");
        });

        // PushUpdateRequestEmitter: body {status: approved | denied, requestId, trans_id, authcode}; the person's answer.
        s.route("POST", "push/v1/action", true, c -> {
            requireDat(c);
            JsonObject b = c.json();
            Request r = find(Json.str(b, "requestId"));
            String status = Json.str(b, "status");
            if (!"approved".equals(status) && !"denied".equals(status)) throw new ApiError(400, 17901, "status must be approved or denied");
            if (r.expired()) throw new ApiError(400, 17901, "The sign-in request has expired");
            if (!r.status.equals("not_received")) throw new ApiError(400, 17901, "The sign-in request was answered already");
            r.status = status;
            return Json.of("result", Json.of("status", status, "requestId", r.id));
        });
    }

    /**
     * Someone signs in as [email] elsewhere and the identity service asks the person to approve it: a new pending
     * request, answered as the push's tmoID value (title, body, url with the requestId, authentication_order,
     * location). [location] is the place of that sign-in as JSON (zipcode, city, region, country_short,
     * country_long, latitude, longitude).
     */
    public static String requestSignIn(String email, String location, String... authenticationOrder) {
        synchronized (store) {
            Store.Account a = store.accounts.get(email.toLowerCase(Locale.ROOT));
            if (a == null) throw new IllegalArgumentException("no account " + email);
            JsonArray order = new JsonArray();
            for (String o : authenticationOrder) order.add(o);
            String pin = authenticationOrder.length > 0 && authenticationOrder[0].equals("pin")
                ? String.valueOf(100000 + new SecureRandom().nextInt(900000)) : null;
            Request r = new Request(store.id("push"), a.userId(), pin, store.id("ctx"), order,
                JsonParser.parseString(location).getAsJsonObject());
            requests.put(r.id, r);
            JsonObject push = Json.of("title", "Is this you signing in?", "body", "Someone is signing in as " + a.email(),
                "url", BackendServer.baseUrl() + "push/v1/request/?requestId=" + r.id);
            push.add("authentication_order", r.order);
            push.add("location", r.location);
            return push.toString();
        }
    }

    /** The PIN shown where the sign-in of [requestId] is tried (null when it asks for none). */
    public static String pin(String requestId) {
        synchronized (store) {
            return find(requestId).pin;
        }
    }

    /** not_received until the person answers; then approved or denied. */
    public static String status(String requestId) {
        synchronized (store) {
            return find(requestId).status;
        }
    }

    private static Request find(String id) {
        Request r = id == null ? null : requests.get(id);
        if (r == null) throw new ApiError(404, 17901, "No sign-in request " + id);
        return r;
    }

    private static void requireDat(BackendServer.Call c) {
        if (store.verify(c.authorization, "dat") == null) throw new ApiError(401, 17906, "A valid device token is required");
    }
}

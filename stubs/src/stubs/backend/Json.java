// Stands in for the JSON handling of the app's backend service (stubs/backend): Gson trees, JSON Patch, multipart parts.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Map;

/** Small helpers over Gson trees; every entity the server holds is a JsonObject. */
final class Json {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Json() {}

    static JsonElement parse(byte[] body) {
        if (body == null || body.length == 0) return JsonNull.INSTANCE;
        try {
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            throw new ApiError(400, 12, "Body is not valid JSON: " + e.getMessage());
        }
    }

    static JsonObject object(byte[] body) {
        JsonElement e = parse(body);
        if (!e.isJsonObject()) throw new ApiError(400, 12, "A JSON object body is required");
        return e.getAsJsonObject();
    }

    static String iso(Instant t) {
        return t == null ? null : t.truncatedTo(ChronoUnit.MILLIS).toString();
    }

    static String now() {
        return iso(Instant.now());
    }

    static String str(JsonObject o, String... keys) {
        if (o == null) return null;
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && e.isJsonPrimitive()) return e.getAsString();
        }
        return null;
    }

    static Double num(JsonObject o, String... keys) {
        if (o == null) return null;
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && e.isJsonPrimitive()) {
                try {
                    return e.getAsDouble();
                } catch (NumberFormatException ignored) {
                    // not a number under this key
                }
            }
        }
        return null;
    }

    static Boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsBoolean() : null;
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonObject of(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** Copies every non-null member of src into target; nested objects are merged member by member. */
    static void merge(JsonObject target, JsonObject src) {
        for (Map.Entry<String, JsonElement> e : src.entrySet()) {
            JsonElement v = e.getValue();
            if (v == null || v.isJsonNull()) continue;
            JsonElement old = target.get(e.getKey());
            if (v.isJsonObject() && old != null && old.isJsonObject()) merge(old.getAsJsonObject(), v.getAsJsonObject());
            else target.add(e.getKey(), v.deepCopy());
        }
    }

    /** Applies an RFC 6902 patch document to root (in place where possible) and returns the new root. */
    static JsonElement applyPatch(JsonElement root, JsonArray ops) {
        for (JsonElement el : ops) {
            if (!el.isJsonObject()) throw new ApiError(400, 12, "A patch operation must be an object");
            JsonObject op = el.getAsJsonObject();
            // The op name is lower-cased here, so "Add" or "REPLACE" are accepted, while RFC 6902
            // names operations in lower case only.
            String kind = String.valueOf(str(op, "op")).toLowerCase();
            String path = str(op, "path");
            if (path == null) throw new ApiError(400, 12, "A patch operation needs a path");
            JsonElement value = op.get("value");
            switch (kind) {
                // In this stub "replace" goes through the same insert as "add": on an array it
                // shifts the old element right instead of replacing it, and on an object it needs
                // no existing member, unlike RFC 6902, where replace overwrites an existing value
                // and fails when the target is absent.
                case "add", "replace" -> root = put(root, path, value == null ? JsonNull.INSTANCE : value.deepCopy());
                case "remove" -> remove(root, path);
                case "copy" -> root = put(root, path, get(root, str(op, "from")).deepCopy());
                case "move" -> {
                    JsonElement v = get(root, str(op, "from"));
                    remove(root, str(op, "from"));
                    root = put(root, path, v);
                }
                case "test" -> {
                    if (!get(root, path).equals(value)) throw new ApiError(409, 12, "Patch test failed at " + path);
                }
                default -> throw new ApiError(400, 12, "Unknown patch op " + kind);
            }
        }
        return root;
    }

    private static String[] tokens(String path) {
        if (path.isEmpty()) return new String[0];
        if (!path.startsWith("/")) throw new ApiError(400, 12, "Bad JSON pointer " + path);
        String[] t = path.substring(1).split("/", -1);
        for (int i = 0; i < t.length; i++) t[i] = t[i].replace("~1", "/").replace("~0", "~");
        return t;
    }

    static JsonElement get(JsonElement root, String path) {
        if (path == null) throw new ApiError(400, 12, "A patch operation needs a from");
        JsonElement cur = root;
        for (String t : tokens(path)) {
            if (cur != null && cur.isJsonObject()) cur = cur.getAsJsonObject().get(t);
            else if (cur != null && cur.isJsonArray() && t.matches("\\d+") && Integer.parseInt(t) < cur.getAsJsonArray().size())
                cur = cur.getAsJsonArray().get(Integer.parseInt(t));
            else cur = null;
            if (cur == null) throw new ApiError(409, 12, "Nothing at " + path);
        }
        return cur;
    }

    private static JsonElement put(JsonElement root, String path, JsonElement value) {
        String[] t = tokens(path);
        if (t.length == 0) return value;
        JsonElement cur = root;
        for (int i = 0; i < t.length - 1; i++) {
            JsonElement next;
            if (cur.isJsonArray()) next = cur.getAsJsonArray().get(Integer.parseInt(t[i]));
            else {
                JsonObject o = cur.getAsJsonObject();
                next = o.get(t[i]);
                // A missing or null parent member is created as an empty object here, while RFC
                // 6902 requires every parent on the path to exist.
                if (next == null || next.isJsonNull()) {
                    next = new JsonObject();
                    o.add(t[i], next);
                }
            }
            cur = next;
        }
        String last = t[t.length - 1];
        if (cur.isJsonArray()) {
            JsonArray a = cur.getAsJsonArray();
            if (last.equals("-")) a.add(value);
            else {
                int idx = Integer.parseInt(last);
                JsonArray copy = new JsonArray();
                for (int i = 0; i < a.size(); i++) {
                    if (i == idx) copy.add(value);
                    copy.add(a.get(i));
                }
                // An index past the end appends the value here, unlike RFC 6902, where an index
                // greater than the array size is an error.
                if (idx >= a.size()) copy.add(value);
                while (a.size() > 0) a.remove(0);
                a.addAll(copy);
            }
        } else if (cur.isJsonObject()) {
            cur.getAsJsonObject().add(last, value);
        } else {
            throw new ApiError(409, 12, "Cannot set " + path);
        }
        return root;
    }

    private static void remove(JsonElement root, String path) {
        String[] t = tokens(path);
        if (t.length == 0) throw new ApiError(409, 12, "Cannot remove the root");
        StringBuilder parent = new StringBuilder();
        for (int i = 0; i < t.length - 1; i++) parent.append('/').append(t[i].replace("~", "~0").replace("/", "~1"));
        JsonElement p = get(root, parent.toString());
        String last = t[t.length - 1];
        if (p.isJsonObject() && p.getAsJsonObject().has(last)) p.getAsJsonObject().remove(last);
        else if (p.isJsonArray() && last.matches("\\d+") && Integer.parseInt(last) < p.getAsJsonArray().size())
            p.getAsJsonArray().remove(Integer.parseInt(last));
        else throw new ApiError(409, 12, "Nothing at " + path);
    }

    /** The first part of a multipart/form-data body: [content type, bytes]. */
    static Object[] firstPart(String contentType, byte[] body) {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) throw new ApiError(400, 14, "A multipart body is required");
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf(boundary);
        int headersEnd = start < 0 ? -1 : text.indexOf("\r\n\r\n", start);
        int end = headersEnd < 0 ? -1 : text.indexOf("\r\n" + boundary, headersEnd + 4);
        if (end < 0) throw new ApiError(400, 14, "The multipart body has no complete part");
        String headers = text.substring(start, headersEnd).toLowerCase();
        String type = "application/octet-stream";
        int ct = headers.indexOf("content-type:");
        if (ct >= 0) type = headers.substring(ct + 13).split("\r\n")[0].trim();
        byte[] data = text.substring(headersEnd + 4, end).getBytes(StandardCharsets.ISO_8859_1);
        if (data.length == 0) throw new ApiError(400, 14, "The uploaded file is empty");
        return new Object[] {type, data};
    }
}

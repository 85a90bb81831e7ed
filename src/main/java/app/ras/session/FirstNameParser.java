/*
 * Extracts the firstName field from a JSON string and returns an empty string for null or empty
 * input or a missing field. Malformed JSON throws a JSONException into the stream.
 */
package app.ras.session;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class FirstNameParser
        implements Function {
    @Override
    public final Object apply(Object object) throws Exception {
        String jsonResponse = (String) object;
        String firstName = "";
        if (jsonResponse != null && !jsonResponse.isEmpty()) {
            JSONObject response = new JSONObject(jsonResponse);
            if (response.has("firstName"))
                firstName = response.getString("firstName");
        }
        return firstName;
    }
}

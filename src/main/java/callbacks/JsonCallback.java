/*
 * Contract for a receiver that reports whether it is ready and takes a JSONObject result.
 */
package callbacks;

import org.json.JSONObject;

public interface JsonCallback {

    boolean isReady();

    void handleResult(JSONObject data);

}

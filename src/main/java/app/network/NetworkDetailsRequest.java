/*
 * Holds a transaction id and a device public key that serialize to a JSON body, plus a header map
 * that travels with the request but is left out of the JSON. The setters fill the two ids,
 * hasRequiredFields tells whether both are usable, and serialize turns them into JSON.
 */
package app.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Objects;

public class NetworkDetailsRequest {

    @Expose
    @SerializedName("trans_id")
    public String transId;

    @Expose
    @SerializedName("Device_PK")
    public String publicKey;

    public HashMap<String, String> oauthHeaders;

    public NetworkDetailsRequest() {
        oauthHeaders = new HashMap<>();
        oauthHeaders.put("Content-Type", "application/json");
    }

    /**
     * Returns the live map, so a caller's puts change this request's headers and its hash.
     */
    public HashMap<String, String> getOauthHeaders() {
        return oauthHeaders;
    }

    /**
     * Empty strings fail here, but whitespace such as " " counts as present.
     */
    public boolean hasRequiredFields() {
        return transId != null && !transId.isEmpty() &&
                publicKey != null && !publicKey.isEmpty();
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    /**
     * Gson omits null fields by default, so transId "t1" with publicKey null gives
     * {"trans_id":"t1"}.
     */
    public String serialize() {
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();

        return gson.toJson(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        NetworkDetailsRequest that = (NetworkDetailsRequest) o;

        return Objects.equals(transId, that.transId) &&
                Objects.equals(publicKey, that.publicKey) &&
                Objects.equals(oauthHeaders, that.oauthHeaders);
    }

    @Override
    public int hashCode() {
        return Objects.hash(transId, publicKey, oauthHeaders);
    }

    @Override
    public String toString() {
        return "NetworkDetailsRequest{" +
                "transId='" + transId + '\'' +
                ", publicKey='" + publicKey + '\'' +
                ", oauthHeaders=" + oauthHeaders +
                '}';
    }
}

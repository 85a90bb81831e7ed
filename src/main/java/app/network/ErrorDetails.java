/*
 * Maps a JSON error response onto three exposed fields with Gson, and gives the result value
 * semantics through equals and hashCode over the same three fields.
 */
package app.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ErrorDetails {

    @Expose
    @SerializedName("error_code")
    public String errorCode;

    @Expose
    @SerializedName("error_description")
    public String errorDescription;

    @Expose
    public int status;

    public static ErrorDetails parse(String response) {
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();

        return gson.fromJson(response, ErrorDetails.class);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        ErrorDetails that = (ErrorDetails) o;

        // Compares all three fields, matching hashCode, so two parses of the same body are equal.
        return status == that.status &&
                Objects.equals(errorCode, that.errorCode) &&
                Objects.equals(errorDescription, that.errorDescription);
    }

    @Override
    public int hashCode() {
        return Objects.hash(errorCode, errorDescription, status);
    }

    @Override
    public String toString() {
        return "NetworkDetails{" +
                "errorCode='" + errorCode + '\'' +
                ", errorDescription='" + errorDescription + '\'' +
                ", status=" + status +
                '}';
    }
}

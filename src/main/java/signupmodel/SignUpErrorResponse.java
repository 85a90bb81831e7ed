package signupmodel;

import org.json.JSONObject;

/**
 * An error the web sign-up answered: a short message (the OAuth "error") and a longer description
 * ("error_description", or the reason the sign-up screen gives), and whether it ended an access-token flow.
 */
public class SignUpErrorResponse {
    private final String message;
    private String description;
    private boolean accessTokenFlow;

    public SignUpErrorResponse(String message, String description) {
        this.message = message;
        this.description = description;
    }

    /** The error in a JSON answer of the sign-up page, or null when the text is no such answer. */
    public static SignUpErrorResponse parse(String responseMessage) {
        try {
            JSONObject body = new JSONObject(responseMessage);
            String error = body.optString("error", "");
            if (error.isEmpty()) {
                return null;
            }
            return new SignUpErrorResponse(error, body.optString("error_description", null));
        } catch (Exception e) {
            return null;
        }
    }

    public String getMessage() {
        return message;
    }

    public String getDescription() {
        return description;
    }

    public void setReason(String reason) {
        if (reason != null) {
            this.description = reason;
        }
    }

    public boolean isAccessTokenFlow() {
        return accessTokenFlow;
    }

    public void setAccessTokenFlow(boolean accessTokenFlow) {
        this.accessTokenFlow = accessTokenFlow;
    }
}

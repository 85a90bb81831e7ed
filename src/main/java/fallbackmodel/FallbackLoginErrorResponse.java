package fallbackmodel;

import android.net.Uri;

import com.valsaro.commonssdk.sessionaction.SessionAction;

import java.util.ArrayList;
import java.util.List;

/**
 * An error the fallback web login answered: a short message (the OAuth "error" of the failing url, or the url
 * itself when it names none) and a longer description, whether it ended an access-token flow, and the session
 * actions recorded up to it.
 */
public class FallbackLoginErrorResponse {
    private final String message;
    private String description;
    private boolean accessTokenFlow;
    private final ArrayList<SessionAction> sessionActions = new ArrayList<>();

    public FallbackLoginErrorResponse(String message, String description) {
        this.message = message;
        this.description = description;
    }

    public static FallbackLoginErrorResponse forUrl(String failingUrl) {
        String error = null;
        String description = null;
        if (failingUrl != null) {
            Uri uri = Uri.parse(failingUrl);
            if (uri.isHierarchical()) {
                error = uri.getQueryParameter("error");
                description = uri.getQueryParameter("error_description");
            }
        }
        return new FallbackLoginErrorResponse(error != null ? error : failingUrl, description);
    }

    public String getMessage() {
        return message;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isAccessTokenFlow() {
        return accessTokenFlow;
    }

    public void setAccessTokenFlow(boolean accessTokenFlow) {
        this.accessTokenFlow = accessTokenFlow;
    }

    public List<SessionAction> getSessionActions() {
        return sessionActions;
    }

    public void attachActions(List<SessionAction> actions) {
        sessionActions.addAll(actions);
    }
}

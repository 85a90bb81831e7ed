package result;

import com.valsaro.commonssdk.sessionaction.SessionAction;

import java.util.ArrayList;
import java.util.List;

/**
 * What a biometric (BAS) operation hands on when it succeeds: the token the server returned and
 * the session actions recorded on the way.
 */
public class OperationResult {
    private String token;
    private List<SessionAction> sessionActions = new ArrayList<>();

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public List<SessionAction> getSessionActions() {
        return sessionActions;
    }

    public void setSessionActions(List<SessionAction> sessionActions) {
        this.sessionActions = sessionActions;
    }
}

package storage;

/**
 * The user name a sign-in flow ("auth_code", "access_token") reports, kept on that flow's action
 * log as its user.
 */
public final class LoginTypeStore {
    private final ActionLog log;

    private LoginTypeStore(ActionLog log) {
        this.log = log;
    }

    public static LoginTypeStore forType(String flow) {
        return new LoginTypeStore(ActionLogger.getActionLog(flow));
    }

    public void saveUserName(String userName) {
        log.setUserId(userName);
    }
}

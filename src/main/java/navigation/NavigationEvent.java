package navigation;

/**
 * A navigation request raised by the native login controller: the server action to open and the
 * event's type (4 for login and forgot-password actions, 7 for bio successes).
 */
public class NavigationEvent {
  public final String action;
  public final int type;

  public NavigationEvent(String action, int type) {
    this.action = action;
    this.type = type;
  }
}

// Stand-in for the identity vendor's fallback-login SDK error model (no registry serves it); called members only.
package fallbackmodel;

/** An error answered by the fallback login: a short message and a longer description. */
public class FallbackLoginErrorResponse {
  private final String message;
  private final String description;

  public FallbackLoginErrorResponse(String message, String description) {
    this.message = message;
    this.description = description;
  }

  public String getMessage() {
    return message;
  }

  public String getDescription() {
    return description;
  }
}

// Stand-in for the identity vendor's sign-up SDK error model (no registry serves it); called members only.
package signupmodel;

/** An error answered by the sign-up: a short message and a longer description. */
public class SignUpErrorResponse {
  private final String message;
  private final String description;

  public SignUpErrorResponse(String message, String description) {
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

// Stand-in for the identity vendor's fallback-login SDK request model (no registry serves it); called members only.
package com.valsaro.fallbackloginsdk.model;

import java.util.Map;

/** What a fallback web login is asked for: the user, the web view action, the transaction id and the OAuth parameters. */
public class FallbackLoginAPIRequest {
  public final String userId;
  public final String sessionId;
  public final String requestId;
  public final Map<String, String> oauthParameters;

  public FallbackLoginAPIRequest(String userId, String sessionId, String requestId, Map<String, String> oauthParameters) {
    this.userId = userId;
    this.sessionId = sessionId;
    this.requestId = requestId;
    this.oauthParameters = oauthParameters;
  }
}

package bio.push;

import datmodel.AuthResult;

import io.reactivex.functions.Function;

/**
 * Reduces an AuthResult to its auth code for the next stage.
 */
public final class PushBodyExtractor implements Function<AuthResult, String> {

  @Override
  public String apply(AuthResult authResult) throws Exception {
    return authResult.getAuthCode();
  }
}

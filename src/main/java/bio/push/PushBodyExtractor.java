package bio.push;

import datmodel.AuthResult;

import io.reactivex.functions.Function;

/**
 * Reduces an AuthResult to its device token for the next stage (a failed result raises its error).
 */
public final class PushBodyExtractor implements Function<AuthResult, String> {

  @Override
  public String apply(AuthResult authResult) throws Exception {
    return authResult.getDat();
  }
}

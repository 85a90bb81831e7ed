package contracts;

import datmodel.AuthResult;

import io.reactivex.Observable;

/**
 * Gives the native login screens a device authentication token (DAT).
 */
public interface NalDatController {
  Observable<AuthResult> getDat();
}

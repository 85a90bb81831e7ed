/*
 * Declares the three push backend calls the ViewModel uses. Each returns an Observable and may
 * throw ASDKException when called. updatePushStatus is raw-typed, and BioPushViewModel consumes it
 * as PushStatusResponse emissions.
 */
package bio.push;

import com.valsaro.exceptionhandlersdk.exception.ASDKException;
import com.valsaro.pushhandlersdk.model.PinResponse;
import com.valsaro.pushhandlersdk.model.PushRequestResponse;

import io.reactivex.Observable;

public interface PushService {

  Observable<PushRequestResponse> requestPush(final String authCode,final String pinCode) throws ASDKException;

  Observable<PinResponse> requestPinVerification(final String sessionToken,final String transId,final String deviceId, final String authCode) throws ASDKException;

  Observable updatePushStatus(final String sessionToken,final String status, String transId,
      final String datToken) throws ASDKException;

}

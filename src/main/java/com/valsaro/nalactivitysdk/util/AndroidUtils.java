package com.valsaro.nalactivitysdk.util;

import android.content.Context;

import app.ras.RasSessionManager;

import com.valsaro.commonssdk.models.AccessTokenResponse;
import com.valsaro.commonssdk.models.AuthCodeResponse;
import com.valsaro.commonssdk.models.SprintUserCallBackData;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

/**
 * Helpers of the native login screens.
 */
public final class AndroidUtils {

  private AndroidUtils() {
  }

  /**
   * The rebellion check: a token or code response whose callback data carries status 303 belongs
   * to a user this app does not support; the data is stored on the session manager, as the login
   * callbacks do, so the caller can read it back. Either response may be null.
   */
  public static void checkRebellionUser(AccessTokenResponse accessTokenResponse, AuthCodeResponse authCodeResponse,
                                        String userId, Context context) {
    SprintUserCallBackData sprintUserCallBackData = null;
    if (accessTokenResponse != null) {
      sprintUserCallBackData = accessTokenResponse.getSprintUserCallBackData();
    } else if (authCodeResponse != null) {
      sprintUserCallBackData = authCodeResponse.getSprintUserCallBackData();
    }
    if (sprintUserCallBackData != null && sprintUserCallBackData.getStatusCode() == 303) {
      AsdkLog.d("Rebellion user: " + userId);
      RasSessionManager.getInstance().setSprintUserCallBackData(sprintUserCallBackData);
    }
  }
}

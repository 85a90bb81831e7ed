package com.valsaro.bassdk.email;

import android.content.Context;

import androidx.annotation.Keep;

import com.valsaro.bassdk.models.TemplateId;
import com.valsaro.ras.model.UserInfo;

import io.reactivex.Observable;

/**
 * EmailAgent
 */
public interface EmailAgent {

  /**
   * sendEmail
   * This method is implement by objects capable of sending emails.
   * @param template that we want to use to send email from.
   * @param dat whicg is retrieved on login.
   * @param uuid Unique identifier of the device.
   * @param userInfo containing details of the user to notify.
   * @param context the application context passed.
   * @return Boolean stream mapped to the success code of the email being sent.
   */
  @Keep
  Observable<Boolean> sendEmail(TemplateId template, String dat, String uuid, final UserInfo userInfo, Context context);
}

package com.valsaro.bassdk.email;

import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import io.reactivex.functions.Function;
import org.json.JSONObject;

/**
 * SendEmailResponseParser
 */
public final class SendEmailResponseParser implements Function {
  @Override
  public final Object apply(Object o) throws Exception {
    String response = (String) o;
    // get the json as response
    JSONObject jsonObject = new JSONObject(response);
    AsdkLog.d("sendEmail response : " + response);
    // parse success code from jsonObject
    String successcode=null;
    // A missing success_code yields false, not an exception. A body that is not JSON does throw
    // from the JSONObject constructor.
    if(jsonObject.has("success_code")){
      successcode =jsonObject.getString("success_code");
    }

    // checking if we got the success code
    return successcode != null
        && successcode.trim()
        .toLowerCase()
        .contains("email_invocation_success");
  }
}

/*
 * Helps the auth WebView in two ways. buildHeaders makes the header map for a request, signing it
 * with a PoP token. injectJavascript wraps a script so it runs only once the named page variables
 * exist, and reports its own errors through IAMAgent.log.
 */
package app.actions;

import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import com.valsaro.commonssdk.models.RunTimeVariables;
import com.valsaro.commonssdk.utils.AppLocale;
import com.valsaro.commonssdk.utils.DeviceInfo;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;
import com.valsaro.popsigning.PopImpl;

import java.util.HashMap;

public final class IamWebHelper {
  public Context context;
  public static IamWebHelper instance;

  public IamWebHelper(Context context) {
    this.context = context;
  }

  /**
   * Only the first caller's context is kept; later calls return the same instance, whatever
   * context they pass.
   */
  public static IamWebHelper getInstance(Context context) {
    if (instance == null) {
      instance = new IamWebHelper(context);
    }
    return instance;
  }

  public final HashMap buildHeaders(String url, String accesstoken) {
    HashMap headers = new HashMap();

    // The signer's token lifetime comes from the runtime variables at the moment each call runs.
    PopImpl pop = new PopImpl(RunTimeVariables.getInstance().getPopTokenTTL());

    String DEVICE_AGENT = "IAM_Device_Agent/2.0 Android/" + Build.VERSION.RELEASE;
    AsdkLog.v("result DEVICE_AGENT: " + DEVICE_AGENT);

    headers.put("Device-Agent", DEVICE_AGENT);

    headers.put("accept-language", AppLocale.getValue(RunTimeVariables.getInstance().getLanguage()));

    // Order matters: the signature computed below covers only the Device-Agent, accept-language
    // and authorization entries put in so far.
    headers.put("authorization", accesstoken);

    // The signature covers the headers collected so far.
    try {
      headers.put("x-authorization", pop.signGetWithPop(url, headers));
    } catch (Exception e) {
      // Any signing failure becomes an unchecked SecurityException, so no partial header map is
      // returned.
      throw new SecurityException(e);
    }

    // Added after signing, so the device id is not part of the signed headers.
    headers.put("x-device-id", DeviceInfo.getDeviceId(context));

    return headers;
  }

  /**
   * For example, vars {"a","b"} yield javascript:if
   * ((typeof(a)!='undefined')&&(typeof(b)!='undefined')) {try{…}catch(e){…}};. With an empty array
   * there is no guard and the script runs at once.
   */
  public static void injectJavascript(WebView view, String javascript, String[] vars) {
    AsdkLog.v("javascript=" + javascript);
    for (String var : vars) {
      AsdkLog.v("var: " + var);
    }
    StringBuilder wrappedJavascript = new StringBuilder();
    wrappedJavascript.append("javascript:");

    // Only run the script once every listed variable is defined on the page.
    if (vars.length > 0) {
      wrappedJavascript.append("if (");
      for (int i = 0; i < vars.length; i++) {
        if (i > 0) {
          wrappedJavascript.append("&&");
        }
        wrappedJavascript.append("(" + "typeof(").append(vars[i]).append(")!='undefined'").append(")");
      }
      wrappedJavascript.append(") {");
    }

    wrappedJavascript.append("try{");
    wrappedJavascript.append(javascript);
    // Quote characters in the script are escaped so its source can sit inside the single-quoted
    // string logged on failure.
    wrappedJavascript.append("}catch(e){IAMAgent.log(e);IAMAgent.log('"+javascript.replace("\"", "\\\\\"").replace("'", "\\'")+"');}");

    if (vars.length > 0) {
      wrappedJavascript.append("};");
    }

    // Loading a javascript: URL runs the code in the page currently loaded.
    view.loadUrl(wrappedJavascript.toString());
  }
}

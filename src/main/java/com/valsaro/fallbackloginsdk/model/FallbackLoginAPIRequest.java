package com.valsaro.fallbackloginsdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.valsaro.commonssdk.models.RunTimeVariables;
import com.valsaro.commonssdk.utils.AppLocale;

import java.util.HashMap;
import java.util.Map;

/**
 * What a fallback web login is asked for, passed to FallbackLoginWebViewActivity as the "apiRequest" extra: the
 * user, the web view action, the transaction id and the OAuth parameters of the login page (the defaults display,
 * language and redirect_uri, then the caller's metadata over them).
 */
public class FallbackLoginAPIRequest implements Parcelable {
  public final String userId;
  public final String sessionId;
  public final String requestId;
  public final HashMap<String, String> oauthParameters = new HashMap<>();

  public static final Creator<FallbackLoginAPIRequest> CREATOR = new Creator<FallbackLoginAPIRequest>() {
    @Override
    public FallbackLoginAPIRequest createFromParcel(Parcel in) {
      return new FallbackLoginAPIRequest(in);
    }

    @Override
    public FallbackLoginAPIRequest[] newArray(int size) {
      return new FallbackLoginAPIRequest[size];
    }
  };

  public FallbackLoginAPIRequest(String userId, String sessionId, String requestId, Map<String, String> oauthParameters) {
    this.userId = userId;
    this.sessionId = sessionId;
    this.requestId = requestId;
    RunTimeVariables runTimeVariables = RunTimeVariables.getInstance();
    this.oauthParameters.put("display", runTimeVariables.isAccessToken() ? "sdk" : "app");
    this.oauthParameters.put("language", AppLocale.getValue(runTimeVariables.getLanguage()));
    this.oauthParameters.put("redirect_uri", "https://localhost");
    if (oauthParameters != null) {
      this.oauthParameters.putAll(oauthParameters);
    }
  }

  @SuppressWarnings("unchecked")
  protected FallbackLoginAPIRequest(Parcel in) {
    userId = in.readString();
    sessionId = in.readString();
    requestId = in.readString();
    oauthParameters.putAll((HashMap<String, String>) in.readSerializable());
  }

  /** The OAuth parameters the login page is asked with. */
  public HashMap<String, String> getHeaders() {
    return oauthParameters;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(userId);
    dest.writeString(sessionId);
    dest.writeString(requestId);
    dest.writeSerializable(oauthParameters);
  }
}

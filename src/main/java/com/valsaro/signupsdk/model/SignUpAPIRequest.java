/*
 * Parcelable request for one sign-up attempt, holding user, session and request ids plus the OAuth
 * query parameters. Constructors fill the parameter map from buildOauthParameters, which reads
 * display mode and language from the RunTimeVariables singleton. The four-argument form then
 * merges caller values over those defaults. writeToParcel and the Parcel constructor move the
 * fields in the same fixed order, so the two must change together. Equality uses user and request
 * ids, while the hash uses only the request id, so equal objects hash alike.
 */
package com.valsaro.signupsdk.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.valsaro.commonssdk.models.RunTimeVariables;
import com.valsaro.commonssdk.utils.AppLocale;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import java.util.HashMap;
import java.util.Map;

public class SignUpAPIRequest implements Parcelable {

    public String userId;

    public String sessionId;

    public String requestId;

    public Map<String, String> oauthParameters;

    public static final Creator<SignUpAPIRequest> CREATOR = new Creator<SignUpAPIRequest>() {
        @Override
        public SignUpAPIRequest createFromParcel(Parcel in) {
            return new SignUpAPIRequest(in);
        }

        @Override
        public SignUpAPIRequest[] newArray(int size) {
            return new SignUpAPIRequest[size];
        }
    };

    /**
     * Leaves every field null; the Parcel constructor fills them afterwards.
     */
    public SignUpAPIRequest(){

    }

    public SignUpAPIRequest(String userId, String sessionId,
                          String requestId) {
        this();
        this.userId = userId;
        this.sessionId = sessionId;
        this.requestId = requestId;
        this.oauthParameters = buildOauthParameters();
    }

    public SignUpAPIRequest(String userId, String sessionId,
                          String requestId, Map<String, String> oauthParameters) {
        this(userId, sessionId, requestId);
        // A null or empty map falls back to a freshly built default map. Otherwise defaults win
        // except for new keys or values equal to "sdk N". For example, defaults {display=app,
        // response_type=code} merged with {scope=x, display=web} keep display=app and gain
        // scope=x.
        if (oauthParameters!=null&&!oauthParameters.isEmpty()) {
            AsdkLog.w("overriding OAUTH defaults");
            for (HashMap.Entry<String, String> e: oauthParameters.entrySet()) {
                AsdkLog.w("%s=%s", e.getKey(), e.getValue());
                if ("sdk N".equals(e.getValue()) || !this.oauthParameters.containsKey(e.getKey())) {
                    this.oauthParameters.put(e.getKey(), e.getValue());
                }
            }
            // redirect_uri and response_type are copied from the caller whenever present, so they
            // replace the defaults even though the loop above kept them.
            if (oauthParameters.containsKey("redirect_uri")){
                this.oauthParameters.put("redirect_uri", oauthParameters.get("redirect_uri"));
            }

            RunTimeVariables runTimeVariables= RunTimeVariables.getInstance();
            // A non-empty runtime display type is appended after a space, e.g. display "app" with
            // display type "tablet" becomes "app tablet"; this only happens in the override
            // branch.
            if(runTimeVariables.getDisplayType() != null && !TextUtils.isEmpty(runTimeVariables.getDisplayType())) {
                this.oauthParameters.put("display",this.oauthParameters.get("display")+" "+runTimeVariables.getDisplayType());
            }
            if (oauthParameters.containsKey("response_type")) {
                this.oauthParameters.put("response_type",oauthParameters.get("response_type"));
            }
        } else {
            this.oauthParameters = buildOauthParameters();
        }
    }


    public SignUpAPIRequest(Parcel in) {
        this();
        // Reads must mirror writeToParcel: requestId, userId, sessionId, then the serialized map.
        requestId = in.readString();
        userId = in.readString();
        sessionId = in.readString();
        oauthParameters = (HashMap<String,String>) in.readSerializable();
    }


    /**
     * Builds a new mutable HashMap on each call. The display value depends on whether the runtime
     * is in access-token mode, and language maps the runtime language through AppLocale. Redirect
     * and response type are fixed, with response type set to "code".
     */
    public Map<String, String> buildOauthParameters() {
        Map<String, String> oauth =  new HashMap<>();
        // access-token flows use the sdk display type, all other flows the app display type
        if(!RunTimeVariables.getInstance().isAccessToken()) {
            oauth.put("display", "app");
        }else{
            oauth.put("display", "sdk");
        }
        oauth.put("language",AppLocale.getValue(RunTimeVariables.getInstance().getLanguage()));
        oauth.put("redirect_uri", "https://localhost");
        oauth.put("response_type","code");
        return oauth;
    }

    public Map<String, String> getOauthParameters() {
        return oauthParameters;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o)
            return true;
        if (!(o instanceof SignUpAPIRequest))
            return false;

        SignUpAPIRequest req = (SignUpAPIRequest) o;


        // Dereferences this instance's userId and requestId, so both must be non-null here;
        // sessionId and the parameters take no part in equality.
        if (!userId.equals(req.userId))
            return false;

        return requestId.equals(req.requestId);
    }

    @Override
    public int hashCode() {
        // Uses only requestId, which equals also compares, so equal requests share a hash.
        return requestId.hashCode();
    }

    @Override
    public String toString() {
        return "APIRequest{" +
                "id='" + requestId + '\'' +
                ", userId='" + userId + '\'' +
                ", oauthParameters=" + oauthParameters +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(requestId);
        dest.writeString(userId);
        dest.writeString(sessionId);
        // The cast needs a HashMap, which every map built in this class is; a null map is written
        // as null.
        dest.writeSerializable((HashMap<String,String>)oauthParameters);
    }


}

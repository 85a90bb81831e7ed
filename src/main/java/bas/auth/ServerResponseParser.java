/*
 * Parses the server response as JSON, reads its "status" and converts it to an int. It passes that
 * status, the user's uuid, the raw response and the client's session actions to
 * buildAccessTokenResponse.
 */
package bas.auth;

import com.valsaro.commonssdk.models.AccessTokenResponse;
import com.valsaro.ras.model.UserInfo;

import auth.AuthCodeService;
import org.json.JSONObject;
import io.reactivex.functions.Function;

/**
 * Parses response message from server
 */
public final class ServerResponseParser implements Function<String, AccessTokenResponse> {
	public final BasClient controller;
	public final UserInfo userInfo;

	public ServerResponseParser( BasClient basClient, UserInfo userInfo ) {
		controller = basClient;
		this.userInfo = userInfo;
	}

	@Override
	public final AccessTokenResponse apply( String response ) throws Exception {
		JSONObject token = new JSONObject(response );
		String uuid = this.userInfo.getUuid();
		// getString throws JSONException when "status" is absent, and parseInt throws
		// NumberFormatException when the value is not an integer; a status of "200" gives 200.
		int accessTokenId = Integer.parseInt( token.getString( "status" ) );
		BasClient basClient = this.controller;
		return AuthCodeService.buildAccessTokenResponse( uuid, response, accessTokenId, basClient.sessionActions, null, null );
	}
}

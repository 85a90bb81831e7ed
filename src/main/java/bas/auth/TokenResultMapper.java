/*
 * Wraps a token string in a FlowData together with a copy of the client's session actions, so
 * actions added later do not change this result.
 */
package bas.auth;

import java.util.ArrayList;

import flow.FlowData;
import io.reactivex.functions.Function;

public final class TokenResultMapper implements Function {
    
    public final BasClient client;

    public TokenResultMapper(BasClient client) {
        this.client = client;
    }

    @Override
    public Object apply(Object o) throws Exception {
        String token = (String) o;
        FlowData result = new FlowData();
        result.setToken(token);
        result.setSessionActions(new ArrayList<>(client.sessionActions));
        return result;
    }
}

/*
 * Clears the stored bio-registration flag, then reads it back with default false so the runtime
 * flag matches storage. The incoming string is only cast.
 */
package bas.auth;

import com.valsaro.commonssdk.models.RunTimeVariables;

import io.reactivex.functions.Consumer;

public final class BioRegistrationResetHandler implements Consumer {

    public final BasClient client;

    public BioRegistrationResetHandler(BasClient client) {
        this.client = client;
    }

    @Override
    public void accept(Object o) throws Exception {
        String s = (String) o;
        client.rasPrefs.remove("com.valsaro.rassdk.isbasregistered");
        RunTimeVariables.getInstance().setBioRegistered(client.rasPrefs.readBoolean("com.valsaro.rassdk.isbasregistered", false));
    }
}

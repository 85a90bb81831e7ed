/*
 * Lazily creates one shared PreferenceStore on the first getInstance call and returns that same
 * instance on every later call.
 */
package app.config2;

import auth.AuthRepository;

public class PreferenceStore extends AuthRepository {

    private static PreferenceStore instance = null;
    public static PreferenceStore getInstance(){
        if(instance == null){
            instance = new PreferenceStore();
        }
        return instance;
    }

}

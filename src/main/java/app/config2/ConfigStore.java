/*
 * Lazily creates one shared ConfigStore on the first getInstance call and returns that same
 * instance on later calls.
 */
package app.config2;

import store.BaseStore;

public class ConfigStore extends BaseStore {

    private static ConfigStore instance = null;
    public static ConfigStore getInstance(){
        if(instance == null){
            instance = new ConfigStore();
        }

        return instance;
    }

}

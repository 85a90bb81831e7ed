/*
 * Eager singleton whose create() returns a new Session on each call. Everything else comes from
 * BasePoolableFactory.
 */
package pool;

import model.Session;

public class SessionPoolFactory extends objectpool.BasePoolableFactory {
    private static final SessionPoolFactory instance = new SessionPoolFactory();

    private SessionPoolFactory() {}

    public static SessionPoolFactory getInstance() {
        return instance;
    }

    @Override
    public Session create() {
        return new Session();
    }
}

/*
 * Eager singleton whose create() returns a new Entry on each call. Everything else comes from
 * BasePoolableFactory.
 */
package pool;

import model.Entry;

public class EntryPoolFactory extends objectpool.BasePoolableFactory {
    private static final EntryPoolFactory instance = new EntryPoolFactory();

    private EntryPoolFactory() {}

    public static EntryPoolFactory getInstance() {
        return instance;
    }

    @Override
    public Entry create() {
        return new Entry();
    }
}

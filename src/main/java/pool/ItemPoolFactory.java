/*
 * Eager singleton whose create() returns a new PooledItem on each call. Everything else comes from
 * BasePoolableFactory.
 */
package pool;

import model.PooledItem;

public class ItemPoolFactory extends objectpool.BasePoolableFactory {
    private static final ItemPoolFactory instance = new ItemPoolFactory();

    private ItemPoolFactory() {}

    public static ItemPoolFactory getInstance() {
        return instance;
    }

    @Override
    public PooledItem create() {
        return new PooledItem();
    }
}

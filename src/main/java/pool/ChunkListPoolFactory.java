/*
 * Eager singleton that supplies a pool with new Chunk objects and with empty ArrayLists to hold
 * them.
 */
package pool;

import model.Chunk;

import objectpool.PoolableFactory;

import java.util.ArrayList;
import java.util.List;

public class ChunkListPoolFactory implements PoolableFactory<Chunk> {
    private static final ChunkListPoolFactory instance = new ChunkListPoolFactory();

    private ChunkListPoolFactory() {}

    public static ChunkListPoolFactory getInstance() {
        return instance;
    }

    @Override
    public List<Chunk> createList(int listCapacity) {
        // listCapacity sets only the initial capacity, so the list starts empty. A negative value
        // makes ArrayList throw.
        return new ArrayList(listCapacity);
    }

    @Override
    public Chunk create() {
        return new Chunk();
    }
}

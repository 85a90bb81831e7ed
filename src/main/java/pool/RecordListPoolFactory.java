/*
 * Eager singleton that supplies a pool with new Record objects and with empty ArrayLists to hold
 * them.
 */
package pool;

import model.Record;

import objectpool.PoolableFactory;

import java.util.ArrayList;
import java.util.List;

public class RecordListPoolFactory implements PoolableFactory<Record> {
    private static final RecordListPoolFactory instance = new RecordListPoolFactory();

    private RecordListPoolFactory() {}

    public static RecordListPoolFactory getInstance() {
        return instance;
    }

    @Override
    public List<Record> createList(int listCapacity) {
        // listCapacity sets only the initial capacity, so the list starts empty. A negative value
        // makes ArrayList throw.
        return new ArrayList(listCapacity);
    }

    @Override
    public Record create() {
        return new Record();
    }
}

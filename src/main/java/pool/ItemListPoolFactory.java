/*
 * Eager singleton that supplies a pool with new ListItem objects and with empty ArrayLists to hold
 * them.
 */
package pool;

import model.ListItem;

import objectpool.PoolableFactory;

import java.util.ArrayList;
import java.util.List;

public class ItemListPoolFactory implements PoolableFactory<ListItem> {
    private static final ItemListPoolFactory instance = new ItemListPoolFactory();

    private ItemListPoolFactory() {}

    public static ItemListPoolFactory getInstance() {
        return instance;
    }

    @Override
    public List<ListItem> createList(int listCapacity) {
        // listCapacity sets only the initial capacity, so the list starts empty. A negative value
        // makes ArrayList throw.
        return new ArrayList(listCapacity);
    }

    @Override
    public ListItem create() {
        return new ListItem();
    }
}

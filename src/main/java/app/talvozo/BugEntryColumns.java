/*
 * Holds fixed column descriptors for a bug entry, each a Kotlin Pair of column name and Boolean
 * flag. All of them are built once in the static initializer and handed out by static getters.
 */
package app.talvozo;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class BugEntryColumns {
    private static final Pair<String, Boolean> idEntry;
    private static final Pair<String, Boolean> messageEntry;
    private static final Pair<String, Boolean> bugStateEntry;
    private static final Pair<String, Boolean> temporaryServerTokenEntry;
    private static final Pair<String, Boolean> typeEntry;
    private static final Pair<String, Boolean> categoriesListEntry;
    private static final Pair<String, Boolean> viewHierarchyEntry;
    private static final Pair<String, Boolean> stateEntry;

    static {
        new BugEntryColumns();
        // Six of the eight pairs carry true; only message and state carry false.
        idEntry = TuplesKt.to("id", true);
        messageEntry = TuplesKt.to("message", false);
        bugStateEntry = TuplesKt.to("bug_state", true);
        temporaryServerTokenEntry = TuplesKt.to("temporary_server_token", true);
        typeEntry = TuplesKt.to("type", true);
        categoriesListEntry = TuplesKt.to("categories_list", true);
        viewHierarchyEntry = TuplesKt.to("view_hierarchy", true);
        stateEntry = TuplesKt.to("state", false);
    }

    /**
     * The private constructor keeps outside code from creating instances, so all access goes
     * through the static getters.
     */
    private BugEntryColumns() {
    }

    /**
     * Each getter returns the same shared Pair on every call rather than a new one. Kotlin's Pair
     * is read-only, so callers cannot alter the name or flag.
     */
    public static final Pair<String, Boolean> getId() {
        return idEntry;
    }

    public static final Pair<String, Boolean> getMessage() {
        return messageEntry;
    }

    public static final Pair<String, Boolean> getBugState() {
        return bugStateEntry;
    }

    public static final Pair<String, Boolean> getType() {
        return typeEntry;
    }

    public static final Pair<String, Boolean> getCategoriesList() {
        return categoriesListEntry;
    }

    public static final Pair<String, Boolean> getViewHierarchy() {
        return viewHierarchyEntry;
    }

    public static final Pair<String, Boolean> getTemporaryServerToken() {
        return temporaryServerTokenEntry;
    }

    public static final Pair<String, Boolean> getState() {
        return stateEntry;
    }
}

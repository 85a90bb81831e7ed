/*
 * Wipes and shuts down local storage and background work. Clearing tables and releasing storage
 * both do nothing unless the core application context is set, and resetAll halts background tasks
 * before closing the file store and both databases.
 */
package app.ui;

import android.content.Context;

import com.instabug.library.CoreState;
import com.instabug.library.diagnostics.diagnostics_db.DiagnosticsDbCleaner;
import com.instabug.library.diagnostics.diagnostics_db.DiagnosticsDbManager;
import com.instabug.library.internal.storage.cache.dbv2.DatabaseManager;

import filestore.FileStore;
import tasks.BackgroundTasks;

public final class DataCleaner {

    /**
     * Empties the file store and the diagnostics database, then deletes from the bug, fatal hang
     * and termination tables with no where clause or arguments, closing nothing.
     */
    public final void clearDatabaseTables() {
        if (CoreState.getApplicationContext() != null) {
            FileStore.clear();
            DiagnosticsDbCleaner.clear();
            DatabaseManager dbManager = DatabaseManager.getInstance();

            // clear bug tables
            dbManager.delete("bugs_table", null, null);

            // clear fatal hangs table
            dbManager.delete("fatal_hangs_table", null, null);

            // clear terminations table
            dbManager.delete("terminations_table", null, null);
        }
    }

    public final void resetAll() {
        // Unlike clearDatabaseTables, this deletes no data: it only halts tasks and closes the
        // file store and both databases.
        stopBackgroundTasks();
        releaseStorage();
    }

    public final void releaseStorage() {
        Context context = CoreState.getApplicationContext();
        if (context != null) {
            // close file store resources.
            FileStore.getInstance().close(context);

            // close database tables resources.
            DatabaseManager.getInstance().closeDatabase(context);

            // close diagnostics database resources.
            DiagnosticsDbManager.Companion.getInstance().close(context);
        }
    }

    public final void stopBackgroundTasks() {
        BackgroundTasks.cancelPending();
        BackgroundTasks.stopScheduled();
        BackgroundTasks.shutdownWorkers();
        BackgroundTasks.clearQueues();
    }
}

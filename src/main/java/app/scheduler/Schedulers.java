/*
 * Creates shared RxJava schedulers once, when this class is first loaded, and hands them out
 * through static accessors. Four static fields each pass a supplier to the matching RxJavaPlugins
 * init call. Each supplier returns a scheduler kept in its own nested holder class, so that
 * scheduler is built only when the supplier is actually called. The computation, io, newThread and
 * single accessors pass their stored field through the matching RxJavaPlugins hook on every call,
 * so a hook can change what callers get without touching the fields.
 */
package app.scheduler;

import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.ExecutorScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Scheduler;

/**
 * Holds the shared scheduler instances. The public accessors pass each one through RxJavaPlugins
 * on every call instead of returning the field directly.
 */
public final class Schedulers {
    /**
     * These run during static initialization of Schedulers, so an exception thrown by an init call
     * or supplier surfaces as an initialization error of the class itself.
     */
    static final Scheduler computation = RxJavaPlugins.initComputationScheduler(new ComputationSupplier());
    static final Scheduler io = RxJavaPlugins.initIoScheduler(new IoSupplier());
    static final Scheduler newThread = RxJavaPlugins.initNewThreadScheduler(new NewThreadSupplier());
    static final Scheduler single = RxJavaPlugins.initSingleScheduler(new SingleSupplier());
    /**
     * Taken directly from TrampolineScheduler, not through an RxJavaPlugins init call, so no init
     * hook applies to it.
     */
    static final Scheduler trampoline = TrampolineScheduler.instance();

    static final class SingleSupplier implements Callable<Scheduler> {
        SingleSupplier() {
        }

        @Override
        public Scheduler call() throws Exception {
            // Reading SingleHolder.instance starts the holder's class initialization on first use,
            // so the scheduler is constructed here rather than when Schedulers loads.
            return SingleHolder.instance;
        }
    }

    static final class SingleHolder {
        /**
         * The JVM assigns this once, during class initialization, which is thread-safe, so
         * concurrent first calls still share one instance.
         */
        static final Scheduler instance = new SingleScheduler();

        SingleHolder() {
        }
    }

    static final class ComputationSupplier implements Callable<Scheduler> {
        ComputationSupplier() {
        }

        @Override
        public Scheduler call() throws Exception {
            return ComputationHolder.instance;
        }
    }

    static final class ComputationHolder {
        static final Scheduler instance = new ComputationScheduler();

        ComputationHolder() {
        }
    }

    static final class IoSupplier implements Callable<Scheduler> {
        IoSupplier() {
        }

        @Override
        public Scheduler call() throws Exception {
            return IoHolder.instance;
        }
    }

    static final class IoHolder {
        static final Scheduler instance = new IoScheduler();

        IoHolder() {
        }
    }

    static final class NewThreadSupplier implements Callable<Scheduler> {
        NewThreadSupplier() {
        }

        @Override
        public Scheduler call() throws Exception {
            return NewThreadHolder.instance;
        }
    }

    static final class NewThreadHolder {
        static final Scheduler instance = new NewThreadScheduler();

        NewThreadHolder() {
        }
    }

    public static Scheduler computation() {
        // With no computation hook registered, RxJavaPlugins returns the stored field unchanged.
        return RxJavaPlugins.onComputationScheduler(computation);
    }

    /**
     * Builds a new wrapper on every call and skips RxJavaPlugins, so repeated calls return
     * distinct instances.
     */
    public static Scheduler fromExecutor(Executor executor) {
        return new ExecutorScheduler(executor, false);
    }

    public static Scheduler io() {
        return RxJavaPlugins.onIoScheduler(io);
    }

    public static Scheduler newThread() {
        return RxJavaPlugins.onNewThreadScheduler(newThread);
    }

    public static Scheduler single() {
        return RxJavaPlugins.onSingleScheduler(single);
    }
}

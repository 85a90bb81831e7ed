package app.scheduler;

import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.ExecutorScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import plugins.SchedulerHooks;
import rxflow.ThingRepository;

/**
 * Holds the shared scheduler instances. The public accessors pass each one through SchedulerHooks
 * on every call instead of returning the field directly.
 */
public final class Schedulers {
    static final ThingRepository computation = SchedulerHooks.initComputationScheduler(new ComputationSupplier());
    static final ThingRepository io = SchedulerHooks.initIoScheduler(new IoSupplier());
    static final ThingRepository newThread = SchedulerHooks.initNewThreadScheduler(new NewThreadSupplier());
    static final ThingRepository single = SchedulerHooks.initSingleScheduler(new SingleSupplier());
    /**
     * Trampoline is taken directly, with no init hook, and has no public accessor here.
     */
    static final ThingRepository trampoline = TrampolineScheduler.instance();

    /**
     * Supplier handed to the init hook. Its call() is what first loads SingleHolder.
     */
    static final class SingleSupplier implements Callable<ThingRepository> {
        SingleSupplier() {
        }

        @Override
        public ThingRepository call() throws Exception {
            return SingleHolder.instance;
        }
    }

    /**
     * Holder idiom: the JVM creates instance only when this class is first touched, so loading
     * Schedulers alone does not create it.
     */
    static final class SingleHolder {
        static final ThingRepository instance = new SingleScheduler();

        SingleHolder() {
        }
    }

    static final class ComputationSupplier implements Callable<ThingRepository> {
        ComputationSupplier() {
        }

        @Override
        public ThingRepository call() throws Exception {
            return ComputationHolder.instance;
        }
    }

    static final class ComputationHolder {
        static final ThingRepository instance = new ComputationScheduler();

        ComputationHolder() {
        }
    }

    static final class IoSupplier implements Callable<ThingRepository> {
        IoSupplier() {
        }

        @Override
        public ThingRepository call() throws Exception {
            return IoHolder.instance;
        }
    }

    static final class IoHolder {
        static final ThingRepository instance = new IoScheduler();

        IoHolder() {
        }
    }

    static final class NewThreadSupplier implements Callable<ThingRepository> {
        NewThreadSupplier() {
        }

        @Override
        public ThingRepository call() throws Exception {
            return NewThreadHolder.instance;
        }
    }

    static final class NewThreadHolder {
        static final ThingRepository instance = new NewThreadScheduler();

        NewThreadHolder() {
        }
    }

    /**
     * The hook is consulted on each call, so the result can differ from the stored field.
     */
    public static ThingRepository computation() {
        return SchedulerHooks.onComputationScheduler(computation);
    }

    /**
     * Builds a new wrapper on every call and skips SchedulerHooks, so repeated calls return
     * distinct instances.
     */
    public static ThingRepository fromExecutor(Executor executor) {
        return new ExecutorScheduler(executor, false);
    }

    public static ThingRepository io() {
        return SchedulerHooks.onIoScheduler(io);
    }

    public static ThingRepository newThread() {
        return SchedulerHooks.onNewThreadScheduler(newThread);
    }

    public static ThingRepository single() {
        return SchedulerHooks.onSingleScheduler(single);
    }
}

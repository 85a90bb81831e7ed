/*
 * Keeps process-wide Scheduler singletons, each set once in the static initializer. For single,
 * computation, io and trampoline, the default instance lives in a holder class and is reached
 * through a Callable that is passed to the matching SchedulerHooks init method, which decides what
 * gets stored. Only computation and io are exposed, and each getter passes its stored instance
 * through the matching SchedulerHooks method on every call.
 */
package app.rx.schedulers;

import io.reactivexport.internal.schedulers.c0_2;
import io.reactivexport.internal.schedulers.d0_2;
import io.reactivexport.internal.schedulers.g0_2;
import io.reactivexport.internal.schedulers.k_2;
import io.reactivexport.internal.schedulers.p_2;

import java.util.concurrent.Callable;

import rxcore.Scheduler;
import rxplugins.SchedulerHooks;

/**
 * Helper class that maintains singleton instances of the shared Scheduler types:
 * {@link #computation()} and {@link #io()}.
 */
public final class SchedulerSuppliers {

    static final Scheduler SINGLE;
    static final Scheduler COMPUTATION;
    static final Scheduler IO;
    static final Scheduler NEW_THREAD;
    static final Scheduler TRAMPOLINE;

    static {
        SINGLE = SchedulerHooks.initSingleScheduler(new SingleCallable());
        COMPUTATION = SchedulerHooks.initComputationScheduler(new ComputationCallable());
        IO = SchedulerHooks.initIoScheduler(new IoCallable());
        // NEW_THREAD is obtained directly, with no hook or holder involved.
        NEW_THREAD = c0_2.f();
        TRAMPOLINE = SchedulerHooks.initTrampolineScheduler(new TrampolineCallable());
    }

    public static Scheduler computation() {
        // The instance is routed through SchedulerHooks on each call instead of COMPUTATION being
        // returned directly.
        return SchedulerHooks.onComputationScheduler(COMPUTATION);
    }

    public static Scheduler io() {
        return SchedulerHooks.onIoScheduler(IO);
    }

    /**
     * The callables reach their holder class only inside call(), so each default scheduler is
     * built by class initialization the first time its callable runs, not when SchedulerSuppliers
     * loads.
     */
    static final class SingleCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return SingleHolder.scheduler;
        }
    }


    static final class ComputationCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return ComputationHolder.scheduler;
        }
    }

    static final class IoCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return IoHolder.scheduler;
        }
    }

    static final class TrampolineCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return TrampolineHolder.scheduler;
        }
    }

    /**
     * Each holder is initialized once under the JVM's class-init lock, so concurrent first calls
     * share one instance.
     */
    abstract static class SingleHolder {
        static final Scheduler scheduler = new p_2();
    }
    abstract static class ComputationHolder {
        static final Scheduler scheduler = new k_2();
    }
    abstract static class IoHolder {
        static final Scheduler scheduler = new d0_2();
    }
    abstract static class TrampolineHolder {
        static final Scheduler scheduler = new g0_2();
    }
}

package app.component;

import appcheck.AppCheckTokenStore;

import common.App;

import components.ComponentFactory;
import components.Container;
import components.ServiceKey;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import services.Arbiter;

/**
 * Factory that creates an {@link AppCheckTokenStore} with the executors taken from the container
 * (lightweight, background, blocking and scheduled).
 */
public final class ExecutorFactory implements ComponentFactory {

    /** Key of the lightweight executor. */
    public final ServiceKey lightweightExecutor;

    /** Key of the background executor. */
    public final ServiceKey backgroundExecutor;

    /** Key of the blocking executor. */
    public final ServiceKey blockingExecutor;

    /** Key of the scheduled executor. */
    public final ServiceKey scheduledExecutor;

    /**
     * Constructor taking the keys of all the executors.
     *
     * @param lightweightExecutor lightweight executor (will be `java.util.concurrent.Executor`)
     * @param backgroundExecutor  background executor (will be `java.util.concurrent.Executor`)
     * @param blockingExecutor    blocking executor (will be `java.util.concurrent.Executor`)
     * @param scheduledExecutor   scheduled executor (will be `ScheduledExecutorService`)
     */
    public ExecutorFactory(ServiceKey lightweightExecutor,
                                       ServiceKey backgroundExecutor,
                                       ServiceKey blockingExecutor,
                                       ServiceKey scheduledExecutor) {
        // Keys are kept as given; nothing is looked up in the container until create runs.
        this.lightweightExecutor = lightweightExecutor;
        this.backgroundExecutor = backgroundExecutor;
        this.blockingExecutor = blockingExecutor;
        this.scheduledExecutor = scheduledExecutor;
    }

    /**
     * Each call builds a new AppCheckTokenStore. Arguments are positional, so two swapped executor
     * keys still compile but hand the store the wrong executor.
     */
    @Override
    public final Object create(Container container) {
        // The casts throw ClassCastException unless the first three keys map to an Executor and
        // the last to a ScheduledExecutorService. Arbiter is passed as a provider, not resolved
        // here.
        App app = container.get(App.class);

        // The executors are fetched by their keys and cast explicitly.
        return new AppCheckTokenStore(app, container.getProvider(Arbiter.class),
                (Executor) container.getByKey(this.lightweightExecutor),
                (Executor) container.getByKey(this.backgroundExecutor),
                (Executor) container.getByKey(this.blockingExecutor),
                (ScheduledExecutorService) container.getByKey(this.scheduledExecutor));
    }
}

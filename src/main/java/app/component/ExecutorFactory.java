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
 * Factory que cria um {@link AppCheckTokenStore} com os executores obtidos do contêiner
 * (lightweight, background, blocking e scheduled).
 */
public final class ExecutorFactory implements ComponentFactory {

    /** Chave do executor leve. */
    public final ServiceKey lightweightExecutor;

    /** Chave do executor de background. */
    public final ServiceKey backgroundExecutor;

    /** Chave do executor bloqueante. */
    public final ServiceKey blockingExecutor;

    /** Chave do executor agendado. */
    public final ServiceKey scheduledExecutor;

    /**
     * Construtor com as chaves de todos os executores.
     *
     * @param lightweightExecutor executor leve (será `java.util.concurrent.Executor`)
     * @param backgroundExecutor  executor de background (será `java.util.concurrent.Executor`)
     * @param blockingExecutor    executor bloqueante (será `java.util.concurrent.Executor`)
     * @param scheduledExecutor   executor agendado (será `ScheduledExecutorService`)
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

        // Os executores são obtidos pelas chaves e convertidos explicitamente.
        return new AppCheckTokenStore(app, container.getProvider(Arbiter.class),
                (Executor) container.getByKey(this.lightweightExecutor),
                (Executor) container.getByKey(this.backgroundExecutor),
                (Executor) container.getByKey(this.blockingExecutor),
                (ScheduledExecutorService) container.getByKey(this.scheduledExecutor));
    }
}

/*
 * Holds the settings and mutable state of a retry scheduler; the constructor only stores the
 * settings it is given.
 */
package app.retry;

import java.util.Random;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import logging.TaggedLogger;

/**
 * Parameters and state of a retry scheduler.
 */
public final class BackoffScheduler {

    public final ScheduledExecutorService executor;
    public final TaggedLogger clock;

    public final long initialDelayMs;
    public final long maxDelayMs;
    public final double minJitter;
    public final double maxJitter;

    public final Random random = new Random();
    /**
     * The constructor never sets this, so it starts at 0 until other code assigns it.
     */
    public long currentDelay;
    public boolean retryEnabled = true;

    /**
     * ClearFutureRunnable sets this back to null when its scheduled task starts running.
     */
    public ScheduledFuture<?> pendingFuture;

    public BackoffScheduler(
        ScheduledExecutorService executor,
        TaggedLogger clock,
        long initialDelayMs,
        long maxDelayMs,
        double minJitter,
        double maxJitter) {

        this.executor = executor;
        this.clock = clock;
        this.initialDelayMs = initialDelayMs;
        this.maxDelayMs = maxDelayMs;
        this.minJitter = minJitter;
        this.maxJitter = maxJitter;

    }
}

/*
 * Serves several unrelated holders chosen by kind. Kind 0 tests sizes against a
 * SupportedSizesOption's set, kind 4 wraps a string, and kind 5 pairs a ConfigRequest key with
 * LiveDataHolder data. The kind-only constructor builds either a lock and a linked map or, for
 * kind 2, a concurrent map and a counter. The WorkSpecId methods use target as the lock and state
 * as a WorkSpecId-to-WorkTracker map, so each read or change of that map runs under one monitor.
 * No method checks kind, so calling one on a holder of the wrong kind can fail at a cast.
 */
package app.camera;

import android.util.Size;

import androidx.camera.core.impl.c_2;

import kotlin.collections.CollectionsKt;

import data.LiveDataHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;

import quirk.SupportedSizesOption;

import reference.ConfigRequest;

import values.ValueHolder;

import workspec.WorkSpecId;

import worktracking.WorkTracker;

/**
 * Multi-purpose holder; what it is used for depends on {@link #kind}.
 */
public final class TaggedHolder implements ValueHolder {
    public final int kind;
    public final Object target;
    public Object state;

    /**
     * Every kind except 2 gets a plain Object monitor and an insertion-ordered map, which is the
     * shape the WorkSpecId methods need.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        if (kind != 2) {
            target = new Object();
            state = new LinkedHashMap<>();
            return;
        }
        target = new ConcurrentHashMap<>();
        state = new AtomicInteger(0);
    }

    public TaggedHolder(int kind, Object target, Object state) {
        this.kind = kind;
        this.target = target;
        this.state = state;
    }

    public TaggedHolder(ConfigRequest key, LiveDataHolder data) {
        kind = 5;
        target = data;
        state = key;
    }

    public TaggedHolder(String value) {
        kind = 4;
        target = value;
    }

    /**
     * A null option leaves target null, which makes isSizeSupported accept every non-null size;
     * otherwise the sizes are placed in a HashSet for lookup.
     */
    public TaggedHolder(SupportedSizesOption option) {
        kind = 0;
        target = option;
        state = option != null ? new HashSet<>(new ArrayList(option.supportedSizes)) : Collections.emptySet();
    }

    public final boolean containsId(WorkSpecId id) {
        synchronized (target) {
            return ((Map) state).containsKey(id);
        }
    }

    public final Object getValue() {
        return ((LiveDataHolder) target).liveData.getValue();
    }

    /**
     * Builds a Size from g and h, so membership depends on Size equality with the stored entries.
     */
    public final boolean isSizeSupported(c_2 size) {
        if (size == null) {
            return false;
        }

        if (target == null) {
            return true;
        } else {
            return ((Set) state).contains(new Size(size.g, size.h));
        }
    }

    /**
     * Matching trackers are collected into a separate map before removal, because removing while
     * iterating entrySet would throw ConcurrentModificationException. The returned list follows
     * the map's iteration order and is empty when nothing matches.
     */
    public final List removeByWorkSpecId(String workSpecId) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        synchronized (target) {
            Map<WorkSpecId, WorkTracker> trackers = (Map<WorkSpecId, WorkTracker>) state;
            Map<WorkSpecId, WorkTracker> map = new LinkedHashMap<>();
            for (Map.Entry<WorkSpecId, WorkTracker> entry : trackers.entrySet()) {
                if (Intrinsics.areEqual(entry.getKey().workSpecId, workSpecId)) {
                    map.put(entry.getKey(), entry.getValue());
                }
            }
            for (WorkSpecId key : map.keySet()) {
                trackers.remove(key);
            }
            return CollectionsKt.toList(map.values());
        }
    }

    public final WorkTracker removeById(WorkSpecId id) {
        Intrinsics.checkNotNullParameter(id, "id");
        synchronized (target) {
            return (WorkTracker) ((Map) state).remove(id);
        }
    }

    /**
     * Creates and registers a tracker on first request, so repeated calls with an equal id return
     * the same instance.
     */
    public final WorkTracker getOrCreate(WorkSpecId id) {
        synchronized (target) {
            Map trackers = (Map) state;
            WorkTracker tracker = (WorkTracker) trackers.get(id);
            if (tracker == null) {
                tracker = new WorkTracker(id);
                trackers.put(id, tracker);
            }
            return tracker;
        }
    }

    @Override
    public final String toString() {
        // Only kind 5 renders its key and its value, using describe(true); other kinds use
        // Object's default.
        switch (kind) {
            case 5:
                return "DataSnapshot { key = " + ((ConfigRequest) state).getKey()
                        + ", value = " + ((LiveDataHolder) target).liveData.describe(true) + " }";
            default:
                return super.toString();
        }
    }
}

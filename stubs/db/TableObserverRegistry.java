// Stand-in for Room's InvalidationTracker (room-runtime internals under another name): observerMap
// holds each table observer with its wrapper (androidx SafeIterableMap, served).
package db;

import androidx.arch.core.internal.SafeIterableMap;

import java.util.Set;

public class TableObserverRegistry {
    public final SafeIterableMap<Observer, ObserverWrapper> observerMap = new SafeIterableMap<>();

    public abstract static class Observer {
        public abstract void onInvalidated(Set<String> tables);
    }

    public static class ObserverWrapper {
        public final Observer observer;

        public ObserverWrapper(Observer observer) {
            this.observer = observer;
        }

        public void notifyByTableNames(String[] tables) {
            observer.onInvalidated(Set.of(tables));
        }
    }
}

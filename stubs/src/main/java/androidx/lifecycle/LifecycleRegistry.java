/* Stand-in for AndroidX lifecycle-runtime's LifecycleRegistry: keeps a state and walks every observer
   through the events between its state and the owner's. */
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    private final Map<LifecycleObserver, ObserverWithState> observers = new LinkedHashMap<>();
    private State state = State.INITIALIZED;

    /**
     * Held strongly here; AndroidX keeps the owner in a weak reference and stops dispatching once
     * it is collected.
     */
    private final LifecycleOwner owner;

    public LifecycleRegistry(LifecycleOwner provider) {
        this.owner = provider;
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    /**
     * No thread is checked here; AndroidX throws IllegalStateException when this,
     * handleLifecycleEvent, addObserver or removeObserver runs off the main thread.
     */
    public void setCurrentState(State next) {
        if (state == next) {
            return;
        }
        if (state == State.INITIALIZED && next == State.DESTROYED) {
            // Never created: nothing to tear down.
            state = next;
            observers.clear();
            return;
        }
        state = next;
        sync();
        if (state == State.DESTROYED) {
            observers.clear();
        }
    }

    public void handleLifecycleEvent(Event event) {
        setCurrentState(event.getTargetState());
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.containsKey(observer)) {
            return;
        }
        ObserverWithState entry = new ObserverWithState(observer,
                state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
        observers.put(observer, entry);
        entry.moveTo(this, state);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    private void sync() {
        // Observers added or removed while dispatching are handled: the copy is re-checked against the map.
        for (ObserverWithState entry : new ArrayList<>(observers.values())) {
            if (observers.get(entry.observer) == entry) {
                entry.moveTo(this, state);
            }
        }
    }

    private final class ObserverWithState {
        final LifecycleObserver observer;
        final LifecycleEventObserver eventObserver;
        State observerState;

        ObserverWithState(LifecycleObserver observer, State initial) {
            this.observer = observer;
            this.eventObserver = Lifecycling.lifecycleEventObserver(observer);
            this.observerState = initial;
        }

        void moveTo(LifecycleRegistry registry, State target) {
            while (observerState != target && observers.get(observer) == this) {
                Event event = observerState.compareTo(target) < 0
                        ? Event.upFrom(observerState) : Event.downFrom(observerState);
                if (event == null) {
                    observerState = target;
                    return;
                }
                observerState = event.getTargetState();
                eventObserver.onStateChanged(owner, event);
                // A later state change during the callback is picked up by the loop's next check.
                if (registry.state != target) {
                    target = registry.state;
                }
            }
        }
    }
}

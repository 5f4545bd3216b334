/*
 * Tests for the event bus, driven through its handler, channel events and observer tasks under
 * Robolectric, with the main looper idled by hand so posted work runs at known points. A handler
 * message lands in the channel named by its "ipc_event_key" string, or else by its payload's class
 * name. Each channel's data keeps a version that rises once per value, and each observer hears
 * each version once. Owner stands in for a screen whose lifecycle the test moves step by step, so
 * observer binding, activation and removal can be checked without a real activity.
 */
package com.ralledor.plugin.default_plugin.eventbus;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveEventBusTest {

    /** The screen a caller of the bus hands in, its lifecycle driven by the test. */
    static class Owner extends Lifecycle implements LifecycleOwner {
        State state = State.INITIALIZED;
        final List<LifecycleObserver> observers = new ArrayList<>();

        /**
         * Starting from INITIALIZED, moving to STARTED fires only ON_START; there are no observers
         * yet to hear it.
         */
        Owner(State state) {
            moveTo(state);
        }

        @Override
        public Lifecycle getLifecycle() {
            return this;
        }

        @Override
        public State getCurrentState() {
            return state;
        }

        @Override
        public void addObserver(LifecycleObserver observer) {
            observers.add(observer);
            // INITIALIZED has no "up to" event to replay. In any later state a new observer gets
            // the single event that reaches that state, not the whole sequence.
            if (state != State.INITIALIZED) {
                ((LifecycleEventObserver) observer).onStateChanged(this, Event.upTo(state));
            }
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        void moveTo(State target) {
            // Only one event is sent per move, so tests step one state at a time: CREATED to
            // STARTED fires ON_START, RESUMED to CREATED fires ON_PAUSE, CREATED to DESTROYED
            // fires ON_DESTROY.
            Event event = target.compareTo(state) > 0 ? Event.upTo(target) : Event.downFrom(state);
            state = target;
            // This iterates over a copy because an observer may remove itself while handling
            // ON_DESTROY. Walking the live list would then throw ConcurrentModificationException.
            for (LifecycleObserver observer : new ArrayList<>(observers)) {
                ((LifecycleEventObserver) observer).onStateChanged(this, event);
            }
        }
    }

    @Test
    public void handlerRoutesMessagesToTheChannelOfTheirKey() {
        LiveEventBus bus = new LiveEventBus();
        LiveEventHandler handler = new LiveEventHandler(bus);
        Message keyed = handler.obtainMessage(1);
        keyed.getData().putString("ipc_event_key", "room");
        handler.sendMessage(keyed);
        // With no key, the String payload names its channel "java.lang.String".
        handler.sendMessage(handler.obtainMessage(2, "payload"));
        // Sent messages only queue on the main looper; idling delivers them before the channel
        // check.
        shadowOf(getMainLooper()).idle();
        assertEquals(new HashSet<>(asList("room", "java.lang.String")), bus.channels.keySet());

        // A later message with the same key reaches the channel made for the first one.
        Message again = handler.obtainMessage(3);
        again.getData().putString("ipc_event_key", "room");
        handler.sendMessage(again);
        shadowOf(getMainLooper()).idle();
        assertEquals(2, bus.channels.size());

        // This calls handleMessage directly, with no key and no payload, so there is nothing to
        // name a channel by.
        RuntimeException e = assertThrows(RuntimeException.class, () -> handler.handleMessage(Message.obtain()));
        assertEquals("ipc event key cannot be empty!!!", e.getMessage());
    }

    @Test
    public void aMessageFromABackgroundLooperReachesObserversAndLaterStickyOnesWhole() throws Exception {
        LiveEventBus bus = new LiveEventBus();
        LiveEvent<Object> event = new LiveEvent<>();
        // Putting the event in first makes the handler route the String payload to it instead of
        // making a new channel.
        bus.channels.put("java.lang.String", event);
        List<Object> got = new ArrayList<>();
        new ObserveStickyForeverTask(event, got::add).run();
        Thread worker = new Thread(() -> {
            Looper.prepare();
            new LiveEventHandler(bus).sendMessage(Message.obtain(null, 5, "payload"));
            // quitSafely before loop lets the loop run the already-queued message and then return,
            // so join does not hang.
            Looper.myLooper().quitSafely();
            Looper.loop();
        });
        worker.start();
        worker.join();
        // The worker's handling posts delivery to the main looper; nothing reaches the observer
        // until this idle.
        shadowOf(getMainLooper()).idle();
        new ObserveStickyForeverTask(event, got::add).run();
        // One entry is from the observer already registered; the other is the sticky replay to the
        // second observer.
        assertEquals(2, got.size());
        // Both deliveries must still carry what 5 and obj "payload" after the worker's looper has
        // finished with the message.
        for (Object message : got) {
            assertEquals(5, ((Message) message).what);
            assertEquals("payload", ((Message) message).obj);
        }
    }

    @Test
    public void dispatchSetsANewVersionOnTheMainThreadAndNotifiesOncePerVersion() throws Exception {
        LiveEvent<Object> event = new LiveEvent<>();
        List<Object> got = new ArrayList<>();
        new ObserveStickyForeverTask(event, got::add).run();
        Message first = Message.obtain();
        event.dispatch(first);
        // A dispatch on the main thread sets the value at once, making this the first version, 0.
        assertEquals(0, event.data.version);
        assertEquals(asList(first), got);

        Message second = Message.obtain();
        Thread worker = new Thread(() -> event.dispatch(second));
        worker.start();
        worker.join();
        // From another thread the value is only posted, so the version is unchanged until the main
        // looper runs.
        assertEquals(0, event.data.version);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, event.data.version);
        assertEquals(asList(first, second), got);

        // Re-dispatching reaches the observer again, but it has already seen version 1, so it is
        // not called.
        event.data.dispatchingValue(null);
        assertEquals(2, got.size());
    }

    @Test
    public void skippingTasksMissTheValueSetBeforeSubscribingAndTheOthersGetIt() {
        LiveEvent<Object> event = new LiveEvent<>();
        Owner owner = new Owner(Lifecycle.State.STARTED);
        List<Object> beforeAnyValue = new ArrayList<>();
        // Registered before any value, so "a" counts as new for it.
        new ObserveForeverTask(event, beforeAnyValue::add).run();
        new SetValueTask(event, "a").run();

        List<Object> observe = new ArrayList<>(), sticky = new ArrayList<>();
        List<Object> forever = new ArrayList<>(), stickyForever = new ArrayList<>();
        new ObserveTask(event, owner, observe::add).run();
        new ObserveStickyTask(event, owner, sticky::add).run();
        new ObserveForeverTask(event, forever::add).run();
        new ObserveStickyForeverTask(event, stickyForever::add).run();
        new SetValueTask(event, "b").run();

        // Only the sticky tasks and the observer registered before "a" receive the value set ahead
        // of their subscription.
        assertEquals(asList("a", "b"), beforeAnyValue);
        assertEquals(asList("b"), observe);
        assertEquals(asList("a", "b"), sticky);
        assertEquals(asList("b"), forever);
        assertEquals(asList("a", "b"), stickyForever);
    }

    @Test
    public void lifecycleBoundObserverHearsWhileStartedAndLeavesWhenDestroyed() {
        LiveEvent<Object> event = new LiveEvent<>();
        Owner owner = new Owner(Lifecycle.State.CREATED);
        List<Object> got = new ArrayList<>();
        new ObserveStickyTask(event, owner, got::add).run();
        new SetValueTask(event, "a").run();
        // A CREATED owner is not yet active, so even a sticky observer waits.
        assertTrue(got.isEmpty());

        owner.moveTo(Lifecycle.State.STARTED);
        owner.moveTo(Lifecycle.State.RESUMED);
        // Reaching STARTED delivers the held value; RESUMED does not deliver it again.
        assertEquals(asList("a"), got);

        owner.moveTo(Lifecycle.State.CREATED);
        new SetValueTask(event, "b").run();
        // Back at CREATED the observer is inactive, so "b" is not delivered.
        assertEquals(asList("a"), got);

        owner.moveTo(Lifecycle.State.DESTROYED);
        assertEquals(0, event.data.mObservers.size());
        assertTrue(owner.observers.isEmpty());

        // Registering against a destroyed owner is ignored.
        new ObserveStickyTask(event, owner, got::add).run();
        assertEquals(0, event.data.mObservers.size());
    }

    @Test
    public void oneObserverIsRefusedASecondOwnerOrAForeverRegistration() {
        LiveEvent<Object> event = new LiveEvent<>();
        Owner first = new Owner(Lifecycle.State.STARTED), second = new Owner(Lifecycle.State.STARTED);
        Observer<Object> observer = value -> { };
        event.data.observe(first, observer);
        event.data.observe(first, observer);

        assertThrows(IllegalArgumentException.class, () -> event.data.observe(second, observer));
        assertThrows(IllegalArgumentException.class, () -> event.data.observeForever(observer));
        assertEquals(1, first.observers.size());
        assertTrue(second.observers.isEmpty());
    }

    @Test
    public void removeObserverTaskRemovesThroughTheRecordedWrapper() {
        LiveEvent<Object> event = new LiveEvent<>();
        List<Object> got = new ArrayList<>();
        Observer<Object> forever = got::add, bound = got::add;
        Owner owner = new Owner(Lifecycle.State.STARTED);
        new ObserveForeverTask(event, forever).run();
        event.data.observe(owner, bound);

        // Removal goes through the event's observerMap, which must end empty for both the forever
        // and the owner-bound observer.
        new RemoveObserverTask(event, forever).run();
        new RemoveObserverTask(event, bound).run();
        // An observer that was never registered is removed without error.
        new RemoveObserverTask(event, value -> { }).run();
        new SetValueTask(event, "a").run();

        assertTrue(got.isEmpty());
        assertTrue(event.observerMap.isEmpty());
        assertEquals(0, event.data.mObservers.size());
        assertEquals(0, event.data.mActiveCount);
        assertTrue(owner.observers.isEmpty());
    }
}

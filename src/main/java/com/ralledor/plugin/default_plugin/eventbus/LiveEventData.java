package com.ralledor.plugin.default_plugin.eventbus;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.internal.SafeIterableMap;
import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.Iterator;
import java.util.Map;

/**
 * Lifecycle-aware value holder. Each observer gets the current value at most once per version, and
 * only while it is active. Dispatch and registration are expected on the main thread.
 */
class LiveEventData<T> {

    /**
     * mPendingData是多线程共享变量，操作变量一定要使用同步机制
     * mDataLock用来加锁.
     */
    public final Object mDataLock =new Object();

    /**
     * Marks "no value yet" so a stored null can be told apart from an unset value. It is compared
     * by identity.
     */
    public static final Object NOT_SET = new Object();

    /**
     * Observer的封装结合
     */
    public final SafeIterableMap<Observer<T>,ObserverWrapper> mObservers =new SafeIterableMap<>();

    /**
     * 处于active状态的observer数量
     */
    public int mActiveCount =0;

    /**
     * 当前数据，只在主线程写入
     */
    @SuppressWarnings("all")
    public volatile Object value = NOT_SET;
    /**
     * 待处理数据
     * 在mDataLock加锁的保护下，多线程会对该变量进行处理。
     */
    @SuppressWarnings("all")
    public volatile Object mPendingData =NOT_SET;

    /**
     * 操作mData 版本号
     * 初始值是-1
     */
    public int version = -1;
    /**
     * 分配两个变量，两个变量分别表示是否有observer分发Value
     */
    public boolean mDispatchingValue;

    /**
     * Set when dispatchingValue is re-entered during a dispatch, which makes the running loop
     * start over.
     */
    @SuppressWarnings("FieldCanBeLocal")
    public boolean mDispatchInvalidated;

    @SuppressWarnings("all")
    public LiveEventData() {

        // 该Runnable创建后未被投递：取出待处理数据，在主线程赋值并分发
        new Runnable() {
            @Override
            public void run() {
                Object newValue;
                synchronized (mDataLock) {
                    newValue = mPendingData;
                    mPendingData = NOT_SET;
                }
                assertMainThread("setValue");
                version++;
                value = newValue;
                dispatchingValue(null);
            }
        };
    }

    /**
     * 处理Value是否分发的逻辑
     * 如果此时的分发动作未完成处理，那么就标记失效，由正在进行的分发重新开始
     * @param initiator
     */
    @SuppressWarnings("all")
    public final void dispatchingValue(@Nullable ObserverWrapper initiator) {

        // Re-entrant call, such as an onChanged that triggers another dispatch. Dispatch is not
        // nested; the outer loop is flagged to restart so every observer still sees the newest
        // version.
        if (mDispatchingValue) {
            mDispatchInvalidated = true;
            return;
        }

        mDispatchingValue = true;
        do {
            mDispatchInvalidated = false;
            // An initiator is an observer that just became active, so only that one is notified.
            if (initiator != null) {
                considerNotify(initiator);
                initiator = null;
            } else {
                // iteratorWithAdditions also visits observers added while this loop is running.
                for (Iterator<Map.Entry<Observer<T>, ObserverWrapper>> iterator =
                     mObservers.iteratorWithAdditions(); iterator.hasNext(); ) {
                    considerNotify(iterator.next().getValue());
                    // Restart from the first observer. Observers already notified are skipped by
                    // the version check in considerNotify.
                    if (mDispatchInvalidated) {
                        break;
                    }
                }
            }
        } while (mDispatchInvalidated);

        mDispatchingValue = false;
    }

    public final void considerNotify(ObserverWrapper observer) {

        if (!observer.active) {
            return;
        }
        // Check latest state b4 dispatch. Maybe it changed state but we didn't get the event yet.
        //
        // we still first check observer.active to keep it as the entrance for events. So even if
        // the observer moved to an active state, if we've not received that event, we better not
        // notify for a more predictable notification order.
        if (!observer.shouldBeActive()) {
            observer.activeStateChanged(false);
            return;
        }
        // Each observer receives a given version at most once. While version is still -1, nothing
        // is delivered, because lastVersion also starts at -1.
        if(observer.lastVersion>=version){
            return;
        }

        observer.lastVersion=version;
        observer.observer.onChanged((T) value);
    }


    /**
     * 不在主线程调用就会引发崩溃
     * @param methodName
     */
    public static void assertMainThread(String methodName) {
        if (!ArchTaskExecutor.getInstance().isMainThread()) {
            throw new IllegalStateException("Cannot invoke " + methodName + " on a background"
                    + " thread");
        }
    }

    /**
     * 绑定生命周期观察数据
     * @param owner
     * @param observer
     */
    @MainThread
    public final void observe(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer) {

        // An owner that is already destroyed gets no wrapper, so no entry is added to mObservers.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {

            return;
        }
        LifecycleBoundObserver wrapper=new LifecycleBoundObserver(owner,observer);
        ObserverWrapper existing = mObservers.putIfAbsent(observer, wrapper);
        // One Observer instance can be bound to only one owner. Observing again with the same
        // owner does nothing.
        if (existing != null && !existing.isAttachedTo(owner)) {
            throw new IllegalArgumentException("Cannot add the same observer"
                    + " with different lifecycles");
        }
        if (existing != null) {
            return;
        }
        // Adding to the lifecycle replays state events. Once the owner is at least STARTED,
        // onStateChanged activates the wrapper and dispatches.
        owner.getLifecycle().addObserver(wrapper);
    }

    /**
     * Adds the given observer to the observers list. This call is similar to
     * {@link LiveEventData#observe(LifecycleOwner, Observer)} with a LifecycleOwner, which
     * is always active. This means that the given observer will receive all events and will never
     * be automatically removed.
     * While LiveData has one of such observers, it will be considered
     * as active.
     * <p>
     * If the observer was already added with an owner to this LiveData, LiveData throws an
     * {@link IllegalArgumentException}.
     *
     * @param observer The Observer that will receive the events
     */
    @MainThread
    public final void observeForever(@NonNull Observer<T> observer) {
        ObserverWrapper wrapper = new AlwaysActiveObserver(observer);
        ObserverWrapper existing = mObservers.putIfAbsent(observer, wrapper);
        // A forever observer may not reuse an Observer already bound to a lifecycle. A duplicate
        // forever registration does nothing.
        if (existing instanceof LifecycleBoundObserver) {
            throw new IllegalArgumentException("Cannot add the same observer"
                    + " with different lifecycles");
        }
        if (existing != null) {
            return;
        }
        // Activating immediately delivers the current value if a version has been set.
        wrapper.activeStateChanged(true);
    }


    /**
     * Per-observer state: the active flag and the last version delivered to it.
     */
    public abstract class ObserverWrapper {

        public final Observer<T> observer;
        public boolean active;

        /**
         * 版本号，用来比较版本
         */
        public int lastVersion=-1;

        public ObserverWrapper(Observer<T> observer) {
            this.observer = observer;
        }

        public abstract boolean shouldBeActive();

        public boolean isAttachedTo(LifecycleOwner owner) {
            return false;
        }

        public void detachObserver() {
        }

        /**
         * 只有observer与当前的active不同，才可以发送
         * @param newActive
         */
        public final void activeStateChanged(boolean newActive) {

            if(newActive==active){
                return;
            }
            // immediately set active state, so we'd never dispatch anything to inactive
            // owner
            active=newActive;
            // mActiveCount is the number of wrappers whose active flag is true.
            boolean wasInactive =LiveEventData.this.mActiveCount==0;
            LiveEventData.this.mActiveCount+=active?1:-1;
            if (wasInactive && active) {

                // 变为active时无额外处理
            }
            if (LiveEventData.this.mActiveCount == 0 && !active) {

                // 全部变为inactive时无额外处理
            }
            // A newly active observer gets the latest value right away, unless it has already seen
            // that version.
            if(active){
                dispatchingValue(this);
            }

        }
    }


    /**
     * 绑定生命周期的Observer
     */
    @SuppressWarnings("NullableProblems")
    public class LifecycleBoundObserver extends ObserverWrapper implements GenericLifecycleObserver {

        @NonNull
        public final LifecycleOwner owner;
        public LifecycleBoundObserver(@NonNull LifecycleOwner owner, Observer<T> o) {
            super(o);
            this.owner = owner;
        }

        @Override
        public final boolean shouldBeActive() {
            // STARTED or RESUMED counts as active.
            return this.owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);

        }

        @Override
        public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            // On DESTROYED the wrapper removes itself from both mObservers and the lifecycle, so a
            // destroyed owner is never notified again.
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                assertMainThread("removeObserver");
                ObserverWrapper removed = mObservers.remove(observer);
                // Already removed, so there is nothing to detach.
                if (removed == null) {
                    return;
                }
                removed.detachObserver();
                // Deactivated after removal so that mActiveCount stays in step.
                removed.activeStateChanged(false);
                return;
            }
            activeStateChanged(shouldBeActive());
        }

        @Override
        public final boolean isAttachedTo(LifecycleOwner owner) {
            return this.owner == owner;
        }

        @Override
        public final void detachObserver() {
            owner.getLifecycle().removeObserver(this);
        }
    }

    public class AlwaysActiveObserver extends ObserverWrapper {

        public AlwaysActiveObserver(Observer<T> observer) {
            super(observer);
        }

        @Override
        public final boolean shouldBeActive() {
            return true;
        }
    }


}

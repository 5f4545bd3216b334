// Stand-in for kotlinx-coroutines' ProducerScope: the sending side of a flow's channel.
package kotlinx.coroutines.channels;

public interface ProducerScope<E> {
    /** Hands element to the channel without waiting; false when the channel does not take it. */
    boolean trySend(E element);
}

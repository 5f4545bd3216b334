// Stand-in for constraintlayout's Carousel: the shown item index and the adapter told when another item becomes current.
package androidx.constraintlayout.helper.widget;

public class Carousel {

    public interface Adapter {
        int count();

        void onNewItem(int index);
    }

    private final Adapter adapter;
    private int index;

    public Carousel(Adapter adapter) {
        this.adapter = adapter;
    }

    public int getCurrentIndex() {
        return index;
    }

    /** Moves to the item at index, clamped to the adapter's items; the adapter hears of it when the move settles. */
    public void jumpToIndex(int index) {
        this.index = Math.max(0, Math.min(index, adapter.count() - 1));
    }

    /** The settle step after a move: tells the adapter which item is now current. */
    public static void a(Carousel carousel) {
        carousel.adapter.onNewItem(carousel.index);
    }
}

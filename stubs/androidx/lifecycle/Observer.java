// Stand-in for androidx.lifecycle's Observer (lifecycle-livedata-core, served only as an AAR): the callback a changed value is handed to.
package androidx.lifecycle;

public interface Observer<T> {

    void onChanged(T t);
}

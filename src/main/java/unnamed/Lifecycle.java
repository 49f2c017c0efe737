/*
 * Keeps an observer list that dispatch walks, passing the resumed flag to each observer in the
 * order it was added.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The activity's lifecycle: observers added with addObserver hear when it resumes and pauses.
 */
public final class Lifecycle {
    public interface Observer {
        void onResumedChanged(boolean resumed);
    }

    /**
     * Copy-on-write, so an observer can add or remove observers during dispatch while the loop
     * already running keeps its snapshot.
     */
    private final CopyOnWriteArrayList<Observer> observers = new CopyOnWriteArrayList<>();

    /**
     * Adding the same observer twice makes it hear each dispatch twice; remove drops only the
     * first occurrence.
     */
    public final void addObserver(Observer observer) {
        observers.add(observer);
    }

    public final void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    public final void dispatch(boolean resumed) {
        for (var observer : observers) {
            observer.onResumedChanged(resumed);
        }
    }
}

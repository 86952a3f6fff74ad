/*
 * Sends the time elapsed since a start mark, in whole seconds, to an EventManager.
 */
package unnamed;

public class ElapsedTimeReporter extends TimingListener {
    /**
     * Defaults to the time of construction in milliseconds until setStartTime replaces it.
     */
    public long startTime = System.currentTimeMillis();

    public final EventManager reporter;

    public ElapsedTimeReporter(EventManager reporter) {
        this.reporter = reporter;
    }

    @Override
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public void reportElapsed(long end) {
        // Integer division drops the remainder: a start of 1000 and an end of 3999 give 2.
        long elapsed = (end - startTime) / 1000;
        reporter.reportTimed(elapsed);
    }
}

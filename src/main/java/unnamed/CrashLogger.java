/*
 * Turns an uncaught exception into one debug log entry under the tag ExceptionHandler: the
 * exception's toString, followed by one stack frame per line.
 */
package unnamed;

import timber.log.Timber;

public class CrashLogger implements Thread.UncaughtExceptionHandler {

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        StackTraceElement[] stack = e.getStackTrace();
        StringBuilder toReport = new StringBuilder(e.toString());
        if (stack != null && stack.length > 0) {
            for (StackTraceElement stackTraceElement : stack) {
                toReport.append("\n"). append(stackTraceElement.toString());
            }
        }

        Timber.tag("ExceptionHandler").d(toReport.toString());
    }
}

/*
 * Runs execute() with the current thread temporarily renamed to a name formatted once in the
 * constructor.
 */
package unnamed;

import okhttp3.internal.Util;

/**
 * 命名匿名线程
 */
public abstract class NamedRunnable implements java.lang.Runnable {
    public final String name;

    public NamedRunnable(String format, Object... args) {
        this.name = Util.format(format, args);
    }

    public abstract void execute();

    @Override
    public final void run() {
        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(name);
        try {
            execute();
        } finally {
            // Done in finally so the thread gets its old name back even when execute() throws.
            Thread.currentThread().setName(oldName);
        }
    }
}

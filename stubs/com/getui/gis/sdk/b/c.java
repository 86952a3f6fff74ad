/* Stand-in for Getui GInsight internals (com.getui.gis), not served; its host is not rebuilt: plain work only. */
package com.getui.gis.sdk.b;

/**
 * The SDK's bind state: when the last bind was tried and whether callbacks are on.
 */
public class c {
    private static final c INSTANCE = new c();

    public long a;
    public boolean c = true;
    public int d;
    public int e;
    public int f;
    public int g;

    public static c d() {
        return INSTANCE;
    }

    /** Records the time of a bind answer. */
    public void f() {
        a = System.currentTimeMillis();
    }

    /** Counts a bind answer. */
    public void g() {
        d++;
    }

    /** Counts a change of the retry state. */
    public void h() {
        e++;
    }

    /** Whether the listener is told of the outcome. */
    public boolean i() {
        return c;
    }
}

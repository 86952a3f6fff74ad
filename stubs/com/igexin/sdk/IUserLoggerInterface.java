/* Stand-in for Getui push (com.igexin.sdk), not served: only what this app calls. */
package com.igexin.sdk;

/**
 * Receives the push SDK's debug log lines.
 */
public interface IUserLoggerInterface {
    void log(String s);
}

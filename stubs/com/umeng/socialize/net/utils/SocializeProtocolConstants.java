/* Stand-in for Umeng share (com.umeng.socialize), not served: only what this app calls. */
package com.umeng.socialize.net.utils;

/**
 * Parameter names of the share host's protocol.
 */
public class SocializeProtocolConstants {
    /** Whether this is a new install. */
    public static final String B = "new_install";
    /** The entity name. */
    public static final String C = "entity_name";
}

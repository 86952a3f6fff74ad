/* Stand-in for Matisse (com.zhihu.matisse), not served: only what this app calls. The system
 * picker (and camera, with capture on) does the choosing. */
package com.zhihu.matisse.engine;

/** The thumbnail loader of the picker grid; the system picker draws its own. */
public interface ImageEngine {
}

/* Stand-in for Matisse (com.zhihu.matisse), not served: only what this app calls. The system
 * picker (and camera, with capture on) does the choosing. */
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}

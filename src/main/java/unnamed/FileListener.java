/*
 * A callback that receives a saved file together with a name and an integer type value.
 */
package unnamed;

import java.io.File;

public interface FileListener {
    void onFileSaved(File file, String fileName, int fileValType);
}

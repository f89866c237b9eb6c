/*
 * Declares a single-method callback that receives a File once it is ready.
 */
package app.callback;

import java.io.File;

public interface FileCallback {
    void onFileReady(File file);
}

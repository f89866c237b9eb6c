/*
 * Declares a no-argument callback method, onFinished, for signalling completion.
 */
package app.callback;

public interface FinishCallback {
    void onFinished();
}

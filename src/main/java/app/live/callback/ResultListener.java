/*
 * Reports progress and a final state, each tagged with a target directory.
 */
package app.live.callback;

public interface ResultListener {
    void onProgress(String targetDirectory, int currentCopySize);
    void onFinish(String targetDirectory, int state);
}

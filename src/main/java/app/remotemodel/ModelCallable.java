/*
 * Callable that returns the result of the manager's checkDownloaded, always passing null as the
 * model; the constructor keeps only the manager.
 */
package app.remotemodel;

import java.util.concurrent.Callable;

import hc.a_2;

public final class ModelCallable implements Callable {
    public final RemoteModelManager manager;

    public ModelCallable(RemoteModelManager remoteModelManager, a_2 modelOptions) {
        this.manager = remoteModelManager;
    }

    @Override
    public final Object call() {
        return manager.checkDownloaded(null);
    }
}

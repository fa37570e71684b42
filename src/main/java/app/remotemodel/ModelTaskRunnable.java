/*
 * Runnable that passes its m_2 source to the manager's executeTask with a null model.
 * RemoteModelManager.d creates that source, queues this runnable, and chains onto source.a().
 */
package app.remotemodel;

import ca.m_2;

import hc.a_2;

public final class ModelTaskRunnable implements Runnable {
    public final RemoteModelManager manager;
    public final m_2 taskSource;

    public ModelTaskRunnable(RemoteModelManager remoteModelManager, a_2 modelOptions, m_2 taskSource) {
        this.manager = remoteModelManager;
        this.taskSource = taskSource;
    }

    @Override
    public final void run() {
        manager.executeTask(null, this.taskSource);
    }
}

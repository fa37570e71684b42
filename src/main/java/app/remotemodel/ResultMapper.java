/*
 * k_2 continuation that ignores its input value and returns a() of the stored model task.
 */
package app.remotemodel;

import ca.k_2;
import ca.l_2;

import jc.e;

public final class ResultMapper implements k_2 {
    public e modelTask;
    public ResultMapper(e anotherModelTask) {
        this.modelTask = anotherModelTask;
    }

    @Override
    public final l_2 a(Object unused) {
        return modelTask.a();
    }
}

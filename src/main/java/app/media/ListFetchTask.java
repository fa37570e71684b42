/*
 * Loads a list for a given source on a background thread while the caller waits for it. fetchList
 * wraps a new ListFetchTask in a FutureTask, starts it on its own Thread, and blocks on get().
 * call() only forwards the source to MusicListManager.loadMusicListFromDb.
 */
package app.media;

import com.valsafen.liveroom.manager.MusicListManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class ListFetchTask implements Callable {
    public String source;

    public ListFetchTask(String source) {
        this.source = source;
    }

    public static List fetchList(String source) {
        List result;
        Callable task = new ListFetchTask(source);
        FutureTask futureTask = new FutureTask<>(task);
        new Thread(futureTask).start(); // 开启一个新线程执行 Callable 任务
        try {
            // get() blocks until call() returns, so fetchList is synchronous for its caller.
            result = (List) futureTask.get(); // 获取 Callable 任务的执行结果
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
            // Interruption or any exception thrown inside call() gives an empty list, so callers
            // never receive null from this path.
            result = new ArrayList<>();
        }
        return result;
    }

    @Override
    public List call() {
        return MusicListManager.loadMusicListFromDb(source); // 调用 loadMusicListFromDb 获取列表
    }

}

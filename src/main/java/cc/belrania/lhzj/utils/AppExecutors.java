package cc.belrania.lhzj.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's background threads: one for file work (in order) and one for network work (syncs, SDK
 * calls), in order: GatewayDeviceSynManage keeps one request map for all sync tags, so two syncs
 * must not run at once.
 */
public class AppExecutors {

    private static final AppExecutors instance = new AppExecutors();

    private final ExecutorService diskIO = Executors.newSingleThreadExecutor();
    private final ExecutorService networkIO = Executors.newSingleThreadExecutor();

    private AppExecutors() {
    }

    public static AppExecutors getInstance() {
        return instance;
    }

    public Executor diskIO() {
        return diskIO;
    }

    public Executor networkIO() {
        return networkIO;
    }
}

package pro.elrevio.fumiad;

/**
 * Posted to the main thread after a freshly fetched config was parsed: starts CSJ and GDT with it
 * and reports success to the task's listener, as init does with a cached config.
 */
public final class ConfigApplyRunnable implements Runnable {

    public final ConfigFetchTask task;

    public ConfigApplyRunnable(ConfigFetchTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (FuMiAd.config == null) return;
        FuMiAd.initCsj(task.listener);
        FuMiAd.initGdt(task.application, task.listener);
        task.listener.onSuccess();
    }
}

// Stand-in for the video player SDK (not served): only the members the project calls.
package com.valsafen.android.core.jsenv;

import android.content.Context;
import com.valsafen.android.core.cache.model.collection.CachingTaskCollection;

/** The engine's hold on the application context and its persistent storage. */
public final class AppContextHelper {
    private static AppContextHelper instance;

    private final Context context;
    private final PersistentStorage persistentStorage = new PersistentStorage();

    private AppContextHelper(Context context) {
        this.context = context;
    }

    /** Set when the player is created with the application's context. */
    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new AppContextHelper(app);
        }
    }

    public static synchronized AppContextHelper getSingleTon() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public PersistentStorage getPersistentStorage() {
        return persistentStorage;
    }

    public static final class PersistentStorage {
        private final CachingTaskCollection cachingTasks = new CachingTaskCollection();

        public CachingTaskCollection getCachingTasks() {
            return cachingTasks;
        }
    }
}

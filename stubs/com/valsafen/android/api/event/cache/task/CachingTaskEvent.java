// Stand-in for the video player SDK (not served): only the members the project calls.
package com.valsafen.android.api.event.cache.task;

import java.util.Date;

/** An event of a caching task; T names its kind. */
public interface CachingTaskEvent<T extends CachingTaskEvent<T>> {
    Date getDate();
}

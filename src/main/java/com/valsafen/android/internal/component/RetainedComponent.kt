/*
 * Supplies Hilt with activity components: the component manager fetches
 * activityComponentBuilder(), hands it an activity, then calls build(), which pairs that activity
 * with the app component.
 */
package com.valsafen.android.internal.component

import android.app.Activity
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponent

/** Lives as long as an activity's view models: builds the component of each activity instance. */
internal class RetainedComponent(val app: AppComponent) :
    ActivityRetainedComponent,
    GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    com.valsafen.android.internal.fl0.i {

    /**
     * One lifecycle object per RetainedComponent, returned by every getActivityRetainedLifecycle
     * call.
     */
    private val lifecycle = RetainedLifecycleImpl()

    /**
     * A new builder object is made on every call, so one builder's activity field is never seen by
     * another.
     */
    override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
        private lateinit var activity: Activity

        override fun activity(activity: Activity) = apply { this.activity = activity }

        // build() reads the lateinit activity, so activity() must be called first; otherwise
        // Kotlin throws UninitializedPropertyAccessException.
        override fun build() = ActivityComponentImpl(app, activity)
    }

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle
}

package com.priderix.idphoto.start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.priderix.idphoto.data.TestBackend
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer

/**
 * The start as Android does it, for the tests and the README's start command: the backend
 * stand-in (TestBackend), the launcher activity the manifest names, and the activities it starts.
 */
object StartSupport {
    fun prepare(): BackendServer = TestBackend.prepare()

    /** Starts the activity that answers the launcher intent, as the home screen does. */
    fun launch(): ActivityController<Activity> {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val name = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<Activity>
        return Robolectric.buildActivity(type, intent.setClassName(app, name)).setup()
    }

    /** Starts the activity that [from] asked for, or null when it asked for none. */
    fun follow(from: Activity): ActivityController<Activity>? {
        val intent = shadowOf(from).nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup()
    }

}

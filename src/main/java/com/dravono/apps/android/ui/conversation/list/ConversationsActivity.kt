/*
 * Hosts the conversation list for one event. createIntent packs the event name, title, color and
 * view id into extras, and the properties below read them back under the same keys. onCreate uses
 * these values to set up the toolbar and passes them on to ConversationsFragment. The fragment is
 * added only if the container does not already hold one.
 */
package com.dravono.apps.android.ui.conversation.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.commit
import com.valsafen.android.internal.component.x
import com.valsafen.android.internal.e70.b
import com.valsafen.android.internal.e70.f
import com.valsafen.android.internal.u00.c
import com.valsafen.android.internal.u00.g
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConversationsActivity : Hilt_ConversationsActivity() {
    /**
     * This is a computed property, so the intent is read again on each access rather than cached.
     */
    private val conversationTitle: String
        get() = intent.g(EXTRA_TITLE)

    private val eventName: String
        get() = intent.g(EXTRA_EVENT_NAME)

    @get:ColorInt
    private val color: Int
        get() = intent.c(EXTRA_COLOR)

    private val viewId: String
        get() = intent.g(EXTRA_VIEW_ID)

    override val toolbar: Toolbar?
        get() = findViewById(x.j.Ms)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(x.m.H)

        toolbar?.setTitle(conversationTitle)
        // The icon is built from eventName and handed to the toolbar together with the title
        // color.
        val unreadIcon = eventName.f(
            this,
            x.h.fc,
            null,
            "  "
        )
        toolbar?.b(unreadIcon, getToolbarTitleColor())

        // The toolbar is registered as the action bar after its title and icon are set, and before
        // the up button is enabled, because that step needs supportActionBar.
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Comes from the same intent extra that is also passed to the fragment.
        titleColorOverride = color

        showConversationsFragment()
    }

    /**
     * Uses replace, so any other fragment in the container is swapped out when no
     * ConversationsFragment is there yet.
     */
    private fun showConversationsFragment() {
        val frag = supportFragmentManager.findFragmentById(x.j.l7)
        if (frag is ConversationsFragment) {
            // Fragment is already shown, do not recreate it
            return
        }

        val conversationsFragment = ConversationsFragment.newInstance(
            eventName,
            conversationTitle,
            color,
            viewId
        )

        supportFragmentManager.commit {
            replace(x.j.l7, conversationsFragment)
        }
    }

    companion object {
        /**
         * These keys must match the ones the getters read; ConversationsFragment keeps its own
         * copies of the same strings for its arguments.
         */
        private const val EXTRA_EVENT_NAME = "event_name"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_COLOR = "color"
        private const val EXTRA_VIEW_ID = "view_id"

        fun createIntent(
            context: Context,
            eventName: String,
            title: String,
            @ColorInt color: Int,
            viewId: String
        ): Intent {
            val intent = Intent(context, ConversationsActivity::class.java)
            intent.putExtra(EXTRA_EVENT_NAME, eventName)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_COLOR, color)
            intent.putExtra(EXTRA_VIEW_ID, viewId)
            return intent
        }
    }
}

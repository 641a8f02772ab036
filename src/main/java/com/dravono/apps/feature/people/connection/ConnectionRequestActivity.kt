/*
 * Hosts the connection-request navigation graph for one user. Callers build the launch Intent
 * through createIntent, which packs the user id, name, person context and an optional Person under
 * the companion's keys. The lazy properties read those same keys back on first use. navArguments
 * repackages them as a ConnectionRequestArgs bundle. onCreate runs the base setup, then initNav,
 * then passes the user name to o.
 */
package com.dravono.apps.feature.people.connection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.core.ui.base.MainViewModel
import com.dravono.apps.data.model.PersonContext
import com.dravono.apps.feature.people.R
import com.dravono.apps.feature.people.person.Person
import com.valsafen.android.internal.extensions.getString
import com.valsafen.android.internal.injection.ErrorTextProvider
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConnectionRequestActivity :
    Hilt_ConnectionRequestActivity<ErrorTextProvider, MainViewModel>() {

    /**
     * Lazy delays reading the intent until first access, after the activity has its launch intent.
     */
    private val userIdLazy = lazy { intent.getString(KEY_USER_ID) }
    private val userNameLazy = lazy { intent.getString(KEY_USER_NAME) }
    /**
     * The cast is to a non-null type, so a missing personContext extra throws on first access.
     */
    private val personContextLazy = lazy { intent.getSerializableExtra(KEY_PERSON_CONTEXT) as PersonContext }
    /**
     * Person may be absent, because createIntent accepts null, and then this yields null.
     */
    private val personLazy = lazy { intent.getParcelableExtra<Person>(KEY_PERSON) }

    private val person get() = personLazy.value
    private val personContext get() = personContextLazy.value
    private val userId get() = userIdLazy.value
    private val userName get() = userNameLazy.value

    override fun getNavGraphResId(): Int = R.xml.nav_connection_request
    /**
     * The getter builds a fresh bundle on every access from the values read out of the intent.
     */
    override val navArguments: Bundle
        get() = ConnectionRequestArgs(
            userId,
            userName,
            personContext,
            person,
        ).toBundle()

    override fun createViewModel() = ViewModelProvider(this).get(MainViewModel::class.java)

    /**
     * The state is ignored, so this activity binds nothing from the view model.
     */
    override fun bindState(state: ErrorTextProvider) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initNav()
        o(userName)
    }

    companion object {
        /**
         * These keys must match between getBundle and the lazy readers above. Renaming one side
         * alone makes the reader find nothing.
         */
        private const val KEY_USER_ID = "userId"
        private const val KEY_USER_NAME = "userName"
        private const val KEY_PERSON_CONTEXT = "personContext"
        private const val KEY_PERSON = "person"

        fun createIntent(
            context: Context,
            userId: String,
            userName: String,
            personContext: PersonContext,
            person: Person?,
        ): Intent {
            // The intent carries no flags, so it launches with default task behaviour.
            val intent = Intent(context, ConnectionRequestActivity::class.java)
            intent.putExtras(getBundle(userId, userName, personContext, person))

            return intent
        }

        private fun getBundle(
            userId: String,
            userName: String,
            personContext: PersonContext,
            person: Person?,
        ): Bundle =
            Bundle().apply {
                putString(KEY_USER_NAME, userName)
                putString(KEY_USER_ID, userId)
                putSerializable(KEY_PERSON_CONTEXT, personContext)
                // A null person is stored under its key, and getParcelableExtra later returns null
                // for it.
                putParcelable(KEY_PERSON, person)
            }
    }
}

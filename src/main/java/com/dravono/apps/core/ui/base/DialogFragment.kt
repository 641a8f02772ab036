package com.dravono.apps.core.ui.base

/**
 * The app's base for plain dialog fragments; dialogs that need no view model extend it directly.
 */
open class DialogFragment : androidx.fragment.app.DialogFragment()

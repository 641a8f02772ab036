// Stand-in for an internal of the in-app surveys SDK (not served): only the members its partial sources call.
package io.refiner.ui

import androidx.fragment.app.FragmentActivity

/** Hosts the survey form. */
class RefinerSurveyActivity : FragmentActivity()

/*
 * Collects the user's first name, last name, company and position during sign-up, prefilling them
 * from the value the hosting activity's z() returns. onViewCreated sets the toolbar fonts first,
 * then the form hints, the prefill and the save listener. Saving trims and checks both names, then
 * passes the four values to the activity through h and reports PROFILE_SET through a. The activity
 * must implement t.
 */
package com.dravono.apps.legacy.unboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.valsafen.android.internal.injection.b
import com.valsafen.android.internal.o8.i
import com.valsafen.android.internal.vd0.g
import com.valsafen.android.internal.xd0.a.PROFILE_SET
import com.valsafen.android.internal.zd0.t

@com.valsafen.android.internal.xk0.b
class ProfileOnboardingFragment : Hilt_ProfileOnboardingFragment() {

    private var binding: com.valsafen.android.internal.vd0.f by b()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = com.valsafen.android.internal.vd0.f.d(inflater, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        populateProfileFields()
    }

    private fun setupToolbar() = with(binding) {
        val type =
            i.j(requireContext(), com.valsafen.android.internal.ud0.a.i.h)
        d.setCollapsedTitleTypeface(type)
        d.setExpandedTitleTypeface(type)
    }

    private fun populateProfileFields() = with(binding) {
        // Inside this run block, c_3, e, d and f are the nested form's fields, and they shadow the
        // outer binding's d and f. The save step reads c_3 as first name, e as last name, d as
        // position and f as company.
        f.run {
            c_3.setHint(com.valsafen.android.internal.ud0.a.q.z4)
            e.setHint(com.valsafen.android.internal.ud0.a.q.h5)
            d.setHint(com.valsafen.android.internal.ud0.a.q.Om)
            f.setHint(com.valsafen.android.internal.ud0.a.q.w3)

            // Prefill happens only when z() is non-null. A null j() or n() becomes empty text,
            // while m() and k() are passed as they are.
            getSignupInterface().z()?.let {
                f.setText(it.j() ?: "")
                d.setText(it.n() ?: "")
                e.setText(it.m())
                c_3.setText(it.k())
            }
        }

        // Back outside the run block, e is the outer binding's view, and f is the nested form
        // binding handed to onSaveClicked.
        e.setOnClickListener { view ->
            onSaveClicked(
                f,
                view
            )
        }
    }

    private fun onSaveClicked(profileBinding: g, view: View) =
        profileBinding.run {
            // Names are trimmed before the length check, so with MIN_CHARS at 1 an entry of "  "
            // becomes "" with length 0 and is rejected.
            val firstName = c_3.getText().toString().trim()
            val lastName = e.getText().toString().trim()

            // The first-name check comes first, so when both names are empty only the Fr toast
            // appears.
            if (firstName.length < MIN_CHARS) {
                Toast.makeText(activity, com.valsafen.android.internal.ud0.a.q.Fr, Toast.LENGTH_LONG).show()
            } else if (lastName.length < MIN_CHARS) {
                Toast.makeText(activity, com.valsafen.android.internal.ud0.a.q.Gr, Toast.LENGTH_LONG).show()
            } else {
                getSignupInterface().run {
                    // Position and company are read untrimmed, may be empty, and are not
                    // validated.
                    val position = profileBinding.d.getText()
                    val company = profileBinding.f.getText()

                    // The profile goes to h before a(PROFILE_SET) is called, so the values are
                    // handed over before the step is reported.
                    h(
                        com.valsafen.android.internal.yd0.i(
                            firstName,
                            lastName,
                            company,
                            position
                        )
                    )

                    a(PROFILE_SET)
                }
            }
        }

    private fun getSignupInterface(): t {
        return requireActivity() as t
    }

    companion object {
        private const val MIN_CHARS = 1

        fun newInstance(): ProfileOnboardingFragment {
            return ProfileOnboardingFragment()
        }
    }
}

/*
 * Chooses whether qualifying opens the profile directly or shows a bottom sheet, and which action
 * that sheet offers. resolve tests the list from forms.g() against three checks in a fixed order,
 * and the first one that matches wins.
 */
package com.dravono.apps.feature.scan.qrcode

import com.valsafen.android.internal.y10.f
import com.valsafen.android.internal.y10.i
import com.valsafen.android.internal.y10.x

class QualifyButtonStateResolver
    @com.valsafen.android.internal.tr0.a
    constructor() {
        fun resolve(forms: f<x>?): QualifyDestination {
            if (forms == null) {
                return QualifyDestination.RedirectToProfileDirectly
            }

            val exhibitorMembers = forms.g()

            // Order matters here. A list that passes the completeness check redirects even if some
            // h() entry has g() or h() true. g() is checked before h(), so when both match, the
            // result is byMe = true.
            return when {
                allMembersComplete(exhibitorMembers) ->
                    QualifyDestination.RedirectToProfileDirectly

                isQualifiedByMe(exhibitorMembers) ->
                    QualifyDestination.ShowBottomSheetWithAction(
                        QualifyAction.LeadAlreadyQualified(byMe = true),
                    )

                isQualifiedByAnyone(exhibitorMembers) ->
                    QualifyDestination.ShowBottomSheetWithAction(
                        QualifyAction.LeadAlreadyQualified(byMe = false),
                    )

                else ->
                    QualifyDestination.ShowBottomSheetWithAction(
                        QualifyAction.Qualify,
                    )
            }
        }

        // An empty list gives true, so it redirects. Otherwise every element needs f() false or an
        // empty h() list.
        private fun allMembersComplete(exhibitorMembers: List<i<x>>): Boolean {
            return exhibitorMembers.all { member ->
                !member.f() || member.h().isEmpty()
            }
        }

        private fun isQualifiedByMe(exhibitorMembers: List<i<x>>): Boolean {
            return exhibitorMembers.any { member ->
                member.h().any { field -> field.g() }
            }
        }

        private fun isQualifiedByAnyone(exhibitorMembers: List<i<x>>): Boolean {
            return exhibitorMembers.any { member ->
                member.h().any { field -> field.h() }
            }
        }
    }

package com.dravono.apps.core.ui.utils.fragment

import android.view.View
import com.google.android.material.tabs.TabLayout

/** Shows [customView] in this tab in place of its text and icon (setCustomView). */
internal fun TabLayout.Tab.v(customView: View?): TabLayout.Tab = setCustomView(customView)

/*
 * Shows a floating action button that expands into a menu of two entries, scan card and create QR,
 * and reports the chosen entry through onFabMenuItemClickedListener. Every expand and collapse
 * goes through toggleMenu, which reads menuExpanded before flipping it, so the icon, color and
 * animation are picked from the state being left. The two availability flags decide which entries
 * toggleMenu shows when it expands the menu. The setters apply a new flag at once only while the
 * menu is open; otherwise it takes effect on the next expansion. The backdrop view takes clicks
 * only while the menu is open, and a click on it closes the menu.
 */
package com.dravono.apps.android.ui.contacts.expandablefabbutton

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.valsafen.android.internal.component.x as res
import com.valsafen.android.internal.e70.M
import com.valsafen.android.internal.e70.P
import com.valsafen.android.internal.fz.m0
import com.valsafen.android.internal.fz.t
import com.valsafen.android.internal.m8.d
import com.valsafen.android.internal.contacts.ContactsFabMenuElement as e

class ExpandableFabContactMenuButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Kotlin runs field initializers before the init block, so binding is already set when
     * setupListeners reads it.
     */
    private val binding = m0.inflate(P(), this, true)

    /**
     * With these defaults the scan entry appears on the first expansion, and the QR entry does not
     * until setQrCodeScannerAvailability(true) is called.
     */
    private var businessCardScanAvailable = true
    private var qrCodeScannerAvailable = false
    /**
     * False means collapsed, and only toggleMenu changes it, after it has read the old value.
     */
    private var menuExpanded = false
    /**
     * Invoked after the menu has been toggled, with the entry that was tapped; the default does
     * nothing.
     */
    var onFabMenuItemClickedListener: (e) -> Unit = {}

    init {
        setupListeners()
    }

    @ColorRes
    private fun getFabColorRes(fabMenuExpanded: Boolean) =
        if (fabMenuExpanded) res.f.lg else res.f.I0

    @DrawableRes
    private fun getFabIconRes(fabMenuExpanded: Boolean) =
        if (fabMenuExpanded) res.h.R7 else res.h.l8

    /**
     * Sets one entry's label and icon and sends its taps to onMenuItemClicked with the given
     * menuType; the icon drawable is tinted in place before it is set.
     */
    private fun bindMenuItem(
        itemBinding: t,
        @StringRes labelRes: Int,
        @DrawableRes iconRes: Int,
        menuType: e
    ) {
        itemBinding.d.text = context.getString(labelRes)
        itemBinding.b.setImageDrawable(
            d.l(context, iconRes)
                ?.tintDrawable(context.M().g())
        )
        itemBinding.fabMenuLayout.setOnClickListener { onMenuItemClicked(menuType, it) }
    }

    private fun onMenuItemClicked(menuItem: e, view: View) {
        // Toggling first closes the open menu before the listener runs.
        toggleMenu()
        onFabMenuItemClickedListener(menuItem)
    }

    private fun setupListeners() {
        binding.menuFabButton.setOnClickListener { onMainFabClick(it) }
        binding.layoutExpandableFabView.setOnClickListener { onBackgroundClick(it) }
        // The backdrop starts unclickable to match the collapsed start state; toggleMenu makes it
        // clickable only while the menu is open.
        binding.layoutExpandableFabView.isClickable = false
        bindMenuItem(
            binding.scanCardLayoutIncluded,
            res.s.d9,
            res.h.H7,
            e.ScanCard
        )
        bindMenuItem(
            binding.createQrLayoutIncluded,
            res.s.J6,
            res.h.Qa,
            e.CreateQr
        )
    }

    private fun onMainFabClick(view: View) {
        toggleMenu()
    }

    private fun onBackgroundClick(view: View) {
        // Keeps a backdrop click from opening a collapsed menu.
        if (menuExpanded) {
            toggleMenu()
        }
    }

    /**
     * Example: the menu is collapsed, scan is available and QR is not; one call shows the scan
     * entry, hides the QR entry, makes the backdrop clickable and sets menuExpanded to true. A
     * second call hides both entries and sets it back to false.
     */
    private fun toggleMenu() {
        // Both lookups use the value before the flip at the end of this method.
        val fabIconRes = getFabIconRes(menuExpanded)
        val fabColorRes = getFabColorRes(menuExpanded)

        binding.menuFabButton.setAnimation(
            com.valsafen.android.internal.oz.d(
                binding.layoutExpandableFabView,
                d.g(context, fabColorRes),
                binding.menuFabButton,
                d.l(context, fabIconRes),
                menuExpanded
            )
        )

        binding.layoutExpandableFabView.isClickable = !menuExpanded
        // Entries are shown only when the menu is expanding and only if they are available; on
        // collapse both are hidden whatever the flags.
        binding.scanCardLayoutIncluded.fabMenuLayout.isVisible = !menuExpanded && businessCardScanAvailable
        binding.createQrLayoutIncluded.fabMenuLayout.isVisible = !menuExpanded && qrCodeScannerAvailable
        menuExpanded = !menuExpanded
    }

    /**
     * Tints the receiver itself and returns that same instance.
     */
    private fun Drawable.tintDrawable(@ColorInt tint: Int): Drawable {
        return this.apply {
            setTint(tint)
        }
    }

    /**
     * Recolors the main button's background and both entry icons; the icon color filters are set
     * in addition to the tint given in bindMenuItem.
     */
    fun applyAppSecondaryColor(@ColorInt appSecondaryColor: Int) {
        binding.menuFabButton.backgroundTintList = ColorStateList.valueOf(appSecondaryColor)
        binding.createQrLayoutIncluded.b.setColorFilter(appSecondaryColor)
        binding.scanCardLayoutIncluded.b.setColorFilter(appSecondaryColor)
    }

    /**
     * While the menu is collapsed only the flag is stored and the next expansion applies it; while
     * it is open the entry is shown or hidden at once.
     */
    fun setBusinessCardScanAvailability(businessCardScanAvailability: Boolean) {
        this.businessCardScanAvailable = businessCardScanAvailability
        if (menuExpanded) {
            binding.scanCardLayoutIncluded.fabMenuLayout.isVisible = businessCardScanAvailability
        }
    }

    /**
     * Follows the same rule as setBusinessCardScanAvailability, for the create QR entry.
     */
    fun setQrCodeScannerAvailability(qrCodeScanningAvailable: Boolean) {
        this.qrCodeScannerAvailable = qrCodeScanningAvailable
        if (menuExpanded) {
            binding.createQrLayoutIncluded.fabMenuLayout.isVisible = qrCodeScanningAvailable
        }
    }
}

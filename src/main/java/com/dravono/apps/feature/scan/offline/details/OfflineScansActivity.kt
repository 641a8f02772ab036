/*
 * Hosts the offline scan carousel through a navigation graph. The companion builders put
 * ScansCarouselFragmentArgs into the intent extras: a start position and a ScansFragmentFactory of
 * scan ids. navArguments hands those extras on unchanged. onCreate sets the title and then calls
 * initNav.
 */
package com.dravono.apps.feature.scan.offline.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.core.ui.base.MainViewModel
import com.valsafen.android.internal.injection.m0
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class OfflineScansActivity : Hilt_OfflineScansActivity<m0, MainViewModel>() {

  override fun getNavGraphResId(): Int = com.valsafen.android.internal.kc0.a.o.a

  override val navArguments: Bundle
    get() = args

  private val args: Bundle by lazy {
    // The !! throws when the activity is started without extras, meaning without one of the
    // companion builders.
    intent.extras!!
  }

  override fun createViewModel(): MainViewModel = ViewModelProvider(this).get(MainViewModel::class.java)

  override fun bindState(state: m0) {}

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    p(getString(com.valsafen.android.internal.kc0.a.r.eo))
    initNav()
  }

  companion object {
    /**
     * A one-item list at position 0, so the carousel holds only this scan.
     */
    fun createIntent(context: Context, offlineScanId: Long): Intent = createIntentForList(context, listOf(offlineScanId), 0)

    fun createIntentForList(context: Context, offlineScanIds: List<Long>, position: Int): Intent {
      return Intent(context, OfflineScansActivity::class.java).apply { putExtras(buildArgs(offlineScanIds, position)) }
    }

    /**
     * The factory travels inside the Bundle as a Parcelable. The id list is written and rebuilt by
     * ScansFragmentFactory's own parcel code.
     */
    private fun buildArgs(offlineScanIds: List<Long>, position: Int): Bundle {
      val fragmentFactory = ScansFragmentFactory(offlineScanIds)
      return ScansCarouselFragmentArgs(position, fragmentFactory).toBundle()
    }
  }
}

package com.dravono.apps.feature.scan.card

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import com.dravono.apps.android.R
import com.dravono.apps.android.ui.contacts.ContactsScreen
import com.dravono.apps.feature.scan.ScanHost
import com.dravono.apps.feature.scan.base.ScanActivity
import com.dravono.apps.feature.scan.card.crop.CropCardFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The business card scan from the contacts button menu: capture, crop, then the text recognition step. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1000dp")
class CardScanJobTest {
    private val host = ScanHost()

    @After
    fun close() = host.close()

    /** A 400x300 picture of a card: a white card on a dark table. */
    private fun showCard() {
        val bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.DKGRAY) }
        for (x in 50 until 350) for (y in 60 until 240) bitmap.setPixel(x, y, Color.WHITE)
        val file = File.createTempFile("card", ".png").apply { deleteOnExit() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        System.setProperty("dravono.cameraImage", file.path)
    }

    @Test
    fun aCapturedCardIsCroppedAndHandedToTheTextRecognitionStep() {
        host.component.selectedCommunityOrEventManager.selectCommunity("community-1")
        val contacts = ContactsScreen(host.backend)
        contacts.open()
        contacts.main.requireViewById<View>(R.id.menuFabButton).performClick()
        contacts.main.requireViewById<View>(R.id.scanCardLayoutIncluded).performClick()
        contacts.idle()
        val intent = shadowOf(host.app).nextStartedActivity
        contacts.close()

        showCard()
        val scan = host.start(intent).get() as ScanActivity
        val navController = (scan.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
        host.awaitTrue("the card scan") { navController.currentDestination?.id == R.id.scanCardFragment }
        val card = scan.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
        card.requireView().requireViewById<View>(R.id.card_scan_hint_got_it).performClick()
        assertEquals(View.GONE, card.requireView().requireViewById<View>(R.id.card_scan_hint).visibility)
        card.requireView().requireViewById<View>(R.id.card_scan_capture).performClick()

        host.awaitTrue("the crop screen") { navController.currentDestination?.id == R.id.cropCardFragment }
        val crop = scan.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as CropCardFragment
        host.awaitTrue("the crop action") { crop.getToolbar().menu.findItem(R.id.action_crop) != null }
        crop.getToolbar().menu.performIdentifierAction(R.id.action_crop, 0)

        // The crop keeps the card's middle at 16:9, the first ratio offered; the text recognition
        // step that reads it is not in the first commit (a placeholder destination).
        host.awaitTrue("the text recognition step") { navController.currentDestination?.id == R.id.ocrDestination }
        val args = navController.currentBackStackEntry!!.arguments!!
        assertEquals("community-1", args.getString("communityId"))
        val cropped = BitmapFactory.decodeFile(Uri.parse(args.getString("cardUri")).path)
        assertEquals(listOf(400, 225), listOf(cropped.width, cropped.height))
        assertEquals(Color.WHITE, cropped.getPixel(200, 112))
        assertEquals(Color.DKGRAY, cropped.getPixel(10, 112))
    }
}

/*
 * Runs the offline qualification flow under Robolectric. A badge is scanned with the network off,
 * so the scan is queued in the device store. The qualification form is then opened for that queued
 * scan and its answers are saved on the device, and synchronization runs once back online. Each
 * test builds its own ScanHost, some from an edited copy of the backend seed. Device reads go
 * through store, off the main thread. Results are checked in two places: the answers kept in the
 * device store, and what the backend reports through qualifiedByMe or its stored forms. The order
 * online, form, offline, save, online is what the assertions depend on.
 */
package com.dravono.apps.feature.scan.offline

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.dravono.apps.android.clickNode
import com.dravono.apps.android.composeNodes
import com.dravono.apps.core.data.model.ScanMode
import com.dravono.apps.feature.qualifiers.QualificationFormActivity
import com.dravono.apps.feature.scan.ScanHost
import com.dravono.apps.feature.scan.base.ScanActivity
import com.dravono.apps.feature.scan.base.ScanParams
import com.dravono.apps.feature.scan.offline.qualification.OfflineQualificationFormActivity
import com.valsafen.android.internal.repository.LeadQualificationRepository
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.nio.file.Files
import java.nio.file.Paths
import java.util.concurrent.Executors

/**
 * A scan made offline qualified offline: the questions kept on the device from the scanner or a
 * form opened online, the answer kept with the queued scan, and sent with it once online. The scan's page
 * (from the offline scan's sheet, "Qualify now") opens the form; the other tests start it for the queued scan.
 * The online form (a lead scanned online) asks the same kinds of question.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OfflineQualificationJobTest {
    /**
     * lateinit because each test picks the host it needs, either a plain ScanHost or one built by
     * hostWithSeed from an edited seed; every test assigns it before anything else.
     */
    private lateinit var host: ScanHost

    /**
     * Runs after every test and closes whichever host that test created.
     */
    @After
    fun close() = host.close()

    // Room is not read on the main thread.
    private fun <T> store(read: () -> T): T = Executors.newSingleThreadExecutor().submit<T>(read).get()

    /**
     * Queues one offline scan for event-1 and returns its local id. single() throws if the queue
     * holds no scans or several, so this must run on a host that has queued nothing yet.
     */
    private fun scanOffline(): Long {
        // Offline before the badge is read, so the scanner queues the scan instead of sending it.
        host.setOnline(false)
        host.showBadge("BADGE-T-0004")
        val scan = host.start(ScanActivity.create(host.app, ScanParams(ScanMode.QR_CODE, com.valsafen.android.internal.lc0.b("Tech Summit", "event-1"), null)))
        // The pending-scans link appears on the sheet of a scan taken offline, so waiting for it
        // means the scan was queued.
        host.awaitTrue("the offline scan's sheet") { "See my pending scans" in host.composeTexts() }
        // The user leaves the scanner (its sheet holds back the sending while shown).
        scan.pause().stop()
        // The id returned here is what both the form's intent and keptAnswers key on.
        return store { host.component.nonPurgeableDao.getOfflineScans("event-1").single().id }
    }

    /**
     * Starts the offline form for the queued scan and hands back its controller only once question
     * shows, so callers can drive its lifecycle or read isFinishing.
     */
    private fun openForm(scanId: Long, question: String) = host.start(OfflineQualificationFormActivity.createIntent(host.app, scanId)).also {
        host.awaitTrue("the form's questions") { question in host.composeTexts() }
    }

    /**
     * Null when nothing is kept for the scan, as after a successful sync. Otherwise a JSON string
     * keyed by qualifier id, then question id, each holding the list of chosen answers, for
     * example {"qualifier-1":{"question-1":["Warm"]}}.
     */
    private fun keptAnswers(scanId: Long) = store { host.component.nonPurgeableDao.getOfflineQualification(scanId) }?.answers

    /** Starts the host on the seed as [edit] changes it. */
    private fun hostWithSeed(edit: (JSONObject) -> Unit) {
        // Reads the checked-in seed relative to the working directory and lets the test edit it in
        // memory. It then writes the result to a temp file that the host loads, so the seed file
        // itself is never changed.
        val seed = JSONObject(String(Files.readAllBytes(Paths.get("stubs", "backend-seed.json")))).also(edit)
        host = ScanHost(Files.createTempFile("seed", ".json").also { Files.write(it, seed.toString().toByteArray()) })
    }

    /** A question of several choices: which sensors a lead needs. */
    private fun sensorsQuestion() = JSONObject().put("id", "question-2").put("text", "Which sensors?").put("multiple", true).put("options", JSONArray().put("Lidar").put("Radar"))

    /**
     * Asks the backend for user-4's qualifier forms in event-1 and flattens every exhibitor's
     * forms into their qualifiedByMe flags. With the default seed this is one flag: false before
     * the queued scan is sent, true after.
     */
    private fun qualifiedByMe() = runBlocking {
        LeadQualificationRepository(host.component.apiClient).getQualifierForms("event-1", "user-4").exhibitors.flatMap { it.forms }.map { it.qualifiedByMe }
    }

    @Test
    fun aQueuedScanIsQualifiedOfflineAndTheAnswerSentWithIt() {
        host = ScanHost()
        val scanId = scanOffline()
        // Online, the form fetches the exhibitor's questions and keeps them on the device.
        host.setOnline(true)
        // This online pass is what keeps the exhibitor's questions on the device. Without it the
        // offline form shows its empty message, as
        // offlineWithNoQuestionsKeptTheFormHasNothingToAsk checks.
        openForm(scanId, "How interested is the lead?").pause().stop().destroy()

        host.setOnline(false)
        // The same scan, now offline: the questions can only come from the copy kept on the
        // device.
        val form = openForm(scanId, "How interested is the lead?")
        host.clickCompose("Warm")
        host.clickCompose("Save")
        // Save finishes the activity; waiting for isFinishing makes sure the answer is written
        // before the store is read.
        host.awaitTrue("the saved form") { form.get().isFinishing }
        assertEquals("""{"qualifier-1":{"question-1":["Warm"]}}""", keptAnswers(scanId))
        // Still offline, so the backend has not seen the answer yet.
        assertEquals(listOf(false), qualifiedByMe())

        // Back online, the queued scan is sent and its answer with it.
        host.setOnline(true)
        // synchronize returns what it could not send; an empty list means the queued scan and its
        // answer both went through.
        val left = runBlocking { host.component.offlineScansSynchronizationGuard.synchronize("event-1") }
        assertEquals(emptyList<Any>(), left)
        assertEquals(listOf(true), qualifiedByMe())
        // Once sent, the kept answer is removed, so keptAnswers turns null.
        assertEquals(null, keptAnswers(scanId))
    }

    /**
     * A first online scan of another badge lets the scanner keep the exhibitor's questions on the
     * device. The offline scan's page then opens the form, which saves an answer, a rating, a note
     * and a tag locally, and one sync sends them all.
     */
    @Test
    fun havingScannedOnlineOnceTheScannerQualifiesOfflineTheScansPageShowsTheRatingAndAllIsSentOnceOnline() {
        // Alan's badge scanned online once in Tech Summit; offline Ada scans Katherine's and qualifies her from the scan's page.
        host = ScanHost()
        host.showBadge("BADGE-T-0002")
        val online = host.start(ScanActivity.create(host.app, ScanParams(ScanMode.QR_CODE, com.valsafen.android.internal.lc0.b("Tech Summit", "event-1"), null)))
        host.awaitTrue("Alan's sheet") { "Qualify lead" in host.composeTexts() }
        // Destroyed so that only the offline scan's screens take part from here on.
        online.pause().stop().destroy()

        host.setOnline(false)
        host.showBadge("BADGE-T-0004")
        val scan = host.start(ScanActivity.create(host.app, ScanParams(ScanMode.QR_CODE, com.valsafen.android.internal.lc0.b("Tech Summit", "event-1"), null)))
        host.awaitTrue("the offline scan's sheet") { "Qualify now" in host.composeTexts() }
        host.clickCompose("Qualify now")
        // The sheet's button only records an intent; Robolectric does not launch it, so the test
        // starts the recorded intent itself.
        val page = host.start(shadowOf(scan.get()).nextStartedActivity)
        host.awaitTrue("the scan's page") { "Qualify lead" in host.composeTexts() }
        host.clickCompose("Qualify lead")
        // Paused and stopped as a real launch of the form would do; restarted later so it can
        // reread the saved rating.
        page.pause().stop()
        val form = host.start(shadowOf(page.get()).nextStartedActivity)
        host.awaitTrue("the form's questions") { "How interested is the lead?" in host.composeTexts() }
        host.clickCompose("Warm")
        val nodes = { composeNodes(form.get().window.decorView) }
        // Empty stars are the nodes whose text is exactly ☆. Clicking the fourth one (index 3)
        // gives a rating of 4, which later shows as four ★ and one ☆ out of five.
        clickNode(nodes().filter { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf("☆") }[3])
        // The first text field takes the note and the second the tag, following their order in the
        // semantics tree.
        val fields = nodes().filter { SemanticsActions.SetText in it.config }
        fields[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Wants a demo"))
        fields[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("robots"))
        // Lets both SetText changes settle before Add commits the typed tag, which reaches the
        // backend as ["robots"].
        host.idle()
        host.clickCompose("Add")
        host.clickCompose("Save")
        host.awaitTrue("the saved form") { form.get().isFinishing }
        form.pause().stop().destroy()
        // Back in front, the page reads the kept rating again.
        page.restart().resume()
        val stars = { composeNodes(page.get().window.decorView).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text } }
        host.awaitTrue("four stars on the page") { stars().count { it == "★" } == 4 && stars().count { it == "☆" } == 1 }

        host.setOnline(true)
        assertEquals(emptyList<Any>(), runBlocking { host.component.offlineScansSynchronizationGuard.synchronize("event-1") })
        // Reads what the backend stored for user-4's first form in event-1 after the sync, to
        // check each kept field arrived.
        val kept = host.component.apiClient.execute("LeadQualifiers", "query LeadQualifiers { x }", JSONObject().put("eventId", "event-1").put("leadId", "user-4"))
            .getJSONArray("leadQualifiers").getJSONObject(0).getJSONArray("forms").getJSONObject(0)
        assertEquals("Warm", kept.getJSONArray("answers").getJSONObject(0).getString("answer"))
        assertEquals(4.0, kept.getDouble("rating"), 0.0)
        assertEquals("Wants a demo", kept.getString("notes"))
        assertEquals("[\"robots\"]", kept.getJSONArray("tags").toString())
    }

    @Test
    fun offlineWithNoQuestionsKeptTheFormHasNothingToAsk() {
        host = ScanHost()
        val scanId = scanOffline()
        host.start(OfflineQualificationFormActivity.createIntent(host.app, scanId))
        host.awaitTrue("the empty form") { host.composeTexts().any { it.startsWith("No qualification questions are kept") } }
    }

    /**
     * The seed makes user-1 a member of a second exhibitor and gives that exhibitor its own
     * qualifier with a several-choice question. The answers must then be kept under that
     * qualifier.
     */
    @Test
    fun withSeveralExhibitorsTheChosenOnesQuestionsAreAnswered() {
        // Ada is on Bright Sensors' team too, which asks which sensors a lead needs (several choices).
        hostWithSeed { seed ->
            seed.getJSONArray("exhibitors").getJSONObject(1).getJSONArray("members").put("user-1")
            seed.getJSONArray("qualifiers").put(JSONObject().put("id", "qualifier-2").put("exhibitorId", "exhibitor-2").put("name", "Needs").put("questions", JSONArray().put(sensorsQuestion())))
        }
        val scanId = scanOffline()
        host.setOnline(true)
        val form = openForm(scanId, "How interested is the lead?")
        // Change opens the exhibitor picker, whose heading is awaited next.
        host.clickCompose("Change")
        host.awaitTrue("the exhibitors") { "Qualify for" in host.composeTexts() }
        host.clickCompose("Bright Sensors")
        host.awaitTrue("Bright Sensors' questions") { "Which sensors?" in host.composeTexts() }
        // Switching exhibitors replaces the first exhibitor's questions instead of adding to them.
        assertTrue("How interested is the lead?" !in host.composeTexts())
        // Lidar on, Radar on, Lidar off: only Radar stays picked, which is why the kept JSON holds
        // ["Radar"] under qualifier-2.
        host.clickCompose("Lidar")
        host.clickCompose("Radar")
        host.clickCompose("Lidar")
        host.clickCompose("Save")
        host.awaitTrue("the saved form") { form.get().isFinishing }
        assertEquals("""{"qualifier-2":{"question-2":["Radar"]}}""", keptAnswers(scanId))
    }

    @Test
    fun onlineTheFormKeepsEachPickOfSeveralChoicesAndATypedAnswer() {
        // Appends the several-choice question and a question with an empty options array; the form
        // offers the latter as the one text field the test types into.
        hostWithSeed { seed ->
            seed.getJSONArray("qualifiers").getJSONObject(0).getJSONArray("questions")
                .put(sensorsQuestion()).put(JSONObject().put("id", "question-3").put("text", "What does the lead need?").put("options", JSONArray()))
        }
        // The online form for user-4 in event-1, which sends on Save instead of keeping the
        // answers on the device.
        val form = host.start(QualificationFormActivity.createIntent(host.app, "event-1", "user-4"))
        host.awaitTrue("the questions") { "What does the lead need?" in host.composeTexts() }
        host.clickCompose("Warm")
        host.clickCompose("Lidar")
        host.clickCompose("Radar")
        // single() fails unless exactly one text field is shown, which is the question with no
        // options.
        host.composeNodes().single { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("A demo"))
        host.clickCompose("Save")
        host.awaitTrue("the saved form") { form.get().isFinishing }
        val kept = host.component.apiClient.execute("LeadQualifiers", "query LeadQualifiers { x }", JSONObject().put("eventId", "event-1").put("leadId", "user-4"))
            .getJSONArray("leadQualifiers").getJSONObject(0).getJSONArray("forms").getJSONObject(0).getJSONArray("answers")
        val answers = (0 until kept.length()).map(kept::getJSONObject).map { it.getString("questionId") + ": " + it.getString("answer") }
        // Each pick of a several-choice question is stored as its own answer row under the same
        // questionId, in the order shown: Lidar, then Radar.
        assertEquals(listOf("question-1: Warm", "question-2: Lidar", "question-2: Radar", "question-3: A demo"), answers)
    }
}

/*
 * Tests BeaconRecords and ByteCodec on hand-built advertising records, and StepSensor on
 * accelerometer and rotation events sent through Robolectric's shadow SensorManager. Times come
 * from FixedClock, which the test sets. The step test sends events synchronously, then waits on
 * the sensor's executor before reading what reached the StringLookup sink and the event callback.
 */
package net.pelvevik.android.ips

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import com.valsafen.android.internal.ay0.d
import com.valsafen.android.internal.by0.m
import com.valsafen.android.internal.yx0.w
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class IpsRulesTest {

    /**
     * Subclass of w whose a() returns the settable now, so the test moves time by assigning it
     * between calls.
     */
    private class FixedClock(var now: Long) : w() {
        override fun a() = now
    }

    private val uuid = "f7826da6-4fa2-4e98-8024-bc5b71e0893e"

    /** Flags, then Apple manufacturer data with an iBeacon frame. */
    private fun iBeaconRecord(major: Int, minor: Int): ByteArray {
        // The UUID's 16 bytes follow the four header bytes; major and minor then go high byte
        // first.
        val id = ByteCodec.uuidToBytes(java.util.UUID.fromString(uuid))
        val frame = byteArrayOf(0x4C, 0x00, 0x02, 0x15) + id +
            byteArrayOf((major shr 8).toByte(), major.toByte(), (minor shr 8).toByte(), minor.toByte(), -59)
        // frame.size + 1 because a record's length byte counts its type byte as well as the frame.
        return byteArrayOf(0x02, 0x01, 0x06, (frame.size + 1).toByte(), 0xFF.toByte()) + frame
    }

    /** An Eddystone-UID frame as service data in a raw record. */
    private fun eddystoneRecord(): ByteArray {
        // The bytes 0..15 come after four leading bytes and become the expected id
        // 000102030405060708090a0b0c0d0e0f; the third leading byte, 0x00, is the one
        // eddystoneServiceDataNeedsAUidFrame varies.
        val frame = byteArrayOf(0xAA.toByte(), 0xFE.toByte(), 0x00, -20) + ByteArray(16) { it.toByte() } + byteArrayOf(0, 0)
        return byteArrayOf((frame.size + 1).toByte(), 0x16) + frame
    }

    @Test
    fun beaconRecordsKeepOneBeaconPerIdAndTheLatestSighting() {
        val clock = FixedClock(1_000)
        val records = BeaconRecords(clock)
        // UUID without dashes, then major and minor as four hex digits each: major 1 gives 0001,
        // minor 2 gives 0002.
        val id = uuid.replace("-", "") + "0001" + "0002"

        records.recordScan(iBeaconRecord(1, 2), 500)
        clock.now = 2_000
        records.recordScan(iBeaconRecord(1, 2), 300)   // older sighting: last seen stays 500
        records.recordScan(eddystoneRecord(), 400)
        records.recordScan(byteArrayOf(0x02, 0x01, 0x06), 900)   // no beacon in it: ignored
        // A null id adds nothing: no entry with 900 appears below.
        records.recordSeen(null, 900)
        // 700 is later than 500, so it raises the iBeacon's last seen time.
        records.recordSeen(id, 700)

        val beacons = records.beacons.associateBy { it.id }
        assertEquals(setOf(id, "000102030405060708090a0b0c0d0e0f"), beacons.keys)
        assertEquals(ByteCodec.TYPE_IBEACON, beacons.getValue(id).type)
        // 2,000 is the clock at the later writes, even though the second scan's sighting time was
        // older than the first.
        assertEquals(2_000L, beacons.getValue(id).updatedAt)
        assertEquals(ByteCodec.TYPE_EDDYSTONE_UID, beacons.getValue("000102030405060708090a0b0c0d0e0f").type)
        val lastSeen = records.lastSeenEntries.associate { it.id to it.lastSeen }
        // The Eddystone beacon keeps 400 from its only scan; the 900 sightings, of a record
        // without a beacon and of null, leave no entry.
        assertEquals(mapOf(id to 700L, "000102030405060708090a0b0c0d0e0f" to 400L), lastSeen)
    }

    @Test
    fun eddystoneServiceDataNeedsAUidFrame() {
        // Bytes 2..17 hold 0..15 and their hex is the identifier; byte 0 stays 0.
        val uid = ByteArray(18).also { for (i in 2 until 18) it[i] = (i - 2).toByte() }
        assertEquals("000102030405060708090a0b0c0d0e0f", ByteCodec.identifierFromServiceData(uid))
        uid[0] = 0x10   // URL frame
        assertEquals(null, ByteCodec.identifierFromServiceData(uid))
        // For this four-byte record with no beacon frame, readType is expected to give -1.
        assertEquals(-1, ByteCodec.readType(byteArrayOf(0x05, 0x09, 0x41, 0x42)))
    }

    @Test
    fun stepSensorTurnsVerticalPeaksIntoSteps() {
        val context: Context = RuntimeEnvironment.getApplication()
        val sensorManager = context.getSystemService(SensorManager::class.java)
        val shadow = shadowOf(sensorManager)
        // Both sensors are added because the first accelerometer reading, sent before any
        // rotation, must be ignored.
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        val rotation = ShadowSensor.newInstance(Sensor.TYPE_GAME_ROTATION_VECTOR)
        shadow.addSensor(accelerometer)
        shadow.addSensor(rotation)
        val events = mutableListOf<d>()
        val sink = StringLookup()
        // Events land in a synchronized list because the callback may run on the sensor's executor
        // thread while the test reads the list.
        val sensor = StepSensor(sensorManager, FixedClock(0), { synchronized(events) { events.add(it) } }, sink)
        sensor.register()

        fun feed(s: Sensor, t: Long, vararg values: Float) {
            shadow.sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(s).setTimestamp(t).setValues(values).build())
        }
        val g = SensorManager.GRAVITY_EARTH
        // Sensor timestamps are in nanoseconds, so ms converts milliseconds into them.
        val ms = 1_000_000L
        feed(accelerometer, 0, 0f, 0f, g + 5)            // no orientation yet: not used
        feed(rotation, 0, 0f, 0f, 0f)                     // device flat, heading north
        feed(accelerometer, 100 * ms, 0f, 0f, g + 3)      // peak: step 1
        feed(accelerometer, 150 * ms, 0f, 0f, g)          // back down
        feed(accelerometer, 200 * ms, 0f, 0f, g + 3)      // too soon after step 1
        feed(accelerometer, 300 * ms, 0f, 0f, g)
        feed(accelerometer, 500 * ms, 0f, 0f, g + 3)      // step 2
        // Submitting an empty task and waiting for it lets the work queued ahead of it run before
        // the sink is drained.
        sensor.executor.submit {}.get()

        val steps = sink.drain().map { it as m }
        assertEquals(listOf(0, 1), steps.map { it.a() })
        // An all-zero rotation vector is the identity rotation, so the first step's heading is
        // expected within 0.5 of 0.
        assertEquals(0.0, steps[0].heading, 0.5)
        // Two STEP events for the two counted peaks; the reading at 200 ms and the one before any
        // rotation add none.
        assertEquals(2, events.count { it == d.STEP })
        assertTrue(d.ROTATION_VECTOR in events)
        sensor.unregister()
        // unregister must remove every listener, the rotation one included.
        assertTrue(shadow.listeners.isEmpty())
    }
}

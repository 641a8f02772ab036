/*
 * Turns log list JSON into a result holding one RSA public key per usable log entry. parse decodes
 * the text and returns a serialization failure if decoding throws. buildResult then takes the
 * entries from all groups and keeps those whose status is acceptable. It decodes each kept entry's
 * Base64 key and pairs the key with the status timestamp.
 */
package sdk.pendo.io.logs

import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import sdk.pendo.io.g.KeyParseFailure
import sdk.pendo.io.g.SerializationFailure
import sdk.pendo.io.i.LogList
import sdk.pendo.io.i.LogStatus
import sdk.pendo.io.i2.SerializationException
import sdk.pendo.io.l.Base64
import sdk.pendo.io.l.RsaKeyFactory
import sdk.pendo.io.n2.Json
import sdk.pendo.io.o.LogListParseResult
import sdk.pendo.io.o.PublicKeyEntry

class DefaultLogListParser : LogListParser {

    override fun parse(logListJson: String): LogListParseResult {
        val logList = try {
            json.decodeFromString(LogList.serializer(), logListJson)
        } catch (e: SerializationException) {
            return SerializationFailure(e)
        }

        return buildResult(logList)
    }

    private fun buildResult(logList: LogList): LogListParseResult {
        val allEntries = logList.groups.flatMap { it.entries }

        // Entries without a status, or still pending or rejected, are skipped
        val activeEntries = allEntries.filter { entry ->
            val status = entry.status
            status != null && status !is LogStatus.Pending && status !is LogStatus.Rejected
        }

        val publicKeys = activeEntries.map { entry ->
            val entryTimestamp: Long? = when (val status = entry.status) {
                is LogStatus.Active -> status.timestamp
                is LogStatus.Retired -> status.timestamp
                else -> null
            }

            val publicKey = try {
                RsaKeyFactory.parse(Base64.decode(entry.key))
            } catch (e: InvalidKeySpecException) {
                // map is inline, so this return leaves buildResult itself: the first bad key ends
                // the whole parse and no partial list comes back.
                return KeyParseFailure(e, entry.key)
            } catch (e: NoSuchAlgorithmException) {
                return KeyParseFailure(e, entry.key)
            } catch (e: IllegalArgumentException) {
                return KeyParseFailure(e, entry.key)
            }

            PublicKeyEntry(publicKey = publicKey, entryTimestamp = entryTimestamp)
        }

        return LogListParseResult.Success(publicKeys)
    }

    companion object {
        /**
         * One lenient instance is shared by all parsers, and extra JSON fields do not fail
         * decoding.
         */
        private val json = Json { ignoreUnknownKeys = true }
    }
}

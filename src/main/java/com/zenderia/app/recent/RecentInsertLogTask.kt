/*
 * Turns the read-log preference on, then adds a ReadLog to the default Realm unless one with the
 * same name-and-time key already exists.
 */
package com.zenderia.app.recent

import com.zenderia.app.realm.ReadLog
import com.zenderia.app.util.AppPreferences
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope

internal class RecentInsertLogTask(
    private val timeMillis: Int,
    private val logName: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppPreferences.INSTANCE.setReadLogOptionAllow(true)
        // The Int time value is widened to Long before it builds the key and the record.
        val time = timeMillis.toLong()
        Realm.getDefaultInstance().use { realm ->
            val key = ReadLog.createKey(logName, time)
            val count = realm.where(ReadLog::class.java)
                .equalTo("key", key)
                .limit(1L)
                .count()
            if (count > 0) {
                return
            }
            // An already open transaction is joined, and its owner commits or cancels the write.
            if (realm.isInTransaction) {
                realm.copyToRealm(ReadLog(logName, time))
            } else {
                realm.beginTransaction()
                try {
                    realm.copyToRealm(ReadLog(logName, time))
                    realm.commitTransaction()
                } finally {
                    // Reached with an open transaction only if the copy or the commit threw, so
                    // the partial write is rolled back.
                    if (realm.isInTransaction) {
                        realm.cancelTransaction()
                    }
                }
            }
        }
    }
}

/*
 * Turns a BasicUserInfo into a UserInfo, handing the person data and status to the two injected
 * converters and deriving the online flag itself.
 */
package com.valsafen.android.internal.person

import com.valsafen.android.internal.connection.ConnectionStatus
import com.valsafen.android.internal.people.UserInfo
import com.valsafen.android.internal.tr0.a
import com.valsafen.android.internal.user.BasicUserInfo

class UserInfoConverter @a constructor(private val personStatusConverter: PersonStatusConverter, private val simplePersonDataConverter: SimplePersonDataConverter) {
    fun convert(basicUserInfo: BasicUserInfo): UserInfo {
        // isOnline is true only when the connection status equals ConnectionStatus.ONLINE, and
        // every other status gives false.
        return UserInfo(
            id = basicUserInfo.id,
            data = simplePersonDataConverter.convert(basicUserInfo.personData),
            event = personStatusConverter.convert(basicUserInfo.personData.presence.personStatus),
            isOnline = basicUserInfo.personData.presence.connectionStatus == ConnectionStatus.ONLINE
        )
    }
}

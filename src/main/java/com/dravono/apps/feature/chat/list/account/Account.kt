package com.dravono.apps.feature.chat.list.account

/** An identity one chats as (the chat list's account). */
typealias Account = com.valsafen.android.internal.n80.a

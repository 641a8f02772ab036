package com.valsafen.android.internal.chat;

/** Resource ids of the chat's system messages, under the names their code uses. */
public final class R {
    private R() {
    }

    public static final class string {
        public static final int common_and = com.dravono.apps.android.R.string.common_and;
        public static final int common_you = com.dravono.apps.android.R.string.common_you;
        public static final int system_message_user_added = com.dravono.apps.android.R.string.system_message_user_added;
        public static final int system_message_users_added = com.dravono.apps.android.R.string.system_message_users_added;
        public static final int system_message_you_added = com.dravono.apps.android.R.string.system_message_you_added;
        public static final int system_message_user_removed = com.dravono.apps.android.R.string.system_message_user_removed;
        public static final int system_message_users_removed = com.dravono.apps.android.R.string.system_message_users_removed;
        public static final int system_message_you_removed = com.dravono.apps.android.R.string.system_message_you_removed;
        public static final int system_message_user_left = com.dravono.apps.android.R.string.system_message_user_left;
        public static final int system_message_users_left = com.dravono.apps.android.R.string.system_message_users_left;
        public static final int system_message_you_left = com.dravono.apps.android.R.string.system_message_you_left;
        public static final int system_message_channel_closed = com.dravono.apps.android.R.string.system_message_channel_closed;
    }
}

/*
 * Copies resource ids from the app's R class into nested holder classes, so chat code refers to
 * them under these names. Each holder covers one resource type: drawables, view and action ids, a
 * style, strings, colors, animations and a layout.
 */
package com.valsafen.android.internal.x70;

import com.dravono.apps.android.R;

/** Resource ids of the chat screens, under the names their code uses. */
public final class h {
    /**
     * The outer class only groups the holders, so it cannot be instantiated.
     */
    private h() {
    }

    /**
     * Drawables for the account and avatar placeholders, the checked and unchecked reaction
     * backgrounds, and the vote icon.
     */
    public static final class h_2 {
        public static final int b9 = R.drawable.chat_account_placeholder;
        public static final int P0 = R.drawable.reaction_background_checked;
        public static final int S0 = R.drawable.reaction_background;
        public static final int L9 = R.drawable.avatar_placeholder;
        public static final int Ra = R.drawable.ic_vote;
    }

    /**
     * Two chat details actions and the mention suggestions view.
     */
    public static final class j {
        public static final int o1 = R.id.actionChatDetails;
        public static final int r1 = R.id.actionGroupChatDetails;
        public static final int Na = R.id.questionsMentionSuggestions;
    }

    public static final class s {
        public static final int H4 = R.style.BottomSheetMenuTheme;
    }

    /**
     * The chat list's title, its empty and error texts, and the retry label.
     */
    public static final class r {
        public static final int J5 = R.string.chat_list_title;
        public static final int P1 = R.string.chat_list_empty;
        public static final int Q1 = R.string.chat_list_error;
        public static final int u5 = R.string.retry;
    }

    public static final class f {
        public static final int Hf = R.color.chat_screen_background;
        public static final int L1 = R.color.question_send_disabled;
        public static final int O1 = R.color.question_vote;
    }

    /**
     * Enter and exit animations for navigation between screens.
     */
    public static final class a {
        public static final int D = R.anim.nav_enter;
        public static final int E = R.anim.nav_exit;
    }

    public static final class m {
        public static final int f0 = R.layout.fragment_audio_roundtable;
    }
}

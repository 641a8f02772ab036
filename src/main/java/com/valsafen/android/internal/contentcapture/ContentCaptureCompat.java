/*
 * Wraps a content capture session and the view it reports for, so callers can send capture events
 * without their own SDK checks. Every method gates on the running SDK level. Below Q each call
 * does nothing or returns null. From Q the single-view platform calls are used, and from
 * UPSIDE_DOWN_CAKE batch appearance goes through one call. Between Q and UPSIDE_DOWN_CAKE, batched
 * appearance and disappearance are bracketed by marker structures whose extras carry the two tag
 * keys. The platform calls live in nested classes, each reached only after the matching version
 * check.
 */
package com.valsafen.android.internal.contentcapture;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.valsafen.android.internal.annotation.RequiresApi;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewStructureCompat;

import java.util.List;
import java.util.Objects;

public class ContentCaptureCompat {
    /**
     * Extra keys set to true on the opening and closing marker structures. Both markers are built
     * from the host view itself.
     */
    private static final String TREAT_AS_APPEARING_KEY = "TREAT_AS_VIEW_TREE_APPEARING";
    private static final String TREAT_AS_APPEARED_KEY = "TREAT_AS_VIEW_TREE_APPEARED";
    /**
     * Held as Object and cast back at each use. Every cast sits behind a Q check or in a method
     * that requires Q.
     */
    private final Object session;
    private final View view;

    @RequiresApi(Build.VERSION_CODES.Q)
    private ContentCaptureCompat(@NonNull ContentCaptureSession session, @NonNull View view) {
        this.session = session;
        this.view = view;
    }

    @NonNull
    @RequiresApi(Build.VERSION_CODES.Q)
    public static ContentCaptureCompat create(
            @NonNull ContentCaptureSession session, @NonNull View view) {
        return new ContentCaptureCompat(session, view);
    }

    /**
     * Derives a virtual child id from the host view's autofill id and virtualId. It throws
     * NullPointerException if the view has no autofill id, and returns null below Q.
     */
    @Nullable
    public AutofillId createAutofillId(long virtualId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return Api29.newAutofillId(
                    (ContentCaptureSession) session,
                    Objects.requireNonNull(ViewCompat.getAutofillId(view)).toAutofillId(),
                    virtualId);
        } else {
            return null;
        }
    }

    /**
     * Builds a ViewStructure for a virtual child under id and wraps it in the compat type. It
     * returns null below Q.
     */
    @Nullable
    public ViewStructureCompat createVirtualStructure(@NonNull AutofillId id, long virtualId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return ViewStructureCompat.toViewStructureCompat(
                    Api29.newVirtualViewStructure((ContentCaptureSession) session, id, virtualId));
        } else {
            return null;
        }
    }

    public void notifyTextChanged(@NonNull AutofillId id, @Nullable CharSequence text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Api29.notifyViewTextChanged((ContentCaptureSession) session, id, text);
        }
    }

    /**
     * From UPSIDE_DOWN_CAKE the whole list goes to the session in one call. Between Q and that
     * level, the session sees the start marker, then each structure in list order, then the end
     * marker. An empty list still sends the two markers. Below Q nothing is sent.
     */
    public void notifyViewsAppeared(@NonNull List<ViewStructure> viewStructures) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            Api34.notifyViewsAppeared((ContentCaptureSession) session, viewStructures);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Marker structures frame the single events as one view tree appearance.
            ViewStructure startTag = Api29.newViewStructure((ContentCaptureSession) session, view);
            Api23.getExtras(startTag).putBoolean(TREAT_AS_APPEARING_KEY, true);
            Api29.notifyViewAppeared((ContentCaptureSession) session, startTag);
            for (int childIndex = 0; childIndex < viewStructures.size(); childIndex++) {
                Api29.notifyViewAppeared((ContentCaptureSession) session,
                        viewStructures.get(childIndex));
            }
            ViewStructure endTag = Api29.newViewStructure((ContentCaptureSession) session, view);
            Api23.getExtras(endTag).putBoolean(TREAT_AS_APPEARED_KEY, true);
            Api29.notifyViewAppeared((ContentCaptureSession) session, endTag);
        }
    }

    /**
     * Takes virtual child ids, not structures, and reports them as gone under the host view's
     * autofill id, throwing NullPointerException if that id is null. Before UPSIDE_DOWN_CAKE the
     * call is bracketed by the same appearing and appeared markers used for appearance. Below Q
     * nothing happens.
     */
    public void notifyViewsDisappeared(@NonNull long[] viewStructures) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            Api29.notifyViewsDisappearedIds((ContentCaptureSession) session,
                    Objects.requireNonNull(ViewCompat.getAutofillId(view)).toAutofillId(),
                    viewStructures);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ViewStructure startTag = Api29.newViewStructure((ContentCaptureSession) session, view);
            Api23.getExtras(startTag).putBoolean(TREAT_AS_APPEARING_KEY, true);
            Api29.notifyViewAppeared((ContentCaptureSession) session, startTag);
            Api29.notifyViewsDisappearedIds((ContentCaptureSession) session,
                    Objects.requireNonNull(ViewCompat.getAutofillId(view)).toAutofillId(),
                    viewStructures);
            ViewStructure endTag = Api29.newViewStructure((ContentCaptureSession) session, view);
            Api23.getExtras(endTag).putBoolean(TREAT_AS_APPEARED_KEY, true);
            Api29.notifyViewAppeared((ContentCaptureSession) session, endTag);
        }
    }

    /**
     * Casts the stored session back, so callers must be on Q or later.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    @NonNull
    public ContentCaptureSession getSession() {
        return (ContentCaptureSession) session;
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private static class Api29 {

        @DoNotInline
        static AutofillId newAutofillId(ContentCaptureSession session, AutofillId originalId,
                long virtualId) {
            return session.newAutofillId(originalId, virtualId);
        }

        @DoNotInline
        static ViewStructure newViewStructure(ContentCaptureSession session, View view) {
            return session.newViewStructure(view);
        }

        @DoNotInline
        static ViewStructure newVirtualViewStructure(ContentCaptureSession session,
                AutofillId idOfParent, long virtualId) {
            return session.newVirtualViewStructure(idOfParent, virtualId);
        }

        @DoNotInline
        static void notifyViewAppeared(ContentCaptureSession session, ViewStructure viewStructure) {
            session.notifyViewAppeared(viewStructure);
        }

        @DoNotInline
        public static void notifyViewTextChanged(ContentCaptureSession session, AutofillId id,
                CharSequence text) {
            session.notifyViewTextChanged(id, text);
        }

        @DoNotInline
        static void notifyViewsDisappearedIds(ContentCaptureSession session, AutofillId idOfParent,
                long[] virtualIds) {
            session.notifyViewsDisappeared(idOfParent, virtualIds);
        }
    }

    /**
     * Holds the batch notifyViewsAppeared call, which is used only on UPSIDE_DOWN_CAKE and above.
     */
    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    private static class Api34 {

        @DoNotInline
        static void notifyViewsAppeared(ContentCaptureSession session,
                List<ViewStructure> viewStructures) {
            session.notifyViewsAppeared(viewStructures);
        }
    }

    /**
     * Reads a structure's extras bundle, which the markers use to carry their tag keys.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private static class Api23 {

        @DoNotInline
        static Bundle getExtras(ViewStructure viewStructure) {
            return viewStructure.getExtras();
        }
    }
}

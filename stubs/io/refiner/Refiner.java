// Stand-in for the in-app surveys SDK's entry point (not served): only the members the app's
// wrappers and the SDK's partial sources call. There is no survey server: the SDK's state flows
// (RefinerSurveyViewModel) change when their calls are answered, and an answer that names a form
// makes that form the available survey.
package io.refiner;

import com.valsafen.android.internal.ct0.n;
import com.valsafen.android.internal.es0.k2;
import com.valsafen.android.internal.refiner.FormDataCallbackAdapter;
import com.valsafen.android.internal.refiner.FormIdCallbackAdapter;

import io.refiner.shared.model.DataState;
import io.refiner.ui.RefinerSurveyViewModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class Refiner {
    public static final Refiner INSTANCE = new Refiner();

    private String project;
    private RefinerSurveyViewModel viewModel;
    private String availableSurvey;
    private Function1<String, k2> onShowCallback;
    private Function1<String, k2> onDismissCallback;
    private Function2<String, Object, k2> onCompleteCallback;
    private n<String, Object, Object, k2> onNavigationCallback;

    private Refiner() {
    }

    public synchronized void setProject(String project) {
        this.project = project;
    }

    public synchronized String getProject() {
        return project;
    }

    public synchronized RefinerSurveyViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new RefinerSurveyViewModel();
        }
        return viewModel;
    }

    /** The app's callback when a form shows: it gets the form id. */
    public void onShow(Function1<String, k2> callback) {
        onShowCallback = new FormIdCallbackAdapter(callback);
    }

    /** The app's callback when a form is dismissed: it gets the form id. */
    public void onDismiss(Function1<String, k2> callback) {
        onDismissCallback = new FormIdCallbackAdapter(callback);
    }

    /** The app's callback when a form is submitted: it gets the form id and its data. */
    public void onComplete(Function2<String, Object, k2> callback) {
        onCompleteCallback = new FormDataCallbackAdapter(callback);
    }

    public Function1<String, k2> getOnShowCallback$android_release() {
        return onShowCallback;
    }

    public Function1<String, k2> getOnDismissCallback$android_release() {
        return onDismissCallback;
    }

    public Function2<String, Object, k2> getOnCompleteCallback$android_release() {
        return onCompleteCallback;
    }

    public n<String, Object, Object, k2> getOnNavigationCallback$android_release() {
        return onNavigationCallback;
    }

    /**
     * Decides from an answered call whether a survey is to be shown: an answer naming a form makes
     * it the available survey, one naming none clears it; calls under way or failed change nothing.
     */
    public Object checkAvailableSurvey(DataState state, Continuation<? super k2> continuation) {
        if (state instanceof DataState.Success) {
            synchronized (this) {
                availableSurvey = ((DataState.Success) state).getFormUuid();
            }
        }
        return k2.a;
    }

    /** The form that the last answer named, or null. */
    public synchronized String getAvailableSurvey() {
        return availableSurvey;
    }
}

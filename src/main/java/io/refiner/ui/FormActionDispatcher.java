/*
 * Dispatches one request, read as an indexed list, on its action name. Mark-shown, submit and
 * dismiss notify the matching callback registered on Refiner, when set, before calling the view
 * model; partial submit calls only the view model. The redirect action partially submits, then
 * opens the url from its first payload through a browsable VIEW intent. Unrecognised names do
 * nothing.
 */
package io.refiner.ui;

import android.content.Intent;
import android.net.Uri;

import com.valsafen.android.internal.dt0.k0;
import com.valsafen.android.internal.dt0.m0;
import com.valsafen.android.internal.es0.k2;
import com.valsafen.android.internal.tx0.a0;
import com.valsafen.android.internal.tx0.d;
import com.valsafen.android.internal.tx0.d0;
import com.valsafen.android.internal.tx0.m;
import com.valsafen.android.internal.tx0.o;

import io.refiner.Refiner;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormActionDispatcher extends m0 implements Function1 {
    public final RefinerSurveyFragment fragment;

    public FormActionDispatcher(RefinerSurveyFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    // requestInfo holds the action name at index 0, the form uuid at 1 and the payloads after it
    @Override
    public final Object invoke(Object p1) {
        d requestInfo = (d) p1;
        k0.p(requestInfo, "requestInfo");
        // The uuid is read before the switch because every branch passes it on.
        String formUuid = o.w(requestInfo.get(1)).a();
        // When this yields null the switch is skipped entirely and nothing is dispatched.
        String action = o.m(o.w(requestInfo.get(0)));
        if (action != null) {
            switch (action) {
                case "triggerMarkFormAsShown": {
                    // The host's show callback runs before the view model marks the form as shown.
                    Function1<String, k2> onShowCallback = Refiner.INSTANCE.getOnShowCallback$android_release();
                    if (onShowCallback != null) {
                        onShowCallback.invoke(formUuid);
                    }
                    this.fragment.getViewModel().markFormAsShown(formUuid);
                    break;
                }
                case "triggerPartialSubmitForm": {
                    // Elements 2 and 3 are the two payloads, laid out the same way as for a full
                    // submit.
                    a0 firstData = o.v(requestInfo.get(2));
                    a0 secondData = o.v(requestInfo.get(3));
                    this.fragment.getViewModel().partialSubmitForm(firstData, secondData, formUuid);
                    break;
                }
                case "triggerSubmitForm": {
                    a0 firstData2 = o.v(requestInfo.get(2));
                    a0 secondData2 = o.v(requestInfo.get(3));
                    // Only the first payload reaches the host's complete callback, and it does so
                    // before the view model submits.
                    Function2<String, Object, k2> onCompleteCallback = Refiner.INSTANCE.getOnCompleteCallback$android_release();
                    if (onCompleteCallback != null) {
                        onCompleteCallback.invoke(formUuid, firstData2);
                    }
                    this.fragment.getViewModel().submitForm(firstData2, secondData2, formUuid);
                    break;
                }
                case "triggerDismissForm": {
                    // The fragment itself is not dismissed by this branch.
                    Function1<String, k2> onDismissCallback = Refiner.INSTANCE.getOnDismissCallback$android_release();
                    if (onDismissCallback != null) {
                        onDismissCallback.invoke(formUuid);
                    }
                    this.fragment.getViewModel().dismissForm(formUuid);
                    break;
                }
                case "triggerPartialSubmitFormAndRedirect": {
                    // This action carries three payloads: element 2 holds the redirect data,
                    // elements 3 and 4 the pair a partial submit takes.
                    a0 webViewData = o.v(requestInfo.get(2));
                    a0 firstData3 = o.v(requestInfo.get(3));
                    a0 secondData3 = o.v(requestInfo.get(4));
                    this.fragment.getViewModel().partialSubmitForm(firstData3, secondData3, formUuid);
                    m urlElement = (m) webViewData.get("url");
                    d0 urlPrimitive;
                    String data;
                    // data stays null when the redirect payload has no url entry.
                    if (urlElement != null && (urlPrimitive = o.w(urlElement)) != null) {
                        data = urlPrimitive.a();
                    } else {
                        data = null;
                    }
                    Uri parse = Uri.parse(data);
                    Intent intent = new Intent("android.intent.action.VIEW", parse);
                    // The browsable category and the cleared component and selector leave the
                    // intent implicit, so the system chooses which app handles the url.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    this.fragment.startActivity(intent);
                    break;
                }
                default:
                    break;
            }
        }
        return k2.a;
    }
}

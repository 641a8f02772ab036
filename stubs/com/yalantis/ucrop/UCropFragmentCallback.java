// Stand-in for uCrop's fragment callback (com.github.yalantis:ucrop is not served): the parent
// fragment hears when the crop works and how it ended.
package com.yalantis.ucrop;

public interface UCropFragmentCallback {
    void loadingProgress(boolean showLoader);

    void onCropFinish(UCropFragment.UCropResult result);
}

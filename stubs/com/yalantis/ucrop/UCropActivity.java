// Stand-in for uCrop's crop screen (com.github.yalantis:ucrop is not served): it shows the picture
// in UCropFragment, crops it at once (there are no controls to adjust the frame) and answers with
// the fragment's result.
package com.yalantis.ucrop;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;

public class UCropActivity extends FragmentActivity implements UCropFragmentCallback {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            UCropFragment fragment = UCropFragment.newInstance(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            fragment.cropAndSaveImage();
        }
    }

    @Override
    public void loadingProgress(boolean showLoader) {
    }

    @Override
    public void onCropFinish(UCropFragment.UCropResult result) {
        setResult(result.mResultCode, result.mResultData);
        finish();
    }
}

// Stand-in for uCrop's builder (com.github.yalantis:ucrop is not served): it collects the source,
// the destination and the options that UCropFragment crops with, and starts the crop screen
// (UCropActivity), whose answer getOutput reads.
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import com.yalantis.ucrop.model.AspectRatio;
import java.util.ArrayList;
import java.util.Arrays;

public final class UCrop {
    public static final int RESULT_ERROR = 96;
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    private final Bundle options = new Bundle();

    private UCrop(Uri source, Uri destination) {
        options.putParcelable(EXTRA_INPUT_URI, source);
        options.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        this.options.putAll(options.bundle);
        return this;
    }

    /**
     * Here the ratio becomes the only aspect ratio option, so whichever of this and withOptions
     * runs later decides the ratio; in uCrop the pair set here wins whatever the order.
     */
    public UCrop withAspectRatio(float x, float y) {
        this.options.putInt(Options.ASPECT_RATIO_SELECTED, 0);
        this.options.putParcelableArrayList(Options.ASPECT_RATIO_OPTIONS, new ArrayList<>(Arrays.asList(new AspectRatio(null, x, y))));
        return this;
    }

    public Intent getIntent(Context context) {
        return new Intent(context, UCropActivity.class).putExtras(options);
    }

    @SuppressWarnings("deprecation")
    public void start(Context context, Fragment fragment, int requestCode) {
        fragment.startActivityForResult(getIntent(context), requestCode);
    }

    public UCropFragment getFragment() {
        return UCropFragment.newInstance(options);
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static final class Options {
        static final String COMPRESSION_FORMAT = "com.yalantis.ucrop.CompressionFormatName";
        static final String MAX_SIZE_X = "com.yalantis.ucrop.MaxSizeX";
        static final String MAX_SIZE_Y = "com.yalantis.ucrop.MaxSizeY";
        static final String ASPECT_RATIO_SELECTED = "com.yalantis.ucrop.AspectRatioSelectedByDefault";
        static final String ASPECT_RATIO_OPTIONS = "com.yalantis.ucrop.AspectRatioOptions";

        final Bundle bundle = new Bundle();

        /** There are no controls to colour. */
        public void setActiveControlsWidgetColor(int color) {
        }

        /** The crop screen has no toolbar to colour. */
        public void setToolbarColor(int color) {
        }

        /** There are no controls to hide. */
        public void setHideBottomControls(boolean hide) {
        }

        /** The crop frame never moves freely here. */
        public void setFreeStyleCropEnabled(boolean enabled) {
        }

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            bundle.putString(COMPRESSION_FORMAT, format.name());
        }

        public void withMaxResultSize(int width, int height) {
            bundle.putInt(MAX_SIZE_X, width);
            bundle.putInt(MAX_SIZE_Y, height);
        }

        /**
         * An index past the ratios is not checked here and fails only at crop time, as
         * RESULT_ERROR, where uCrop throws IllegalArgumentException at once.
         */
        public void setAspectRatioOptions(int selectedByDefault, AspectRatio... ratios) {
            bundle.putInt(ASPECT_RATIO_SELECTED, selectedByDefault);
            bundle.putParcelableArrayList(ASPECT_RATIO_OPTIONS, new ArrayList<>(Arrays.asList(ratios)));
        }
    }
}

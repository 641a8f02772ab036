// Stand-in for uCrop's crop fragment (com.github.yalantis:ucrop is not served): it shows the picture
// and, when asked to crop, cuts the largest centred part of the selected ratio, scales it to the
// maximum size and writes it to the destination in the chosen format, away from the main thread as
// uCrop does. Its parent fragment (or the activity) hears the result.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;
import com.yalantis.ucrop.model.AspectRatio;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCropFragment extends Fragment {
    private UCropFragmentCallback callback;

    static UCropFragment newInstance(Bundle options) {
        UCropFragment fragment = new UCropFragment();
        fragment.setArguments(options);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that implements neither callback gets a ClassCastException here, where uCrop
        // throws IllegalArgumentException.
        callback = (UCropFragmentCallback) (getParentFragment() instanceof UCropFragmentCallback ? getParentFragment() : context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView image = new ImageView(inflater.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        try {
            image.setImageBitmap(decode());
        } catch (IOException ignored) {
            // Nothing to show; cropping reports the error.
        }
        return image;
    }

    public void cropAndSaveImage() {
        callback.loadingProgress(true);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            UCropResult result;
            try {
                // Unlike uCrop, the success intent carries only the output URI, with no extras for
                // the crop's ratio, size or offset.
                result = new UCropResult(Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, crop()));
            } catch (IOException | RuntimeException e) {
                result = new UCropResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
            }
            UCropResult finished = result;
            main.post(() -> {
                if (isAdded()) {
                    callback.loadingProgress(false);
                    callback.onCropFinish(finished);
                }
            });
        }).start();
    }

    private Bitmap decode() throws IOException {
        Uri source = requireArguments().getParcelable(UCrop.EXTRA_INPUT_URI);
        try (InputStream in = requireContext().getContentResolver().openInputStream(source)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Not a picture: " + source);
            }
            return bitmap;
        }
    }

    private Uri crop() throws IOException {
        Bundle options = requireArguments();
        Bitmap source = decode();
        int width = source.getWidth();
        int height = source.getHeight();
        ArrayList<AspectRatio> ratios = options.getParcelableArrayList(UCrop.Options.ASPECT_RATIO_OPTIONS);
        if (ratios != null && !ratios.isEmpty()) {
            AspectRatio ratio = ratios.get(options.getInt(UCrop.Options.ASPECT_RATIO_SELECTED));
            if (ratio.getAspectRatioX() > 0 && ratio.getAspectRatioY() > 0) {
                float wanted = ratio.getAspectRatioX() / ratio.getAspectRatioY();
                // A 4000 by 3000 picture at 1:1 keeps width 3000 and starts 500 pixels in; uCrop
                // cuts wherever the user left the frame.
                if (width > height * wanted) {
                    width = Math.round(height * wanted);
                } else {
                    height = Math.round(width / wanted);
                }
            }
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        float scale = Math.min(1f, Math.min(
                (float) options.getInt(UCrop.Options.MAX_SIZE_X, width) / width,
                (float) options.getInt(UCrop.Options.MAX_SIZE_Y, height) / height));
        if (scale < 1f) {
            cropped = Bitmap.createScaledBitmap(cropped, Math.round(width * scale), Math.round(height * scale), true);
        }
        Uri destination = options.getParcelable(UCrop.EXTRA_OUTPUT_URI);
        Bitmap.CompressFormat format = Bitmap.CompressFormat.valueOf(options.getString(UCrop.Options.COMPRESSION_FORMAT, "JPEG"));
        try (OutputStream out = requireContext().getContentResolver().openOutputStream(destination)) {
            cropped.compress(format, 90, out);
        }
        return destination;
    }

    public static class UCropResult {
        public int mResultCode;
        public Intent mResultData;

        public UCropResult(int resultCode, Intent data) {
            mResultCode = resultCode;
            mResultData = data;
        }
    }
}

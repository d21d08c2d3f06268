// Stand-in for BigImageViewPager's ImagePreview (cc.shinichi.library), which no registry serves.
// Only the members this app calls: shows one image full screen (loaded by Glide); a tap closes it.
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private String image;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImage(String image) {
        this.image = image;
        return this;
    }

    /** There is no download button in this stand-in, so the flag has nothing to hide. */
    public ImagePreview setShowDownButton(boolean showDownButton) {
        return this;
    }

    public void start() {
        // This shows a Dialog, where the library opens its own preview activity.
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(context);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(imageView);
        Glide.with(context).load(image).into(imageView);
        dialog.show();
    }
}

/*
 * Holds two ImageViews supplied by the caller without any lookup. The first image also serves as
 * the root returned by getRoot.
 */
package binding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class ImagePairBinding implements ViewBinding {
    public final ImageView firstImage;

    public final ImageView secondImage;

    public ImagePairBinding(ImageView firstImage, ImageView secondImage) {
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    @Override
    public final View getRoot() {
        return firstImage;
    }
}

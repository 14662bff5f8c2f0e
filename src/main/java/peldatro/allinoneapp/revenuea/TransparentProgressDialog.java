/*
 * Shows an image as a spinner: the constructor builds a titleless dialog on a transparent window
 * whose only content is the image, and each show() starts a fresh endless rotation on it.
 */
package peldatro.allinoneapp.revenuea;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * A dialog with a transparent window that shows the given image spinning while it is shown.
 */
public class TransparentProgressDialog extends Dialog {
    private ImageView imageView;

    public TransparentProgressDialog(Context context, int image) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        imageView = new ImageView(context);
        imageView.setImageResource(image);
        setContentView(imageView);
    }

    @Override
    public void show() {
        super.show();
        // Pivots at half the view's own width and height, so the image turns about its center
        // rather than its top-left corner.
        RotateAnimation rotation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.setRepeatCount(Animation.INFINITE);
        // One full turn each second, at constant speed because of the linear interpolator.
        rotation.setDuration(1000);
        imageView.startAnimation(rotation);
    }
}

/*
 * Makes darkened copies of bitmaps by drawing them through a color matrix.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class ImageUtils {

    /**
     * A darkened copy, for the player's background.
     */
    public static Bitmap toBackground(Bitmap bitmap) {
        // A new bitmap of the same size, so the source is left as it was; ARGB_8888 keeps its
        // alpha.
        Bitmap background = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix darken = new ColorMatrix();
        // Scales red, green and blue by 0.4 and keeps alpha: a pixel (200, 100, 50) becomes (80,
        // 40, 20).
        darken.setScale(0.4f, 0.4f, 0.4f, 1f);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(darken));
        new Canvas(background).drawBitmap(bitmap, 0, 0, paint);
        return background;
    }
}

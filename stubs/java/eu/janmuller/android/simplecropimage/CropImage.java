/*
 * Stand-in for janmuller's simple-crop-image library, which has no published artifact: only the
 * constants this app uses, and the shortest activity behind them: it crops nothing and returns
 * RESULT_OK with the image path it was given, so the caller reads the image back unchanged. It
 * must be registered in the manifest.
 */
package eu.janmuller.android.simplecropimage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CropImage extends Activity {

    public static final String IMAGE_PATH = "image-path";
    /**
     * The scale and aspect extras go unread here, while the library shapes its crop box by them.
     */
    public static final String SCALE = "scale";
    public static final String ASPECT_X = "aspectX";
    public static final String ASPECT_Y = "aspectY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra(IMAGE_PATH, getIntent().getStringExtra(IMAGE_PATH));
        setResult(RESULT_OK, result);
        finish();
    }
}

/*
 * Checks that CropImageView draws its image onto a crop canvas for each shot, and that after a
 * layout at another size the shot uses a new canvas rather than the one built for the earlier
 * layout.
 */
package com.fentadex.ymm.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CropImageViewTest {

    @Test
    public void aShotAfterALayoutAtAnotherSizeIsDrawnOnACropCanvasBuiltForThatLayout() {
        Canvas screen = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        List<Canvas> cropCanvases = new ArrayList<>();
        CropImageView view = new CropImageView(RuntimeEnvironment.getApplication());
        // The drawable keeps every canvas it draws on other than the screen, so only crop canvases
        // are counted.
        view.setImageDrawable(new ColorDrawable(Color.RED) {
            @Override
            public void draw(Canvas canvas) {
                if (canvas != screen) {
                    cropCanvases.add(canvas);
                }
            }

            @Override
            public int getIntrinsicWidth() {
                return 2;
            }

            @Override
            public int getIntrinsicHeight() {
                return 2;
            }
        });
        // The crop stays 100 by 100 while the view goes from 200 to 400 square.
        view.setCropSize(100, 100);

        view.layout(0, 0, 200, 200);
        view.shotCrop();
        view.draw(screen);
        view.layout(0, 0, 400, 400);
        view.shotCrop();
        view.draw(screen);

        assertEquals(2, cropCanvases.size());
        // There is one canvas per shot, and the two are distinct objects.
        assertNotSame(cropCanvases.get(0), cropCanvases.get(1));
    }
}

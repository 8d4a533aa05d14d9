/** Stand-in for the map plug-in's API: renders the 3D junction view of a {@code MBAMapModelCross} into a bitmap. */
package com.solnorix.phantom.plugin.amap.service.interfaces.nav;

import android.graphics.Bitmap;

public interface IMBAMapModeCrossOverlay {
    void createModelCrossBitMap(byte[] picBuf, IMBOnCreateBitmapFinish callback);

    interface IMBOnCreateBitmapFinish {
        void onGenerateComplete(Bitmap bitmap, int length);
    }
}

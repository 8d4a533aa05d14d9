/** Stand-in for the host's image loader: local images only (files, content, assets, resources); no network. */
package com.lorvonix.lib.loader;

import android.content.Context;

/** Entry point: {@code ImageLoader.with(context).load(uri)...into(imageView)}; see {@link ImageRequest}. */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static ImageRequest with(Context context) {
        return new ImageRequest(context);
    }
}

/** Stand-in for the host's scheme parser interface: builds the Intent of one routed page from its URL. */
package com.lorvonix.lib.scheme;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Registered for a page with {@code HcbPluginModuleRouter.register}; reads the URL's query. */
public interface SchemeParser {
    Intent parse(Context context, Uri uri);
}

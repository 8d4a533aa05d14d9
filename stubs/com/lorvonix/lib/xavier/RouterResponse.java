/** Stand-in for the host router's (xavier) response: the Intent a URL resolved to (or a redirect), and starting it. */
package com.lorvonix.lib.xavier;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;

/**
 * What {@link XRouter#resolve} gives back. Filters set a redirect (the URL is then resolved again
 * from the start) or the answer; the page target sets the Intent. {@code start} and
 * {@code startForResult} start the resolved Intent; when nothing resolved the URL they start
 * nothing and return false.
 */
public class RouterResponse {
    private static final String TAG = "XRouter";

    private Uri uri;
    private Uri redirect;
    private Intent intent;

    public RouterResponse() {
    }

    RouterResponse(Uri uri) {
        this.uri = uri;
    }

    /** Sends the request to another URL instead; it is resolved again from its own module. */
    public void setRedirect(Uri redirect) {
        this.redirect = redirect;
    }

    public Uri getRedirect() {
        return redirect;
    }

    /** The answer: the Intent that the URL resolved to. */
    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    /** The resolved Intent, or null when nothing resolved the URL. */
    public Intent getIntent() {
        return intent;
    }

    void prepare(Uri next) {
        uri = next;
        redirect = null;
        intent = null;
    }

    /** Starts the resolved page; returns false when nothing resolved or nothing could start it. */
    public boolean start(Context context) {
        if (context == null || !resolved()) {
            return false;
        }
        Intent toStart = new Intent(intent);
        if (!(context instanceof Activity)) {
            toStart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(toStart);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            Log.w(TAG, "cannot start " + uri + ": " + e.getMessage());
            return false;
        }
    }

    /** Starts the resolved page for a result delivered to {@code activity} under {@code requestCode}. */
    public boolean startForResult(Activity activity, int requestCode) {
        if (activity == null || !resolved()) {
            return false;
        }
        try {
            activity.startActivityForResult(new Intent(intent), requestCode);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            Log.w(TAG, "cannot start " + uri + ": " + e.getMessage());
            return false;
        }
    }

    /** Starts the resolved page for a result delivered to {@code fragment} under {@code requestCode}. */
    public boolean startForResult(Fragment fragment, int requestCode) {
        if (fragment == null || !resolved()) {
            return false;
        }
        try {
            fragment.startActivityForResult(new Intent(intent), requestCode);
            return true;
        } catch (ActivityNotFoundException | SecurityException | IllegalStateException e) {
            Log.w(TAG, "cannot start " + uri + ": " + e.getMessage());
            return false;
        }
    }

    private boolean resolved() {
        if (intent == null) {
            Log.w(TAG, "no route for " + uri);
            return false;
        }
        return true;
    }
}

/** Stand-in for the host's experience (feedback) service, reached through ApiManager. */
package com.lorvonix.lib.experience.service;

import android.app.Activity;

/** Collects user feedback for a scene. */
public interface ExperienceService {

    /** Shows the feedback view for sceneName over activity; the callback hears the outcome. */
    void showExperienceView(Activity activity, String sceneName, OnExperienceResultCallback callback);
}

/** Stand-in for the host's experience (feedback) service: a feedback dialog whose outcome is reported. */
package com.lorvonix.lib.experience.service;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Default {@link ExperienceService}: an {@link AlertDialog} titled with the scene, with a text field
 * and the buttons "提交" and "取消". Submitting reports a {@link Result} with the next feedback task
 * id (numbered from 1 in this process; there is no feedback server) and the text; "取消", the back
 * key or a touch outside reports onCancel with task id 0. The callback is told exactly once.
 */
public class ExperienceServiceStandIn implements ExperienceService {

    private static final AtomicInteger TASK_SEQUENCE = new AtomicInteger();

    public ExperienceServiceStandIn() {
    }

    @Override
    public void showExperienceView(Activity activity, String sceneName, final OnExperienceResultCallback callback) {
        final EditText input = new EditText(activity);
        input.setHint("请输入您的意见");
        final boolean[] answered = new boolean[1];
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(sceneName)
                .setView(input)
                .setPositiveButton("提交", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (!answered[0]) {
                            answered[0] = true;
                            if (callback != null) {
                                callback.onSubmit(new Result(TASK_SEQUENCE.incrementAndGet(),
                                        input.getText().toString()));
                            }
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (!answered[0]) {
                    answered[0] = true;
                    if (callback != null) {
                        callback.onCancel(new Result(0, input.getText().toString()));
                    }
                }
            }
        });
        dialog.show();
    }
}

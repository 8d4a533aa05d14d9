/** Stand-in for the experience (feedback) library's result. */
package com.lorvonix.lib.experience.service;

/** What the experience view reports: the id of the feedback task (0 when none was made) and the text entered. */
public class Result {
    private final int taskId;
    private final String content;

    public Result(int taskId, String content) {
        this.taskId = taskId;
        this.content = content;
    }

    public int getTaskId() {
        return taskId;
    }

    public String getContent() {
        return content;
    }
}

/*
 * Pair of resume thresholds: minutes, and a distance that ResumeHelper multiplies by 1000.
 */
package com.solnorix.phantom.plugin.amap.resume.modle;

public class ResumeLimit {
    public int limitTime;
    public int limitDistance;

    public ResumeLimit(int limitTime, int limitDistance) {
        this.limitTime = limitTime;
        this.limitDistance = limitDistance;
    }
}

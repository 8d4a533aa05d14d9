/*
 * Plain data object with public fields. AdvertisementHelper reads a 0 startTime or endTime as
 * leaving that side of the time span open.
 */
package com.lorvonix.biz.advertisement;

/**
 * One advertisement: its picture URL, text, picture size, the link a click opens and the time span
 * (epoch milliseconds, 0 for open-ended) in which it may be shown.
 */
public class Advertisement {
    public String pictures;
    public String description;
    public int width;
    public int height;
    public String link;
    public long startTime;
    public long endTime;
}

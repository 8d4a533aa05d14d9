package com.lorvonix.biz.advertisement;

/**
 * Cache policy object that AdParams carries for the loader (instead of a cache policy number).
 */
public interface Cache {
}

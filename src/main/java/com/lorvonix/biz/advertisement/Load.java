package com.lorvonix.biz.advertisement;

/**
 * Load policy object that AdParams carries for the loader (instead of a load policy number).
 */
public interface Load {
}

package com.lorvonix.biz.advertisement;

/**
 * Filter of loaded advertisements that AdParams carries for the loader.
 */
public interface IAdDataFilter {
}

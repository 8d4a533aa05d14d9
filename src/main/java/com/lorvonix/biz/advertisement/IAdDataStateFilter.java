/*
 * Receives the loaded list before it is shown; returning false lets the advertisements be shown.
 */
package com.lorvonix.biz.advertisement;

import java.util.List;

/**
 * Looks at the advertisements first; true keeps them from being shown.
 */
public interface IAdDataStateFilter {
    boolean filter(List<Advertisement> advertisements);
}

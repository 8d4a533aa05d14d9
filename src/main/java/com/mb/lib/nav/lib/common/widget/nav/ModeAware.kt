/*
 * Declares the single callback through which a navigation view receives each change of the view
 * mode.
 */
package com.mb.lib.nav.lib.common.widget.nav

/**
 * A navigation view told of the view mode (3 is night). Every ThemeChangeListener is one and takes
 * the mode through setThemeMode.
 */
interface ModeAware {
    fun onModeChanged(mode: Int)
}

/*
 * Forwards every `ModeAware` mode change to `setThemeMode`.
 */
package com.mb.lib.nav.lib.common.widget.nav

interface ThemeChangeListener : ModeAware {
    fun setThemeMode(themeMode: Int)

    override fun onModeChanged(mode: Int) = setThemeMode(mode)
}

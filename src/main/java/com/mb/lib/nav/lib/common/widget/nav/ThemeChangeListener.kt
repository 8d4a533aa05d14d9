package com.mb.lib.nav.lib.common.widget.nav

/**
 * NavFuncBtnView treats mode 3 as night and every other value as day.
 */
interface ThemeChangeListener {
    fun setThemeMode(themeMode: Int)
}

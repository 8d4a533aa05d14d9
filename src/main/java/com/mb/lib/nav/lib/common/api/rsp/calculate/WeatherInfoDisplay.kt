/*
 * Formats current weather and temperature into one line, and a null field prints as the text null.
 */
package com.mb.lib.nav.lib.common.api.rsp.calculate

/**
 * WeatherInfoByCityIdContent 的展示文案。
 */
fun WeatherInfoByCityIdContent.getDisplayText(): String {
    return "现在$weather $temperature℃"
}

/*
 * Navigation settings: voice broadcast control and car type, both defaulting to 0.
 */
package com.mb.lib.shortdistance.nav.bean

data class NavConfigureInfoModel(
    /**
     * 导航播报配置
     */
    var navVoiceControl: Int =0,
    var navCarType: Int = 0

)

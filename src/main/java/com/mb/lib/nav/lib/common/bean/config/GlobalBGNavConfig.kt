/*
 * Plain settings holder for page-source lists used when navigating back, plus the global draggable
 * control's starting position.
 */
package com.mb.lib.nav.lib.common.bean.config

data class GlobalBGNavConfig(
    var backToOrderSource: MutableList<String>? = null, //回到订单页
    var backToCargoSource: MutableList<String>? = null,//准备返回货源大厅的页面
    var orginalX: Float = 0f,//全局拖拽控件初始x轴位置
    var orginalY: Float = 0.775f//全局拖拽控件初始y轴位置 必须拖拽初始为比率 [0-1]
)

/*
 * Base class for calculate-page fragments that receive untyped data and a callback through the
 * empty CalculateCallback marker.
 */
package com.mb.lib.nav.lib.common.widget.calculate

import com.mb.lib.nav.lib.common.frame.base.BaseFragment

/**
 * 计算页面fragment基类
 */
abstract class BaseCalculateFragment : BaseFragment() {

    interface CalculateCallback

    abstract fun setData(data: Any?)

    abstract fun setCallback(callback: CalculateCallback?)
}

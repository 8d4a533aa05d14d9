/*
 * Shows why a route calculation failed and whether a retry is offered. newInstance stores the
 * caller's data as JSON under "extra_data". initData parses that JSON back into FailureData with
 * Gson and passes it to setData. setData maps the result's errorCode to a hint, led by an icon,
 * and decides whether the retry button shows. Retry clicks reach the host only when the callback
 * it supplies implements RetryCallback.
 */
package com.mb.lib.nav.biz.calculate.ui

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import androidx.fragment.app.FragmentFactory
import com.google.gson.Gson
import com.mb.lib.nav.biz.R
import com.mb.lib.nav.lib.base.span.IconSpan
import com.mb.lib.nav.lib.base.track.NavTracker
import com.mb.lib.nav.lib.base.util.ResUtils
import com.mb.lib.nav.lib.base.util.ext.setVisibleOrInvisible
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2 as JsonUtils2
import com.mb.lib.nav.lib.common.widget.calculate.BaseCalculateFragment
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapCalcRouteResult
import kotlinx.android.synthetic.main.nav_fragment_calculate_failure.*

/**
 * 路线规划失败
 */
class CalculateFailureFragment : BaseCalculateFragment() {

    // The result defaults to null, and a null result makes setData return without touching any
    // view.
    data class FailureData(val result: MBAMapCalcRouteResult? = null)

    interface RetryCallback : BaseCalculateFragment.CalculateCallback {
        fun retryClick()
    }

    // Holds the host only if it implements RetryCallback; any other callback is stored as null.
    private var callback: RetryCallback? = null

    override fun getLayout(): Int {
        return R.layout.nav_fragment_calculate_failure
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Each click is tracked before it is forwarded, and it is forwarded only when a
        // RetryCallback was set.
        tv_retry.setOnClickListener {
            NavTracker.trackEvent("pv__calculate_fail_retry", "retryClick")
            callback?.retryClick()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing or non-String argument gives null here, and so does JSON that fails to parse
        // below. Both fall back to an empty FailureData, so the views keep their layout defaults.
        val extra = arguments?.get("extra_data") as? String
        val data = extra?.let {
            try {
                Gson().fromJson(it, FailureData::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } ?: FailureData()
        setData(data)
    }

    override fun setCallback(callback: BaseCalculateFragment.CalculateCallback?) {
        // A CalculateCallback that lacks retryClick becomes null here, so retry clicks reach no
        // host.
        this.callback = callback as? RetryCallback
    }

    override fun setData(data: Any?) {
        if (data is FailureData) {
            // With no result, the retry button keeps whatever visibility it already had.
            val result = data.result ?: return
            // Retry is hidden first (setVisibleOrInvisible takes the visible flag); codes 2, 23 and unknown codes then show it again.
            tv_retry?.apply {
                setVisibleOrInvisible(false)
            }

            // Codes 3, 4, 6, 10, 11, 12, 21, 25 and 26 leave retry hidden. Any unlisted code, for
            // example 99, gets the same text as code 4, but with retry visible.
            when (result.errorCode) {
                2 -> {//网络异常
                    tv_hint?.text =
                        buildMessage("请检查网络是否通畅，稍候再试")
                    tv_retry?.apply {
                        setVisibleOrInvisible(true)
                    }
                }
                3 -> {
                    tv_hint?.text =
                        buildMessage("请检查起点地址输入是否正确")
                }
                4 -> {
                    tv_hint?.text =
                        buildMessage("系统请求失败，请稍后再试")
                }
                6 -> {
                    tv_hint?.text =
                        buildMessage("请检查终点地址输入是否正确")
                }
                21 -> {
                    tv_hint?.text =
                        buildMessage("请检查途径点地址输入是否正确")
                }
                23 -> {//操作过于频繁
                    tv_hint?.text =
                        buildMessage("操作过于频繁，请稍后再试")
                    tv_retry?.apply {
                        setVisibleOrInvisible(true)
                    }
                }
                25, 26 -> {
                    tv_hint?.text =
                        buildMessage("请检查起终点地址是否输入正确")
                }
                10 -> {// 起点不能通向其他点
                    tv_hint?.text =
                        buildMessage("没有找到通向起点的道路，请重新输入起点地址")
                }
                11 -> {// 终点不能通向其他路口
                    tv_hint?.text =
                        buildMessage("没有找到通向终点的道路，请重新输入终点地址")
                }
                12 -> {//  途径点问题
                    tv_hint?.text =
                        buildMessage("没有找到通向途径点的道路，请重新输入途径点地址")
                }
                else -> {
                    tv_retry?.apply {
                        setVisibleOrInvisible(true)
                    }
                    tv_hint?.text =
                        buildMessage("系统请求失败，请稍后再试")
                }
            }
            // Runs only when result is non-null and records the raw code, for example "23".
            NavTracker.trackEvent("pv__calculate_fail_reason", result.errorCode.toString())
        }
    }

    private fun buildMessage(message: String): CharSequence {
        val drawable = ResUtils.getDrawable(R.drawable.nav_nav_calc_failure_ic)
        return if (drawable != null) {
            // The leading "#" is a placeholder that the icon span covers, at index 0 to 1. The two
            // spaces that follow separate the icon from the text.
            val formatMsg = "#  $message"
            val span = SpannableString(formatMsg)
            // A drawable whose bounds were never set has an empty rectangle. Bounds are therefore
            // fixed at its minimum size before it is wrapped in the span.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            span.setSpan(IconSpan(drawable), 0, 1, 1)
            span
        } else {
            // With no drawable, the plain message is returned without the placeholder.
            message
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context, data: Any?): CalculateFailureFragment {
            val bundle = Bundle()
            // The data is written as JSON and later read back as FailureData. Data without a
            // result field therefore ends up with a null result.
            bundle.putString("extra_data", JsonUtils2.toJson(data))
            val className = CalculateFailureFragment::class.java.name
            val fragment = FragmentFactory.loadFragmentClass(context.classLoader, className)
                .getConstructor()
                .newInstance()
            // The bundle's class loader is set to the one that loaded the fragment, so it
            // unmarshals with the same loader that created the fragment.
            bundle.classLoader = fragment.javaClass.classLoader
            fragment.arguments = bundle
            return fragment as CalculateFailureFragment
        }
    }

}

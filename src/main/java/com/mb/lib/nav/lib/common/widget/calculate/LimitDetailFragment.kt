/*
 * Shows one restriction item in a WidthHeightDetailWidget and reports the widget's dismissal as
 * closeCallback on a LimitDetailCallback. newInstance stores the data as JSON under "extra_data".
 * initData parses it with Gson into LimitInfoData and passes it to setData, which hands the item
 * to the widget. A missing or malformed argument ends in an empty LimitInfoData, which leaves the
 * widget untouched.
 */
package com.mb.lib.nav.lib.common.widget.calculate

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentFactory
import com.google.gson.Gson
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2 as JsonUtils2
import com.mb.lib.nav.lib.common.R
import com.mb.lib.nav.lib.common.api.rsp.LimitInfoModel
import com.mb.lib.nav.lib.common.widget.comm.WidthHeightDetailWidget

/**
 * 限行面板
 */
class LimitDetailFragment : BaseCalculateFragment() {

    /**
     * Null when no LimitDetailCallback was given, in which case a dismissal reaches no one.
     */
    private var callback: LimitDetailCallback? = null

    override fun getLayout(): Int {
        return R.layout.nav_comm_calculate_frag_limit_width_height
    }

    override fun initView(savedInstanceState: Bundle?) {
        view!!.findViewById<WidthHeightDetailWidget>(R.id.limit_width_height_widget)
            .setmFromPage("navigation_guihua")
        // closeCallback carries no data; the callback field is read at dismissal time, not when
        // the listener is set.
        view!!.findViewById<WidthHeightDetailWidget>(R.id.limit_width_height_widget)
            .setListener(object : WidthHeightDetailWidget.DismissListener{
                override fun onDismiss() {
                    callback?.closeCallback()
                }
            })
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The key must match the one newInstance writes; a missing or non-String value gives null
        // here.
        val string = arguments?.get("extra_data") as? String
        var data: LimitInfoData? = null
        try {
            // A parse failure is only printed, and data stays null.
            data = Gson().fromJson(string, LimitInfoData::class.java)
        }catch (e: Exception) {
            e.printStackTrace()
        }


        if (data != null) {
            setData(data)
        } else {
            setData(LimitInfoData())
        }
    }

    override fun setCallback(calculateCallback: CalculateCallback?) {
        // Any CalculateCallback that is not a LimitDetailCallback becomes null rather than
        // throwing.
        this.callback = calculateCallback as? LimitDetailCallback
    }

    override fun setData(data: Any?) {
        // Input of any other type, or null, is ignored without error.
        if (data is LimitInfoData) {
            val info = data.info
            if(info != null) {
                // Returns null if the view does not exist yet or has been destroyed, and the item
                // is then dropped.
                val limitInfoView = view?.findViewById<WidthHeightDetailWidget>(R.id.limit_width_height_widget)
                //设置信息
                limitInfoView?.setLimitItem(info)
            }

        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * 限行
         */
        @JvmStatic
        fun newInstance(context: Context, data: Any?): LimitDetailFragment {
            val args = Bundle()
            args.putString("extra_data", JsonUtils2.toJson(data))
            val fragment =
                FragmentFactory.loadFragmentClass(
                    context.classLoader,
                    LimitDetailFragment::class.java.name
                )
                    .getConstructor().newInstance() as LimitDetailFragment
            // Makes the Bundle load classes through the fragment's own class loader.
            args.classLoader = fragment.javaClass.classLoader
            fragment.arguments = args
            return fragment
        }
    }

    data class LimitInfoData(
        var info: LimitInfoModel.LimitItem? = null
    )

    interface LimitDetailCallback : CalculateCallback {
        fun closeCallback()
    }
}

/*
 * Shows one gas station in an AddGasPointView and passes that view's close, add-point, go-there
 * and root-click events to a GasInfoCallback, each with the GasInfoBean the view supplies.
 * newInstance turns the data into JSON under "extra_data". initData reads it back with Gson into
 * GasInfoData and passes it to setData, which hands its info to the view. Listeners read the
 * callback field when an event fires, so setCallback may come before or after initView.
 */
package com.mb.lib.nav.lib.common.widget.calculate

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentFactory
import com.google.gson.Gson
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2 as JsonUtils2
import com.mb.lib.nav.lib.common.R
import com.mb.lib.nav.lib.common.bean.GasInfoBean
import com.mb.lib.nav.lib.common.widget.nav.AddGasPointView

/**
 * 加油站点 ———— 与AddGasPointView一致
 */
class GasInfoFragment : BaseCalculateFragment() {

    /**
     * Null when setCallback got null or a callback of another type; events are then dropped.
     */
    private var callback: GasInfoCallback? = null

    override fun getLayout(): Int {
        return R.layout.nav_comm_calculate_frag_gas_info
    }

    override fun initView(savedInstanceState: Bundle?) {
        view!!.findViewById<AddGasPointView>(R.id.gas_info_view)
            .closeCallback = {
                callback?.onCloseCallback(it)
            }
        view!!.findViewById<AddGasPointView>(R.id.gas_info_view)
            .addPointCallback = {
                callback?.onAddPointCallback(it)
            }
        view!!.findViewById<AddGasPointView>(R.id.gas_info_view)
            .gotoThereCallback = {
                callback?.onGotoThereCallback(it)
            }
        view!!.findViewById<AddGasPointView>(R.id.gas_info_view)
            .rootClickCallback = {
                callback?.onRootClickCallback(it)
            }
    }

    override fun initData(savedInstanceState: Bundle?) {
        val string = arguments?.get("extra_data") as? String
        var data: GasInfoData? = null
        try {
            // Gson returns null for a null string and throws on malformed JSON; both cases fall
            // through to the empty-data branch.
            data = Gson().fromJson(string, GasInfoData::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }


        if (data != null) {
            setData(data)
        } else {
            // An empty GasInfoData has null info, so setData leaves the view as it is.
            setData(GasInfoData())
        }

    }

    override fun setCallback(calculateCallback: CalculateCallback?) {
        // The as? cast turns a CalculateCallback that is not a GasInfoCallback into null instead
        // of throwing.
        this.callback = calculateCallback as? GasInfoCallback
    }

    override fun setData(data: Any?) {
        if (data !is GasInfoData) {
            return
        }
        val info = data.info
        if(info != null) {
            // view is null before the view is created or after it is destroyed; the data is then
            // dropped, not kept for later.
            val gasInfoView = view?.findViewById<AddGasPointView>(R.id.gas_info_view)
            //设置信息
            gasInfoView?.setData(info)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context, data: Any?): GasInfoFragment {
            val args = Bundle()
            args.putString("extra_data", JsonUtils2.toJson(data))
            // The fragment is built through its no-argument constructor, so that constructor must
            // stay, and data reaches it only through arguments.
            val fragment =
                FragmentFactory.loadFragmentClass(
                    context.classLoader,
                    GasInfoFragment::class.java.name
                )
                    .getConstructor().newInstance() as GasInfoFragment
            // The Bundle then loads classes through the same class loader that loaded the
            // fragment.
            args.classLoader = fragment.javaClass.classLoader
            fragment.arguments = args
            return fragment
        }
    }


    data class GasInfoData(
        var info: GasInfoBean? = null
    )

    interface GasInfoCallback : CalculateCallback {
        fun onCloseCallback(info: GasInfoBean?)
        fun onAddPointCallback(info: GasInfoBean?)
        fun onGotoThereCallback(info: GasInfoBean?)
        fun onRootClickCallback(info: GasInfoBean?)
    }
}

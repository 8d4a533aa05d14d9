/*
 * Shows a list of EpidemicInfo items in a RecyclerView, with a close button, as one of the
 * BaseCalculateFragment screens. newInstance writes the data as JSON into the "extra_data"
 * argument, and initData parses it back into EpidemicHintData. setData then picks a layout by item
 * count and fills the adapter. Item clicks and the close button are forwarded to the callback,
 * which is kept only when it implements EpidemicCallback.
 */
package com.mb.lib.nav.lib.common.widget.calculate

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2 as JsonUtils2
import com.mb.lib.nav.lib.common.R
import com.mb.lib.nav.lib.common.adapter.EpidemicInfoAdapter
import com.mb.lib.nav.lib.common.api.rsp.calculate.EpidemicInfo

/**
 * 疫情提示
 */
class EpidemicHintFragment : BaseCalculateFragment() {

    /**
     * 疫情提示数据
     */
    data class EpidemicHintData(
        var info: List<EpidemicInfo>? = null
    )

    /**
     * setCallback keeps a callback only if it implements this interface, so a plain
     * CalculateCallback gets no close or item events.
     */
    interface EpidemicCallback : BaseCalculateFragment.CalculateCallback {
        fun onClose()
        fun onItemClick(info: EpidemicInfo)
    }

    val adapter by lazy { EpidemicInfoAdapter() }
    private var callback: EpidemicCallback? = null


    override fun getLayout() = R.layout.nav_comm_frag_epidemic_hint

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<RecyclerView>(R.id.epidemic_recyclerview).apply {
            // Starts as a 3-column grid; setData may swap this layout manager once data arrives.
            layoutManager= GridLayoutManager(this@EpidemicHintFragment.context, 3)
        }
        requireView().findViewById<RecyclerView>(R.id.epidemic_recyclerview).apply { adapter=this@EpidemicHintFragment.adapter }
        requireView().findViewById<ImageView>(R.id.epidemic_close).apply {
            setOnClickListener {
                callback?.onClose()
            }
        }
        // The item is cast safely, so a row that is not an EpidemicInfo produces no callback.
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                (adapter.getItem(position) as? EpidemicInfo)?.let {
                    callback?.onItemClick(it)
                }
            }
        })
    }

    /**
     * The run block runs when the argument is missing, when Gson throws, or when it returns null
     * for a "null" JSON string. In each of these cases the data?.let chain yields null. The empty
     * EpidemicHintData passed there has null info, so setData leaves the list unchanged.
     */
    override fun initData(savedInstanceState: Bundle?) {
        (arguments?.get("extra_data") as? String)?.let { json ->
            var data:EpidemicHintData? = null
            try {
                data =  Gson().fromJson(json, EpidemicHintData::class.java)
            }catch (e:Exception){
                e.printStackTrace()
            }
            data?.let { setData(it) }
        }?:run {
            setData(EpidemicHintData())
        }
    }

    override fun setCallback(callback: BaseCalculateFragment.CalculateCallback?) {
        this.callback = callback as? EpidemicCallback
    }


    override fun setData(data: Any?) {
        // Only EpidemicHintData is handled. Other types, null info and an empty list all return
        // without touching the adapter, so any earlier list stays.
        when {
            data is EpidemicHintData -> {
                data.info?.let { info ->
                    if (info.isEmpty()) return
                    // The view may not exist yet, so the list is only laid out when it does
                    if(info.size > 3){
                        // More than 3 items use a 3-column grid; for example, 5 items lay out as
                        // rows of 3 and 2.
                        view?.findViewById<RecyclerView>(R.id.epidemic_recyclerview)?.apply {
                            layoutManager = GridLayoutManager(this@EpidemicHintFragment.context, 3)
                        }
                    }else{
                        view?.findViewById<RecyclerView>(R.id.epidemic_recyclerview)?.apply {
                            // For 1 to 3 items, a single horizontal row is used with horizontal
                            // scrolling turned off.
                            layoutManager = object : LinearLayoutManager(this@EpidemicHintFragment.context){
                                override fun canScrollHorizontally(): Boolean {
                                    return false
                                }
                            }.apply {
                                orientation = LinearLayoutManager.HORIZONTAL
                            }
                        }
                    }
                    // The adapter is filled even when the view is null, because it is created
                    // lazily and does not depend on the view.
                    adapter.setList(info)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context, data: Any?): EpidemicHintFragment {
            val args = Bundle()
            // This JSON is later read by Gson as EpidemicHintData, so data must serialize with an
            // "info" list field.
            args.putString("extra_data", JsonUtils2.toJson(data))
            val fragment = FragmentFactory.loadFragmentClass(context.classLoader,EpidemicHintFragment::class.java.name).getConstructor().newInstance() as EpidemicHintFragment
            // Setting this class loader lets the bundle unparcel with the fragment's class loader.
            args.classLoader = fragment.javaClass.classLoader
            fragment.arguments = args
            return fragment
        }
    }
}

/*
 * Binds each daily weather entry into a list row with a day label, the daytime weather text, a
 * temperature range and an icon. The row at adapter position 0 gets a fixed label instead of the
 * entry's date.
 */
package com.mb.lib.nav.lib.common.widget.nav

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.lib.nav.lib.common.R
import com.mb.lib.nav.lib.common.api.rsp.calculate.WeatherInfoByCityIdBean
import com.mb.lib.nav.lib.common.util.weather.WeatherIconUtil

/**
 * 天气列表适配器
 */
class WeatherInfoAdapter(layoutResId: Int) : BaseQuickAdapter<WeatherInfoByCityIdBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, weatherInfoByCityIdBean: WeatherInfoByCityIdBean) {
        // Only the first row is labelled as today; every later row shows the entry's date string
        // as given.
        if (holder.adapterPosition == 0) {
            holder.getView<TextView>(R.id.tv_time).setText("今天")
        } else {
            holder.getView<TextView>(R.id.tv_time).setText(weatherInfoByCityIdBean.date)
        }
        holder.getView<TextView>(R.id.tv_weather)
                .setText(weatherInfoByCityIdBean.dayWeather)
        holder.getView<TextView>(R.id.tv_temperature)
                .setText(weatherInfoByCityIdBean.nightTemp.toString() + "~" + weatherInfoByCityIdBean.dayTemp.toString() + "℃")

        // WeatherIconUtil picks the icon from the day weather type; a null type falls back to the
        // cloudy drawable.
        holder.getView<ImageView>(R.id.iv_weather).setBackgroundResource(
                weatherInfoByCityIdBean.dayWeatherType?.let {
                    WeatherIconUtil.getWeatherIcon(it)
                } ?: R.drawable.nav_comm_weather_cloudy)
    }
}

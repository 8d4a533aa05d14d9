/*
 * Shows exactly one of four load-more footer views, chosen by the list's current load status.
 * Subclasses supply the footer's root view and look up its four state views from a view holder.
 * updateLoadMoreViews then shows the view that matches the status and hides the other three.
 * Because each branch sets all four views, the result does not depend on what the previous status
 * left visible.
 */
package com.mb.lib.shortdistance.widget.recyleviewadapterhelper.loadmore

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Subclasses must return four distinct views from the getters, or a later visibility call in the
 * same branch overrides an earlier one.
 */
abstract class LoadMoreViewHelper {

    /**
     * Builds the footer's root view under the given parent, which the four getters later look up
     * through the holder.
     */
    abstract fun createLoadingView(parent: ViewGroup): View

    abstract fun getLoadingView(holder: BaseViewHolder): View
    abstract fun getLoadCompleteView(holder: BaseViewHolder): View
    abstract fun getLoadEndView(holder: BaseViewHolder): View
    abstract fun getLoadFailView(holder: BaseViewHolder): View

    /**
     * Handling and binding loading load status callback, user can customize view display
     */
    open fun updateLoadMoreViews(
        holder: BaseViewHolder,
        position: Int,
        loadMoreStatus: LoadMoreStatus
    ) {
        // For example, Fail makes the fail view VISIBLE and sets the loading, complete and end
        // views to GONE. Any status without a branch leaves visibility unchanged.
        when (loadMoreStatus) {
            LoadMoreStatus.Complete -> {
                this.setViewVisible(getLoadingView(holder), false)
                this.setViewVisible(getLoadCompleteView(holder), true)
                this.setViewVisible(getLoadFailView(holder), false)
                this.setViewVisible(getLoadEndView(holder), false)
            }
            LoadMoreStatus.Loading -> {
                this.setViewVisible(getLoadingView(holder), true)
                this.setViewVisible(getLoadCompleteView(holder), false)
                this.setViewVisible(getLoadFailView(holder), false)
                this.setViewVisible(getLoadEndView(holder), false)
            }
            LoadMoreStatus.Fail -> {
                this.setViewVisible(getLoadingView(holder), false)
                this.setViewVisible(getLoadCompleteView(holder), false)
                this.setViewVisible(getLoadFailView(holder), true)
                this.setViewVisible(getLoadEndView(holder), false)
            }
            LoadMoreStatus.End -> {
                this.setViewVisible(getLoadingView(holder), false)
                this.setViewVisible(getLoadCompleteView(holder), false)
                this.setViewVisible(getLoadFailView(holder), false)
                this.setViewVisible(getLoadEndView(holder), true)
            }
            else->{

            }

        }
    }

    /**
     * GONE rather than INVISIBLE, so hidden state views take no space in the footer layout.
     */
    private fun setViewVisible(view: View,isVisible:Boolean){
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

}

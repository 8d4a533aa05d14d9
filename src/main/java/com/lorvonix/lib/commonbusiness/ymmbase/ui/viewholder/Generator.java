/*
 * The inflater variant builds a fresh view inside parent. The View variant wraps a recycled
 * convertView without inflating.
 */
package com.lorvonix.lib.commonbusiness.ymmbase.ui.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Makes holders of one kind of view: a new view, or one around a view it made before.
 */
public interface Generator<VH extends ViewHolder> {

    VH generate(LayoutInflater inflater, ViewGroup parent);

    VH generate(View convertView);
}

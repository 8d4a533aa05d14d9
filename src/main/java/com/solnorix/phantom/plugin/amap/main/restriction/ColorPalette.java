/*
 * Resolves six color resource IDs into packed ARGB ints once, at construction, through
 * ContextCompat and the given Context, so drawing code reads finished colors from public fields
 * and needs no Context of its own.
 */
package com.solnorix.phantom.plugin.amap.main.restriction;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.tencent.matrix.trace.core.AppMethodBeat;

public class ColorPalette {

  public int textColor;

  public int highlightColor;

  public int accentColor;

  public int shadowColor;

  public int fillColor;

  public int strokeColor;

  /**
   * Parameters run fill, stroke, text, highlight, accent, shadow, which is not the order the
   * fields are declared in, so callers must follow the parameter order.
   */
  public ColorPalette(Context context,
      @ColorRes int fillColor,
      @ColorRes int strokeColor,
      @ColorRes int textColor,
      @ColorRes int highlightColor,
      @ColorRes int accentColor,
      @ColorRes int shadowColor) {
    AppMethodBeat.i(519197);
    this.fillColor = ContextCompat.getColor(context, fillColor);
    this.strokeColor = ContextCompat.getColor(context, strokeColor);
    this.textColor = ContextCompat.getColor(context, textColor);
    this.highlightColor = ContextCompat.getColor(context, highlightColor);
    this.accentColor = ContextCompat.getColor(context, accentColor);
    this.shadowColor = ContextCompat.getColor(context, shadowColor);
    AppMethodBeat.o(519197);
  }

}

/*
 * Shows a one-line filter summary built from a keyword and a match count, plus a reset control
 * whose click handler the caller supplies. showResult stores the keyword, makes the block visible
 * and rebuilds the styled text. setFilterCount reuses the stored keyword, so it expects showResult
 * to have run first to set that keyword.
 */
package com.fentadex.logistics.common.uis.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.amh.lib.base.res.R;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.lorvonix.lib.commonbusiness.ymmbase.util.SpannableStringUtil;

public class FilterListResultBlock extends RelativeLayout {

    private TextView resultView;
    private TextView resetView;
    /**
     * Last keyword passed to showResult, kept so setFilterCount can redraw the text with only a
     * new count.
     */
    private String keyword;

    public FilterListResultBlock(Context context, AttributeSet attrs) {
        super(context, attrs);

        AppMethodBeat.i(503956);
        inflate(getContext(), R.layout.block_filter_list_result, this);

        // Both text views come from the inflated block_filter_list_result layout, so the inflate
        // call above must run first or findViewById returns null.
        resultView = findViewById(R.id.tv_filter_result);
        resetView = findViewById(R.id.tv_filter_reset);
        AppMethodBeat.o(503956);
    }

    public void showResult(String keyword, int filterCount) {
        AppMethodBeat.i(503957);
        this.keyword = keyword;
        setVisibility(VISIBLE);
        SpannableStringUtil.Builder builder = new SpannableStringUtil.Builder();
        // Three segments: the fixed prefix and the count suffix use text_999999, and the keyword
        // between them uses text_666666; each colour call follows the segment appended before it.
        // For example, count 3 gives the prefix, then the keyword, then "结果为3条".
        builder.append("找到")
                .setFontSize(14, true)
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.text_999999))
                .append(keyword)
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.text_666666))
                .append("结果为" + filterCount + "条")
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.text_999999));

        resultView.setText(builder.create());
        AppMethodBeat.o(503957);
    }

    public void setFilterCount(int filterCount) {
        AppMethodBeat.i(503958);
        // Redraws through showResult with the stored keyword, which also sets the block to VISIBLE
        // again.
        showResult(keyword, filterCount);
        AppMethodBeat.o(503958);
    }

    public void setResetListener(OnClickListener listener) {
        AppMethodBeat.i(503959);
        resetView.setOnClickListener(listener);
        AppMethodBeat.o(503959);
    }
}

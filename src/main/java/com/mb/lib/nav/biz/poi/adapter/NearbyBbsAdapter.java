/*
 * Renders each forum item as a card. The card has a title line built from the asker's name, car
 * card and creation time, then the question text. A reply line follows, with its author prefix in
 * grey and its content in dark grey. A "more" control appears only when there is more than one
 * reply. The divider is hidden under the last row of the list.
 */
package com.mb.lib.nav.biz.poi.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mb.lib.nav.biz.R;
import com.solnorix.phantom.plugin.amap.poidetail.beans.NearbyBbsInfoBean;
import com.solnorix.utils.display.DensityUtils;

import java.util.Objects;

public class NearbyBbsAdapter extends BaseQuickAdapter<NearbyBbsInfoBean, BaseViewHolder> {

    public NearbyBbsAdapter() {
        super(R.layout.nav_poi_detail_item_bbs_info);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, NearbyBbsInfoBean item) {

        // The three values are joined with single spaces by string concatenation, so a null getter
        // result appears as the text "null".
        viewHolder.setText(
                R.id.talk_title_info, item.getQuestionUserName() + " " +
                        item.getQuestionCarCard() + " " +
                        item.getQuestionCreateTime()
        );

        viewHolder.setText(R.id.talk_question, item.getQuestionContent());

        String replyCarCard = item.getReplyUserCarCard(),
                userNamePart = item.getReplyUserName(),
                contentPart = item.getReplyContent();
        // A leading space is added only when the car card is non-empty, so "user" plus card "A1"
        // becomes "user A1: " while an empty card gives "user: ".
        String replyUserCard = TextUtils.isEmpty(replyCarCard) ? replyCarCard : " " + replyCarCard;

        String userNamePartText = userNamePart + replyUserCard + ": ";
        // The concatenated prefix always ends with ": " and so is never empty; in practice the
        // reply row is removed only when the reply content is empty or null.
        if (TextUtils.isEmpty(userNamePartText) || TextUtils.isEmpty(contentPart)) {
            viewHolder.setGone(R.id.talk_reply, true);
        } else {
            viewHolder.setVisible(R.id.talk_reply, true);
            SpannableString spanStr = buildReplySpan(userNamePartText, contentPart);
            viewHolder.setText(R.id.talk_reply, spanStr);
        }

        // requireNonNull throws NullPointerException for a null reply count; together the two
        // calls show the control for counts of 2 or more and remove it from layout for 1 or fewer.
        viewHolder.setVisible(R.id.click_more, Objects.requireNonNull(item.getReplyCount()) > 1);
        viewHolder.setGone(R.id.click_more, Objects.requireNonNull(item.getReplyCount()) <= 1);

        // Comparing the bound position with the current item count hides the divider on the final
        // row only.
        if (viewHolder.getAdapterPosition() == getItemCount() - 1) {
            viewHolder.setGone(R.id.divide_line, true);
        } else {
            viewHolder.setVisible(R.id.divide_line, true);
        }
    }

    /**
     * Two 12dp spans split the text at the prefix length, grey before and darker after; for "user:
     * " plus "hi" the grey span covers [0,6) and the dark span covers [6,8).
     */
    private SpannableString buildReplySpan(String userNamePartText, String content) {
        SpannableString spanStr = new SpannableString(userNamePartText + content);
        spanStr.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, DensityUtils.dip2px(getContext(), 12), ColorStateList.valueOf(Color.parseColor("#999999")), null),
                0, getPrefixLength(userNamePartText), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spanStr.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, DensityUtils.dip2px(getContext(), 12), ColorStateList.valueOf(Color.parseColor("#333333")), null),
                getPrefixLength(userNamePartText), spanStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spanStr;
    }

    /**
     * An empty or null prefix yields 0, so the grey span is empty and the whole text takes the
     * darker style.
     */
    private int getPrefixLength(String userNamePartText) {
        return TextUtils.isEmpty(userNamePartText) ? 0 : userNamePartText.length();
    }
}

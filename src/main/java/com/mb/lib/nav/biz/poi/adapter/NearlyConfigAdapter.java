/*
 * Renders each configuration entry as a row holding its description text, an icon loaded from the
 * entry's image field, and an optional badge. The icon shows a stub drawable while loading and
 * again if loading fails. The badge is shown only when its text is non-empty.
 */
package com.mb.lib.nav.biz.poi.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mb.lib.nav.biz.R;
import com.mb.lib.nav.lib.common.bean.NearlyConfigEntity;
import com.lorvonix.lib.loader.ImageLoader;
import com.lorvonix.lib.loader.ImageRequest;

public class NearlyConfigAdapter extends BaseQuickAdapter<NearlyConfigEntity, BaseViewHolder> {

  public NearlyConfigAdapter() {
    super(R.layout.nav_poi_detai_item_config);
  }

  @Override
  protected void convert(BaseViewHolder holder, final NearlyConfigEntity item) {
    holder.setText(R.id.tv_func_name, item.desc);
    ImageView ivFunc = holder.findView(R.id.iv_func_icon);
    // Loading is skipped when the row layout has no icon view or the view has no context, leaving
    // the icon untouched.
    if (ivFunc != null && ivFunc.getContext() != null) {
      ImageLoader.with(ivFunc.getContext())
              .load(item.poiDetailImage)
              .diskCacheStrategy(ImageRequest.DiskCacheStrategy.RESULT)
              .placeHolder(R.drawable.nav_icon_nearly_config_stub)
              .errorPlaceHolder(R.drawable.nav_icon_nearly_config_stub)
              .into(ivFunc);
    }

    // When the badge is empty the view is hidden but its previous text is not cleared, because the
    // text is set only in the non-empty branch.
    holder.setVisible(R.id.iv_func_discount, !TextUtils.isEmpty(item.badge));
    if (!TextUtils.isEmpty(item.badge)) {
      holder.setText(R.id.iv_func_discount, item.badge);
    }
  }
}

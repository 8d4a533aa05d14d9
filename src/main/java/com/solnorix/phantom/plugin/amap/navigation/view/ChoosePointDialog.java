/*
 * Dialog that lists address points and reports the user's choice through ChoosePointListener; it
 * does not act on the choice itself. The constructor splits the input into two lists: the
 * displayed list loadItems and the full list selectedItems. It also records in indexMap where each
 * displayed entry sits in the full list, and updateItem uses that map to keep both lists in step.
 * onCreate sizes the window and calls initViews, which builds the RecyclerView, its adapter and
 * the heading text, so updateItem needs onCreate to have run first. Taps, confirm and skip go to
 * the listener, and show and dismiss only act while the hosting activity is alive.
 */
package com.solnorix.phantom.plugin.amap.navigation.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mb.lib.nav.lib.common.tracking.DialogTracker;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.base.ActivationUtils;
import com.solnorix.phantom.plugin.amap.navigation.a.LoadItemAdapter;
import com.solnorix.phantom.plugin.amap.navigation.bean.LoadItemBean;
import com.solnorix.utils.display.DensityUtils;
import com.solnorix.utils.collections.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用途：供用户选择进入导航场景的地址点
 */

public class ChoosePointDialog extends Dialog implements View.OnClickListener {
    private static final int NAV_CONFIRM_ADDRESS_DIALOG_POP_ID = 200905;

    private Context context;
    /**
     * Rows shown in the list: only the non-null input items whose nameIsFull is 0, kept in input
     * order.
     */
    private List<LoadItemBean> loadItems = new ArrayList<>();
    /**
     * Every non-null input item in input order, so each loadItems entry also appears here.
     */
    private List<LoadItemBean> selectedItems = new ArrayList<>();

    /**
     * 用于存放数组loadItems和数组selectedItems的index关系，(1,2)表示当前数组loadItems的index==1对应数组selectedItems的index==2
     */
    private Map<Integer, Integer> indexMap = new HashMap<>();
    private LoadItemAdapter adapter;
    private ChoosePointListener listener;

    /**
     * itemsList must be non-null, and null entries are dropped from both lists. Example: inputs
     * [A(nameIsFull=1), null, B(0), C(0)] give loadItems [B, C], selectedItems [A, B, C] and
     * indexMap {0→1, 1→2}.
     */
    public ChoosePointDialog(Context context, List<LoadItemBean> itemsList, ChoosePointListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        loadItems.clear();
        selectedItems.clear();
        indexMap.clear();
        for (int i = 0; i < itemsList.size(); i++) {
            if (itemsList.get(i) == null) {
                continue;
            }
            LoadItemBean item = itemsList.get(i);
            if (item.nameIsFull==0) {
                loadItems.add(item);
            }
            selectedItems.add(item);
        }


        for (int i = 0; i < loadItems.size(); i++) {
            if(loadItems.get(i)==null){
                continue;
            }
            // indexOf matches by equals and returns the first hit, so equal entries map to the
            // same selectedItems position.
            int index = selectedItems.indexOf(loadItems.get(i));
            if (index >= 0) {
                indexMap.put(i, index);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_choose_point);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        if (dialogWindow == null) {
            return;
        }
        dialogWindow.setGravity(Gravity.CENTER);
        //去掉Dialog的黑色背景
        dialogWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        initViews();
    }

    /**
     * Replaces the displayed row at index, pushes the list to the adapter again, then mirrors the
     * item into selectedItems through indexMap. An empty list or an index outside 0..size-1 does
     * nothing. adapter is only created in initViews, so this must be called after the dialog has
     * been created.
     */
    public void updateItem(LoadItemBean item, int index) {
        if (CollectionUtils.isEmpty(loadItems) || index >= loadItems.size() || index < 0) {
            return;
        }
        loadItems.set(index, item);
        adapter.setData(loadItems);
        Integer itemListIndex = indexMap.get(index);
        if (itemListIndex != null) {
            // Mirrors the replacement into selectedItems at the selectedItems position recorded in
            // indexMap.
            selectedItems.set(itemListIndex, item);
        }

    }

    /**
     * Returns the field itself, so replacements made later by updateItem show through the returned
     * list, and changes made by the caller affect the dialog.
     */
    public List<LoadItemBean> getSelectedItems() {
        return selectedItems;
    }

    /**
     * Like getSelectedItems, this hands out the live list rather than a copy.
     */
    public List<LoadItemBean> getLoadItems() {
        return loadItems;
    }


    /**
     * 1 装货  2 卸货
     */
    private void initViews() {
        boolean isContainLoad = false;
        boolean isContainUnload = false;
        TextView tvContent = findViewById(R.id.tv_choose_point_description);
        RecyclerView rv = findViewById(R.id.rv_load_cargo_type);

        View scrollDown = findViewById(R.id.v_shape_scroll_down);

        LinearLayout llOk = findViewById(R.id.ll_choose_points_ok);
        LinearLayout llNot = findViewById(R.id.ll_not_choose_point);
        llOk.setOnClickListener(this);
        llNot.setOnClickListener(this);

        //添加分割线
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
                Paint mPaint = new Paint();
                int color = context.getResources().getColor(R.color.nav_comm_color_E5E5E5);
                mPaint.setColor(color);
                int dividingLineHeight = DensityUtils.dip2px(context, 1);
                // The bound getChildCount() - 1 skips the last attached child, so no line is drawn
                // below the final visible row.
                for (int i = 0; i < parent.getChildCount() - 1; i++) {
                    View view = parent.getChildAt(i);
                    c.drawRect(DensityUtils.dip2px(context, 36), view.getBottom(), parent.getWidth(), view.getBottom() + dividingLineHeight, mPaint);
                }
            }
        };


        // A tap passes the adapter position straight to the listener; the dialog keeps no
        // selection state of its own.
        adapter = new LoadItemAdapter(context, new LoadItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                if (listener != null) {
                    listener.onItemSelected(index);
                }
            }
        });
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(itemDecoration);


        //当整个布局绘制完毕，再来监听
        rv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (rv.getMeasuredHeight() >= DensityUtils.dip2px(context, 280)) {
                    scrollDown.setVisibility(View.VISIBLE);
                } else {
                    scrollDown.setVisibility(View.GONE);
                }
            }
        });

        // The types found among the displayed rows choose the heading text below, and null rows
        // are ignored.
        for (LoadItemBean item : loadItems) {
            if(item==null){
                continue;
            }
            if (item.typeValue == 1) {
                isContainLoad = true;

            }
            if (item.typeValue == 2) {
                isContainUnload = true;
            }
        }
        // Exactly one of the four branches matches: load only, unload only, both, or neither. The
        // last case uses the same unload wording as unload only.
        if (isContainLoad && !isContainUnload) {
            tvContent.setText(context.getString(R.string.confirm_address_tips, context.getString(R.string.load_name)));
        }
        if (!isContainLoad && isContainUnload) {
            tvContent.setText(context.getString(R.string.confirm_address_tips, context.getString(R.string.unload_name)));
        }
        if (isContainLoad && isContainUnload) {
            tvContent.setText(context.getString(R.string.confirm_address_tips, context.getString(R.string.load_unload_name)));
        }
        if (!isContainLoad && !isContainUnload) {
            tvContent.setText(context.getString(R.string.confirm_address_tips, context.getString(R.string.unload_name)));
        }
        adapter.setData(loadItems);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_choose_points_ok) {
            if (listener != null) {
                listener.onConfirm();
            }
        } else if (id == R.id.ll_not_choose_point) {
            if (listener != null) {
                listener.onNotChoose();
            }
        }
    }


    public interface ChoosePointListener {
        /**
         * 当Item选择发生变化的回调
         */
        void onItemSelected(int index);

        /**
         * 不选择地址点，直接规划
         */
        void onNotChoose();

        /**
         * 选择对应的item进行导航
         */
        void onConfirm();
    }

    @Override
    public void show() {
        // The page view is tracked before the activity check, so it is recorded even when the
        // dialog is not shown.
        DialogTracker.trackDialogPv(NAV_CONFIRM_ADDRESS_DIALOG_POP_ID);
        if (ActivationUtils.ActivationChecker.isActivityAlive(context)) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // Dismissing is skipped when the activity is no longer alive or the dialog is not showing,
        // so calling this repeatedly does nothing extra.
        if (ActivationUtils.ActivationChecker.isActivityAlive(context)) {
            if (isShowing()) {
                super.dismiss();
            }
        }
    }
}

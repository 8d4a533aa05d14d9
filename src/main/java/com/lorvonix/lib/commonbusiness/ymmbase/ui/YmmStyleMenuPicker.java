/*
 * Shows a drop-down menu in a popup window, with rows built once from a BaseAdapter, and tracks
 * the last selected row. showMenu toggles the menu: calling it while the menu is open dismisses
 * it. The popup's dismiss callback clears the showing flag and sets the host window's alpha to 1.
 * Each row's click handler closes the menu, moves the selected state to that row and reports its
 * position to the listener.
 */
package com.lorvonix.lib.commonbusiness.ymmbase.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.amh.lib.base.res.R;
import com.fentadex.ymm.widget.dialog.BasePopupWindow;
import com.solnorix.utils.display.DensityUtils;

public class YmmStyleMenuPicker implements PopupWindow.OnDismissListener {

    private BasePopupWindow popupWindow;
    private View menuView;
    private LinearLayout menuContainer;
    private Window window;
    private BaseAdapter adapter;
    private boolean menuShowing = false;
    /**
     * Index of the row currently marked as selected in menuContainer, or -1 when none is. It is
     * reset whenever the rows are rebuilt.
     */
    private int selectedIndex = -1;
    private OnMyItemClickListener itemClickListener;

    public YmmStyleMenuPicker(Context context, Window window) {
        this.window = window;
        menuView = View.inflate(context, R.layout.layout_my_menu, null);
        popupWindow = new BasePopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setPopupWindowName("ymmMenuPickerPopumWd");
        popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(android.R.color.transparent)));
        // With a background set, focusable plus outside-touchable lets a touch outside the popup
        // dismiss it, which in turn reaches onDismiss.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this);
    }

    /**
     * Must be called before setSelection or setBackground, which use the menuContainer assigned
     * here. The rows are created once from adapter.getView with no view reuse, so later changes to
     * the adapter's data show only after this is called again.
     */
    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        menuContainer = (LinearLayout) menuView.findViewById(R.id.ll_holder);
        menuContainer.removeAllViews();
        selectedIndex = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            View v = adapter.getView(i, null, menuContainer);
            v.setOnClickListener(new ItemClickHandler(i));
            menuContainer.addView(v);
        }
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }

    public void showMenu(View anchor) {
        if (menuShowing) {
            hideMenu();
            return;
        }
        menuShowing = true;
        // Places the popup 10dp to the left of and 4dp below the anchor, converted to pixels.
        popupWindow.showAsDropDown(anchor, -DensityUtils.dip2px(menuView.getContext(), 10f), DensityUtils.dip2px(menuView.getContext(), 4f));
    }

    public void hideMenu() {
        popupWindow.dismiss();
    }

    public void setOnItemClickListener(OnMyItemClickListener listener) {
        this.itemClickListener = listener;
    }

    class ItemClickHandler implements View.OnClickListener {
        private int position;

        public ItemClickHandler(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The popup is closed before the selection changes and before the listener is told of
            // the click.
            hideMenu();
            // Clears the old row's selected state, so only one row is marked as selected after a
            // click.
            if (selectedIndex >= 0) {
                menuContainer.getChildAt(selectedIndex).setSelected(false);
            }
            v.setSelected(true);
            selectedIndex = position;
            itemClickListener.onItemClick(v, position);
        }
    }


    public interface OnMyItemClickListener {
        void onItemClick(View itemView, int position);

    }

    @Override
    public void onDismiss() {
        // Runs whenever the popup is dismissed, so menuShowing stays in step with the popup
        // whether hideMenu or a touch outside closed it.
        menuShowing = false;
        setWindowAlpha(1f);
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    /**
     * Marks a row as selected without clearing the previous one, and needs setAdapter to have run
     * first.
     */
    public void setSelection(int position) {
        menuContainer.getChildAt(position).setSelected(true);
        selectedIndex = position;
    }

    public void setBackground(int background) {
        menuContainer.setBackgroundResource(background);
    }

}

/*
 * Shows a navigation route's start, pass points and end as a vertical list, and lets the user add,
 * fill, replace, remove, reverse and expand those points. routePoints holds the route: mutating
 * calls edit it in place, rebuild simplifiedPoints and the showFullList flag, copy one of the two
 * into finalPointList for the adapter, redraw the list and report start, end, pass points and row
 * count through NaviRouteCallback. showFullList switches between a collapsed form of at most three
 * rows and an expanded form where each point, including blank placeholders, gets its own row with
 * a delete icon. updateRoute must be called first, because it stores the list and creates the
 * adapter that the other methods refresh. The boolean given to onRouteChanged tells the listener
 * whether the change warrants a new route calculation.
 */
package com.solnorix.phantom.plugin.amap.navigation.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mb.lib.nav.lib.common.bean.Point;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.base.track.EventTracker;
import com.solnorix.utils.collections.CollectionUtils;
import com.solnorix.utils.display.DensityUtils;
import com.solnorix.utils.text.StringUtil;
import com.solnorix.widget.toast.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * des: 顶部路线多点View
 */
public class NaviRouteTopView extends RecyclerView {
    /**
     * Created only in updateRoute; the other public mutators call notifyDataSetChanged on it, so
     * they depend on updateRoute having run.
     */
    private RouteAdapter adapter;
    private List<Point> simplifiedPoints;//最多精简成3个点（起点、终点以及其他的点名合并），最少两个点
    /**
     * Rows the adapter actually shows: a copy of either routePoints (expanded form) or
     * simplifiedPoints (collapsed form), refilled by updateFinalPoints.
     */
    private List<Point> finalPointList;
    private List<Point> routePoints;//多点路线
    private boolean showFullList;//是否已经开启了展示多个路点（不包括起终点）
    /**
     * Set to true by addPoint, to the isEdit argument by replacePoint, and to false by reverse,
     * addEmptyPoint, the delete icon and the expand click.
     */
    public boolean editing;//是否处于用户编辑状态

    public interface NaviRouteCallback {
        void onPointClicked(int from, String name);

        void onRouteChanged(Point startPoint, Point endPoint, List<Point> passPoints, int routePointCount, boolean fromEdit);
    }

    private NaviRouteCallback callback;
    /**
     * Defaults to true; when false, row clicks are ignored, though the delete icon on expanded
     * pass points still works.
     */
    private boolean enableEditAddress;

    public NaviRouteTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        simplifiedPoints = new ArrayList<>();
        finalPointList = new ArrayList<>();
        enableEditAddress = true;
    }

    public void setEnableEditAddress(boolean enableEditAddress) {
        this.enableEditAddress = enableEditAddress;
    }

    //初始化路线数据
    public void updateRoute(List<Point> routePoints) {
        // The list is kept by reference, so the in-place edits made later by this view also change
        // the caller's list.
        this.routePoints = routePoints;

        //1、构建精简路点
        buildSimplifiedPoints(routePoints);

        //2、更新 showFullList 标志位
        updateShowFullFlag(routePoints);

        //3、构建起点和终点
        buildEndpoints(routePoints);

        //4、更新最终路线点
        updateFinalPoints();

        // The adapter, layout manager and animator are replaced on each call.
        adapter = new RouteAdapter();
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(adapter);

        //设置增加删除动画
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(500);
        itemAnimator.setRemoveDuration(500);
        itemAnimator.setMoveDuration(500);
        itemAnimator.setChangeDuration(500);
        setItemAnimator(itemAnimator);

    }

    /**
     * Runs after buildSimplifiedPoints in updateRoute and, for more than two points, overwrites
     * simplifiedPoints with just the non-null start and end, dropping the merged entry; e.g. [A,
     * B, C, D] first becomes [A, "B、C", D] and then [A, D]. Two or fewer points leave the list
     * untouched.
     */
    private void buildEndpoints(List<Point> routePoints) {
        if (CollectionUtils.isEmpty(routePoints) || routePoints.size() <= 2) {
            return;
        }
        simplifiedPoints.clear();
        int len = routePoints.size();
        for (int i = 0; i < len; i++) {
            Point point = routePoints.get(i);
            if (point == null) {
                continue;
            }
            if (i == 0 || i == len - 1) {
                simplifiedPoints.add(routePoints.get(i));
            }
        }
    }

    public void setNaviRouteTopViewCallBack(NaviRouteCallback callback) {
        this.callback = callback;
    }

    /**
     * Collapses the route: up to three points are copied as is, nulls included; otherwise it keeps
     * the start, one new point without coordinates whose name joins the pass-point names with "、",
     * and the end. Example: [A, B, C, D, E] gives [A, "B、C、D", E]. Null pass points are skipped,
     * and the merged entry is only added on reaching index len-2, so a null there leaves no merged
     * entry. Empty input returns before the clear, keeping the old contents.
     */
    private void buildSimplifiedPoints(List<Point> routePoints) {
        if (CollectionUtils.isEmpty(routePoints)) {
            return;
        }
        simplifiedPoints.clear();
        int len = routePoints.size();
        if (len <= 3) {//总共的路点数小于等于3（即总共的经停点数小于等于1），不需要合并中间路点
            simplifiedPoints.addAll(routePoints);
        } else {//将中间路点（非起终点）精简成一个节点
            StringBuilder sb = new StringBuilder();
            Point passPoint = new Point();
            for (int i = 0; i < len; i++) {
                Point point = routePoints.get(i);
                if (point == null) {
                    continue;
                }
                if (i == 0 || i == len - 1) {
                    simplifiedPoints.add(routePoints.get(i));
                } else {
                    sb.append(routePoints.get(i).name);
                    if (i != len - 2) { //最后一个途经点不追加顿号
                        sb.append("、");
                    } else {//最后一个途经点时生成合并后的节点
                        passPoint.latlng = null;
                        passPoint.name = sb.toString();
                        simplifiedPoints.add(passPoint);
                    }
                }
            }
        }
    }

    /**
     * Must run after showFullList is settled, since the flag alone decides whether rows come from
     * routePoints or from simplifiedPoints.
     */
    private void updateFinalPoints() {
        finalPointList.clear();
        if (showFullList) {
            finalPointList.addAll(routePoints);
        } else {
            finalPointList.addAll(simplifiedPoints);
        }
    }

    public int getFinalPointListSize() {
        return CollectionUtils.isEmpty(finalPointList) ? 0 : finalPointList.size();
    }

    /**
     * Returns the live internal list, which is cleared and refilled on each update.
     */
    public List<Point> getFinalPointList() {
        return finalPointList;
    }

    /**
     * Only ever sets showFullList to true, when some non-null pass point has an empty name;
     * callers wanting a fresh value reset the flag first. Start and end are not checked, and
     * routes of two or fewer points leave the flag as it was.
     */
    private void updateShowFullFlag(List<Point> routePoints) {
        //只要中间的任一节点没有名字的话就表示需要完整展示所有的点
        if (CollectionUtils.isEmpty(routePoints) || routePoints.size() <= 2) {
            return;
        }
        int len = routePoints.size();
        for (int i = 0; i < len; i++) {
            Point point = routePoints.get(i);
            if (i == 0 || i == len - 1 || point == null) {
                continue;
            }
            if (TextUtils.isEmpty(point.name)) {
                showFullList = true; //中间已经存在一个空的点的话，展示全部路线
                break;
            }
        }
    }

    /**
     * Keeps the start, the end and each pass point with a non-empty name; e.g. [A, "", B, C]
     * becomes [A, B, C]. Routes of two or fewer points are left alone.
     */
    private void removeEmptyPoints() {
        if (CollectionUtils.isEmpty(routePoints) || routePoints.size() <= 2) {
            return;
        }
        List<Point> routeList = new ArrayList<>();
        int len = routePoints.size();
        for (int i = 0; i < len; i++) {
            Point point = routePoints.get(i);
            if (i == 0 || i == len - 1) {
                routeList.add(point);
                continue;
            }
            if (!TextUtils.isEmpty(point.name)) {
                routeList.add(point);
            }
        }
        // Clearing and refilling the same list keeps the reference shared with the caller of
        // updateRoute.
        routePoints.clear();
        routePoints.addAll(routeList);
    }

    //重置路线，去除空白途经点并恢复精简展示
    public void resetRoute() {
        showFullList = false;
        removeEmptyPoints(); //去除所有的空白路点
        buildSimplifiedPoints(routePoints);
        updateFinalPoints();
        adapter.notifyDataSetChanged();
        // Passes false, so the listener learns of the change without being asked for a new route
        // calculation.
        notifyCallback(false);
    }

    public boolean isShowFullList() {
        return showFullList;
    }

    /**
     * Only redraws and reports with a route request; it rebuilds neither simplifiedPoints nor
     * finalPointList, so the data must already be current.
     */
    public void refreshRoute() {
        adapter.notifyDataSetChanged();
        notifyCallback(true);
    }

    /**
     * Inserts a blank placeholder before the end for the user to fill, allowed only for routes of
     * two to four points, so at most three pass points result. showFullList is set even when the
     * size check returns early.
     */
    public void addEmptyPoint() {
        editing = false;
        showFullList = true;
        if (routePoints == null || routePoints.size() < 2 || routePoints.size() > 4) {
            return;
        }
        int insertPosition = routePoints.size() - 1;

        //默认新增一个空的途经点
        Point insertPoint = new Point();

        // Example: [A, B] becomes [A, <blank>, B].
        routePoints.add(insertPosition, insertPoint);
        buildSimplifiedPoints(routePoints);
        updateShowFullFlag(routePoints);
        updateFinalPoints();
        adapter.notifyDataSetChanged();
        // No route request, since the blank point has no coordinates yet.
        notifyCallback(false);
    }

    /**
     * When fromEdit is false and fewer than four named points precede the end, the point fills a
     * blank slot or goes before the end; when fromEdit is true it replaces the end point;
     * otherwise, including a null or too short route, a toast says no more pass points can be
     * added.
     */
    public void addPoint(Point point, boolean fromEdit) {
        editing = true;
        if (routePoints != null && routePoints.size() >= 2 && !hasFullNamedPoints() && !fromEdit) {
            fillEmptySlot(point);
        } else if (routePoints != null && routePoints.size() >= 2 && fromEdit) {
            replacePoint(routePoints.size() - 1, point, true);
        } else {
            ToastUtil.getInstance()
                    .makeText(R.string.calculate_passpoint_over)
                    .show();
        }
    }

    /**
     * Removes each entry whose coordinates exactly equal those of the given point, start and end
     * included when they match; the given point must have coordinates. Entries without coordinates
     * are never matched.
     */
    public void removePoint(Point point) {
        boolean needRouteRequest = false;
        Iterator<Point> iterator = routePoints.iterator();
        while (iterator.hasNext()) {
            Point temp = iterator.next();
            if (temp != null && temp.latlng != null
                    && (temp.latlng.latitude == point.latlng.latitude) &&
                    (temp.latlng.longitude == point.latlng.longitude)) {
                iterator.remove();
                needRouteRequest = true;
            }
        }
        // If something was removed the view collapses and a route request follows; if nothing
        // matched it stays expanded with no request. updateShowFullFlag may still expand it while
        // blank pass points remain.
        showFullList = !needRouteRequest;
        buildSimplifiedPoints(routePoints);
        updateShowFullFlag(routePoints);
        updateFinalPoints();
        adapter.notifyDataSetChanged();
        notifyCallback(needRouteRequest);
    }

    //填充一个空缺的点
    private void fillEmptySlot(Point point) {
        boolean needRouteRequest = false;
        boolean isAdd = false;
        if (point.latlng == null) {
            //表示要新增一个空节点
            isAdd = true;
        }
        for (int i = 0; i < routePoints.size() - 1; i++) {
            if (routePoints.get(i) != null && TextUtils.isEmpty(routePoints.get(i).name)) {
                routePoints.remove(i);
                routePoints.add(i, point);
                needRouteRequest = true;
                break;
            }
        }
        if (!needRouteRequest) {
            //没有空位置的话，默认在终点前面插入该点
            int insertPosition = routePoints.size() - 1;
            routePoints.add(insertPosition, point);
        }
        showFullList = isAdd;
        buildSimplifiedPoints(routePoints);
        updateShowFullFlag(routePoints);
        updateFinalPoints();
        adapter.notifyDataSetChanged();
        notifyCallback(!isAdd);
    }

    //检测终点之前是否已经有4个有名字的点
    private boolean hasFullNamedPoints() {
        int namedCount = 0;
        for (int i = 0; i < routePoints.size() - 1; i++) {
            if (routePoints.get(i) == null) {
                continue;
            }
            if (!TextUtils.isEmpty(routePoints.get(i).name)) {
                namedCount++;
            }
        }
        // Counts the start and pass points, so 4 means the start plus three named pass points;
        // e.g. a fully named [A, B, C, D, E] counts A to D and returns true.
        return namedCount == 4;
    }

    /**
     * Swaps start and end by reversing the whole list in place, recomputes the display from a
     * collapsed default and asks for a new route.
     */
    public void reverseRoute() {
        editing = false;
        if (routePoints == null || routePoints.size() < 2) {
            return;
        }

        Collections.reverse(routePoints);
        showFullList = false;
        buildSimplifiedPoints(routePoints);
        updateShowFullFlag(routePoints);
        updateFinalPoints();
        adapter.notifyDataSetChanged();
        notifyCallback(true);
    }

    /**
     * position must be a valid index of routePoints, or remove throws. A replacement without
     * coordinates expands the view and skips the route request; one with coordinates collapses it,
     * unless blank pass points remain, and asks for a route.
     */
    public void replacePoint(int position, Point replacePoint, boolean isEdit) {
        editing = isEdit;
        if (routePoints == null || routePoints.size() < 2) {
            return;
        }
        routePoints.remove(position);
        routePoints.add(position, replacePoint);
        showFullList = replacePoint.latlng == null;

        buildSimplifiedPoints(routePoints);
        updateShowFullFlag(routePoints);
        updateFinalPoints();
        adapter.notifyDataSetChanged();
        notifyCallback(replacePoint.latlng != null);
    }

    /**
     * Start and end are null for an empty route. routePointCount is the number of displayed rows,
     * not of route points.
     */
    private void notifyCallback(boolean isRequestRouteIfNeed) {
        if (callback != null) {
            Point startPoint = !CollectionUtils.isEmpty(routePoints) ? routePoints.get(0) : null;
            Point endPoint = !CollectionUtils.isEmpty(routePoints) ? routePoints.get(routePoints.size() - 1) : null;
            // subList is a view backed by routePoints, not a copy, so later structural changes to
            // routePoints make it unusable for a listener that keeps it; two or fewer points give
            // null.
            List<Point> passPoints = routePoints.size() > 2 ? routePoints.subList(1, routePoints.size() - 1) : null;
            callback.onRouteChanged(startPoint, endPoint, passPoints, finalPointList.size(), isRequestRouteIfNeed);
        }
    }

    /**
     * Reads the enclosing view's fields directly, so each bind reflects the state at the last
     * notifyDataSetChanged.
     */
    private class RouteAdapter extends Adapter<RouteAdapter.RouteViewHolder> {

        @NonNull
        @Override
        public RouteViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            // Inflating with the parent and attachToRoot false gives the row layout params, which
            // setItemHeight then changes.
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_naviroute_topview, viewGroup, false);
            return new RouteViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RouteViewHolder spaceItemHolder, int position) {
            if (CollectionUtils.isEmpty(finalPointList)) {
                return;
            }
            final int size = finalPointList.size();
            // Expanded rows all get the large style; in collapsed form only start and end do,
            // while the merged pass-point row is one line at 24dp.
            if (showFullList) {
                spaceItemHolder.nameView.setTextSize(13);
                spaceItemHolder.nameView.setMaxLines(2);
                setItemHeight(36, spaceItemHolder.itemView);
            } else {
                if (position == 0 || position == size - 1) {
                    spaceItemHolder.nameView.setTextSize(13);
                    spaceItemHolder.nameView.setMaxLines(2);
                    setItemHeight(36, spaceItemHolder.itemView);
                } else {
                    spaceItemHolder.nameView.setTextSize(12);
                    spaceItemHolder.nameView.setMaxLines(1);
                    setItemHeight(24, spaceItemHolder.itemView);
                }
            }
            spaceItemHolder.nameView.setEllipsize(TextUtils.TruncateAt.END);
            String name = finalPointList.get(position).name;
            // Blank points are grey color_99 and show a required-field prompt below; named
            // endpoints use color_33 and named pass points color_66.
            if (StringUtil.isEmpty(name)) {
                spaceItemHolder.nameView.setTextColor(getResources().getColor(R.color.color_99));
            } else if (position == 0 || position == size - 1) {
                spaceItemHolder.nameView.setTextColor(getResources().getColor(R.color.color_33));
            } else {
                spaceItemHolder.nameView.setTextColor(getResources().getColor(R.color.color_66));
            }
            if (position == 0) {
                if (StringUtil.isEmpty(name)) {
                    spaceItemHolder.nameView.setText(getContext().getResources().getString(R.string.err_start_point_required));
                } else {
                    spaceItemHolder.nameView.setText(name);
                }
                spaceItemHolder.iconView.setImageResource(R.drawable.bg_shap_icon_blue);
                spaceItemHolder.iconView.setVisibility(View.VISIBLE);
                spaceItemHolder.iconView.setOnClickListener(null);
                // The start's divider shows when expanded or when only start and end are listed.
                spaceItemHolder.dividerView.setVisibility((showFullList || finalPointList.size() <= 2) ?
                        View.VISIBLE : View.GONE);
            } else if (position == finalPointList.size() - 1) {
                if (StringUtil.isEmpty(name)) {
                    spaceItemHolder.nameView.setText(getContext().getResources().getString(R.string.err_end_point_required));
                } else {
                    spaceItemHolder.nameView.setText(name);
                }
                spaceItemHolder.iconView.setImageResource(R.drawable.bg_shap_icon_origin);
                spaceItemHolder.iconView.setOnClickListener(null);
                spaceItemHolder.iconView.setVisibility(View.VISIBLE);
                spaceItemHolder.dividerView.setVisibility(View.INVISIBLE);
            } else {//途经点
                if (StringUtil.isEmpty(name)) {
                    spaceItemHolder.nameView.setText(getContext().getResources().getString(R.string.err_way_point_required));
                } else {
                    if (showFullList) {
                        spaceItemHolder.nameView.setText(name);
                    } else {
                        //经停点数
                        if (routePoints.size() - 2 == 1) {
                            spaceItemHolder.nameView.setText(name);
                        } else {
                            spaceItemHolder.nameView.setText(getContext().getString(R.string.passBy_point_desc, String.valueOf(routePoints.size() - 2), name));
                        }
                    }
                }

                if (showFullList) {
                    spaceItemHolder.dividerView.setVisibility(finalPointList.size() < 3 ? View.GONE : View.VISIBLE);
                    spaceItemHolder.iconView.setVisibility(View.VISIBLE);
                    spaceItemHolder.iconView.setImageResource(R.drawable.icon_route_delete_passby);
                    spaceItemHolder.iconView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // In expanded form finalPointList copies routePoints, so the row
                            // position is also the routePoints index; the bounds check guards
                            // against a position captured by an older bind.
                            if (CollectionUtils.isEmpty(routePoints) || position >= routePoints.size()) {
                                return;
                            }
                            editing = false;
                            Point choosePoint = routePoints.get(position);
                            routePoints.remove(choosePoint);
                            showFullList = false;
                            buildSimplifiedPoints(routePoints);
                            updateShowFullFlag(routePoints);
                            updateFinalPoints();
                            adapter.notifyDataSetChanged();
                            // Deleting a blank placeholder leaves the real route unchanged, so a
                            // route request is made only when the removed point had coordinates.
                            notifyCallback(choosePoint.latlng != null);
                        }
                    });
                } else {
                    spaceItemHolder.iconView.setVisibility(View.INVISIBLE);
                }
            }
            // Endpoints, and each row when expanded, open address editing for that point; a
            // collapsed pass-point row instead expands the list.
            spaceItemHolder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!enableEditAddress) {
                        return;
                    }
                    if (callback != null) {
                        if (position == 0 || position == size - 1 || showFullList) {
                            // The callback takes routePoints positions; a collapsed list's last
                            // row is the route's end.
                            int from = position == size - 1 ? routePoints.size() - 1 : position;
                            // Takes the shown text, so an unnamed point passes its required-field
                            // prompt rather than an empty name.
                            String txt = "";
                            if (spaceItemHolder.nameView != null && spaceItemHolder.nameView.getText() != null) {
                                txt = spaceItemHolder.nameView.getText().toString();
                            }
                            callback.onPointClicked(from, txt);
                            if (position == 0) {
                                EventTracker.trackEvent("navigation_guihua", "guihua_chufadi");
                            }
                            if (position == size - 1) {
                                EventTracker.trackEvent("navigation_guihua", "guihua_mudidi");
                            }
                        } else {//点击途经点时切换到完整展示全部点
                            // Only the display changes, so no route request is made.
                            showFullList = true;
                            editing = false;
                            updateFinalPoints();
                            adapter.notifyDataSetChanged();
                            notifyCallback(false);
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return finalPointList.size();
        }

        /**
         * Caches the icon, name and divider views found in the row layout.
         */
        class RouteViewHolder extends ViewHolder {
            private ImageView iconView;
            private TextView nameView;
            private View dividerView;

            RouteViewHolder(@NonNull View itemView) {
                super(itemView);
                iconView = itemView.findViewById(R.id.iv_item_route_point_icon);
                nameView = itemView.findViewById(R.id.tv_item_route_point_name);
                dividerView = itemView.findViewById(R.id.v_divider);
            }
        }
    }

    /**
     * height is in dp and is converted to pixels for the current screen before being applied.
     */
    private void setItemHeight(int height, View itemView) {
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        lp.height = DensityUtils.dp2px(getContext(), height);
        itemView.setLayoutParams(lp);
    }
}

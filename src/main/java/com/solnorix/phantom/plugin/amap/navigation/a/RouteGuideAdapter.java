/*
 * Feeds an ExpandableListView in which each group is a route guide section and its children are
 * that section's segment descriptions. The constructor copies the given groups into its own list,
 * so later changes to the caller's list do not alter the counts the list view has read. Group rows
 * take one of three forms by icon type: start, end, or an ordinary section showing distance,
 * traffic lights and an arrow that tracks expansion. Null or incomplete entries get a bare, empty
 * View, and formatDistance turns metres into the distance text.
 */
package com.solnorix.phantom.plugin.amap.navigation.a;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviRouteGuideGroup;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviRouteGuideSegment;
import com.solnorix.utils.collections.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class RouteGuideAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Never null: it is created here and refilled by the constructor, and a null constructor
     * argument makes addAll throw NullPointerException.
     */
    private List<MBAMapNaviRouteGuideGroup> groups = new ArrayList<>();

    public RouteGuideAdapter(Context context, List<MBAMapNaviRouteGuideGroup> groups) {
        AppMethodBeat.i(519435);
        this.context = context;
        this.groups.clear();
        this.groups.addAll(groups);
        AppMethodBeat.o(519435);
    }

    @Override
    public int getGroupCount() {
        AppMethodBeat.i(519436);
        int size = groups.size();
        AppMethodBeat.o(519436);
        return size;
    }

    @Override
    public int getChildrenCount(int i) {
        AppMethodBeat.i(519437);
        // A null group, or a null or empty segment list, counts as zero children, so getChildView
        // is not asked for children of such a group.
        int size = (groups.get(i) == null || CollectionUtils.isEmpty(groups.get(i).getSegments())) ? 0 : groups.get(i).getSegments().size();
        AppMethodBeat.o(519437);
        return size;
    }

    @Override
    public Object getGroup(int i) {
        AppMethodBeat.i(519438);
        Object object = groups.get(i);
        AppMethodBeat.o(519438);
        return object;
    }

    @Override
    public Object getChild(int i, int i1) {
        AppMethodBeat.i(519439);
        Object object = (groups.get(i) == null || CollectionUtils.isEmpty(groups.get(i).getSegments())) ? null : groups.get(i).getSegments().get(i1);
        AppMethodBeat.o(519439);
        return object;
    }

    /**
     * Ids are plain positions and shift when the list changes, matching hasStableIds returning
     * false.
     */
    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean expand, View view, ViewGroup viewGroup) {
        AppMethodBeat.i(519440);
        // A null group or an empty group name returns an empty view without a holder.
        if (groups.get(i) == null || TextUtils.isEmpty(groups.get(i).getGroupName())) {
            AppMethodBeat.o(519440);
            return new View(context);
        }
        GroupViewHolder holder;
        // The bare View returned for a null or unnamed group has no tag, so when it is offered for
        // reuse a fresh row is inflated instead of casting it to GroupViewHolder.
        if (view == null || view.getTag() == null) {
            holder = new GroupViewHolder();
            View v = LayoutInflater.from(context).inflate(R.layout.item_route_detail_group, null);
            holder.iconView = v.findViewById(R.id.iv_group_icon);
            holder.nameView = v.findViewById(R.id.tv_group_name);
            holder.detailView = v.findViewById(R.id.tv_group_detail);
            holder.arrowView = v.findViewById(R.id.iv_route_detail_arrow);
            holder.lineView = v.findViewById(R.id.v_group_line);
            view = v;
            view.setTag(holder);
        } else {
            holder = (GroupViewHolder) view.getTag();
        }
        MBAMapNaviRouteGuideGroup group = groups.get(i);
        int type = group.getGroupIconType();
        String groupName = group.getGroupName();
        // -1: start group, -2: end group
        if (type == -1 ||
                type == -2) {
            holder.detailView.setVisibility(View.GONE);
            holder.arrowView.setVisibility(View.GONE);
            holder.iconView.setVisibility(View.VISIBLE);
            if (type == -1) {
                holder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_route_detail_start));
                StringBuilder sb = new StringBuilder();
                // The first bold span covers index 0 only. The second starts at groupName.length()
                // + 2, which lines up with the space before the closing text only when the
                // route_detail_from string is one character long. With such a prefix and a
                // five-character name, the name sits at indices 2 to 6 and bold runs from 7 to the
                // end.
                sb.append(context.getResources().getString(R.string.route_detail_from)).append(" ").append(groupName).append(" ").append(context.getResources().getString(R.string.route_detail_startup));
                SpannableString spannableString = new SpannableString(sb);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), groupName.length() + 2, sb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                holder.nameView.setText(spannableString);
            } else {
                holder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_route_detail_end));
                StringBuilder sb = new StringBuilder();
                // The bold span starts at index 4, which is where the name begins only when the
                // route_detail_arrive string is three characters long, followed by its space.
                sb.append(context.getResources().getString(R.string.route_detail_arrive)).append(" ").append(groupName);
                SpannableString spannableString = new SpannableString(sb);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 4, sb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                holder.nameView.setText(spannableString);
            }
        } else {
            holder.nameView.setText(groupName);
            // INVISIBLE keeps the icon's space, so the name keeps the same indent as in start and
            // end rows.
            holder.iconView.setVisibility(View.INVISIBLE);
            holder.detailView.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            // For 1234 metres and 3 lights this gives 1.23公里, a space, then the traffic_lights
            // text, 3 and the lights_count text; with no lights it ends at the space.
            sb.append(formatDistance(group.getGroupLen()));
            sb.append(" ");
            if (group.getGroupTrafficLightsCount() > 0) {
                sb.append(context.getString(R.string.traffic_lights)).append(group.getGroupTrafficLightsCount()).append(context.getString(R.string.lights_count));
            }
            holder.detailView.setText(sb);
            holder.arrowView.setVisibility(View.VISIBLE);
            // An expanded group hides its own bottom line, and getChildView shows a line only
            // under the last child. A group with children therefore ends with one line in either
            // state.
            if (expand) {
                holder.arrowView.setBackgroundResource(R.drawable.icon_route_detail_arrow_up);
                holder.lineView.setVisibility(View.GONE);
            } else {
                holder.arrowView.setBackgroundResource(R.drawable.icon_route_detail_arrow_down);
                holder.lineView.setVisibility(View.VISIBLE);
            }
        }
        AppMethodBeat.o(519440);
        return view;
    }

    @Override
    public View getChildView(int i, int i1, boolean last, View view, ViewGroup viewGroup) {
        AppMethodBeat.i(519441);
        if (groups.get(i) == null || CollectionUtils.isEmpty(groups.get(i).getSegments())
                || groups.get(i).getSegments().get(i1) == null) {
            AppMethodBeat.o(519441);
            return new View(context);
        }
        MBAMapNaviRouteGuideSegment step = groups.get(i).getSegments().get(i1);
        ChildViewHolder holder;
        if (view == null || view.getTag() == null) {
            holder = new ChildViewHolder();
            View v = LayoutInflater.from(context).inflate(R.layout.item_route_detail_child, null);
            holder.descriptionView = v.findViewById(R.id.tv_child_detail);
            holder.lineView = v.findViewById(R.id.v_child_line);
            view = v;
            view.setTag(holder);
        } else {
            holder = (ChildViewHolder) view.getTag();
        }
        holder.descriptionView.setText(step.getDescription());
        holder.lineView.setVisibility(last ? View.VISIBLE : View.GONE);
        AppMethodBeat.o(519441);
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return false;
    }

    public static class GroupViewHolder {
        ImageView iconView;
        TextView nameView;
        TextView detailView;
        ImageView arrowView;
        View lineView;
    }

    public static class ChildViewHolder {
        TextView descriptionView;
        View lineView;
    }

    /**
     * Turns a distance in metres into text. Values below 1000, negatives included, print as whole
     * metres. From 1000 to 9999 the value is cut down to tens and then divided as a double, so
     * 1234 gives 1.23公里 and 1000 gives 1.0公里. From 10000 to 99999 it is cut to hundreds, so 12345
     * gives 12.3公里. From 100000 up, integer division drops the rest, so 123456 gives 123公里.
     */
    public static String formatDistance(int distanceStr) {
        AppMethodBeat.i(519442);
        if (distanceStr == 0) {
            AppMethodBeat.o(519442);
            return "0米";
        }
        if (distanceStr < 100) {
            String distance = distanceStr + "米";
            AppMethodBeat.o(519442);
            return distance;
        } else if (100 <= distanceStr && distanceStr < 1000) {
            String distance = distanceStr + "米";
            AppMethodBeat.o(519442);
            return distance;
        } else if (1000 <= distanceStr && distanceStr < 10000) {
            String distance = ((double) (distanceStr / 10 * 10)) / 1000 + "公里";
            AppMethodBeat.o(519442);
            return distance;
        } else if (10000 <= distanceStr && distanceStr < 100000) {
            String distance = ((double) (distanceStr / 100 * 100)) / 1000 + "公里";
            AppMethodBeat.o(519442);
            return distance;
        } else {
            String distance = distanceStr / 1000 + "公里";
            AppMethodBeat.o(519442);
            return distance;
        }
    }
}

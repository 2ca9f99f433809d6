/*
 * Groups port quotations by port name for a two-level list. addQuotations splits incoming rows
 * into per-name child lists, and the framework reads groups and children back by position through
 * the BaseExpandableListAdapter overrides. Group order follows the order in which names first
 * arrive, and children keep their arrival order within a group. Row views are recycled through
 * holder objects stored as view tags, and getChildType chooses between two child row layouts.
 */
package com.zalderix.logistics_driver.quotation;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.entity.ResQuotation;
import com.zalderix.logistics_driver.utils.NumberFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QuotationAdapter extends BaseExpandableListAdapter {
    /**
     * Flat copy of every quotation added, used only to count rows.
     */
    private List<ResQuotation> items = new ArrayList<>();
    /**
     * Children per port name; every name in groupNames has a non-empty list here.
     */
    private HashMap<String, List<ResQuotation>> childrenByGroup;
    private List<String> groupNames;
    private LayoutInflater inflater;


    public QuotationAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
        groupNames = new ArrayList<>();
        childrenByGroup = new HashMap<>();
    }

    /**
     * Appends rather than replaces, so a later page adds children to groups already shown.
     * Example: rows A1, B1, A2 give groups [A, B], with A holding A1 and A2. A null or empty list
     * returns without notifying.
     */
    public void addQuotations(@Nullable List<ResQuotation> data) {
        if (data != null && !data.isEmpty()) {
            items.addAll(data);
            int size = data.size();
            for (int i = 0; i < size; ++i) {
                ResQuotation quotation = data.get(i);
                String name = quotation.getPortName();
                if (!groupNames.contains(name)) {
                    groupNames.add(name);
                }
                List<ResQuotation> children = childrenByGroup.get(name);
                if (children == null) {
                    children = new ArrayList<>();
                    children.add(quotation);
                    childrenByGroup.put(name, children);
                } else {
                    children.add(quotation);
                }
            }
            notifyDataSetChanged();
        }
    }

    // Number of quotation rows plus group headers
    public int getTotalCount() {
        // Example: five quotations across two ports give seven, which matches the list's rows only
        // while every group is expanded.
        return items.size() + getGroupCount();
    }

    /**
     * Maps the group position to its name, then indexes that name's list; an out-of-range position
     * throws.
     */
    @Override
    public ResQuotation getChild(int groupPosition, int childPosition) {
        String name = groupNames.get(groupPosition);
        return childrenByGroup.get(name).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    // The last child of a group uses its own row type
    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // Example: in a group of three children, position 2 gets type 1 and positions 0 and 1 get
        // type 0.
        return getChildrenCount(groupPosition) - 1 == childPosition ? 1 : 0;
    }

    @Override
    public int getChildTypeCount() {
        // Must equal the number of values getChildType returns, so the list keeps separate recycle
        // pools for the two layouts.
        return 2;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        int type = getChildType(groupPosition, childPosition);
        ChildHolder holder;
        if (convertView == null) {
            switch (type) {
                case 0:
                    convertView = inflater.inflate(R.layout.row_quotation_company, parent, false);
                    break;

                case 1:
                    convertView = inflater.inflate(R.layout.row_quotation_company_last, parent, false);
                    break;
            }
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled view comes from the pool of its own type, and both layouts carry a
            // ChildHolder tag, so the cast holds.
            holder = (ChildHolder) convertView.getTag();
        }
        ResQuotation quotation = getChild(groupPosition, childPosition);
        holder.tvCompany.setText(quotation.getName());
        holder.tvPrice.setText(NumberFormatter.formatTwoDecimals(quotation.getPrice()));
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Guards the name lookup below, which would fail on an empty name list.
        if (groupNames.isEmpty()) {
            return 0;
        }
        String name = groupNames.get(groupPosition);
        return childrenByGroup.get(name).size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getGroupCount() {
        return groupNames.size();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ParentHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_quotation_expandable_group, parent, false);
            holder = new ParentHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ParentHolder) convertView.getTag();
        }

        // The first group has no spacer above it, and later groups get a gap.
        holder.setTopSpaceVisible(groupPosition != 0);

        // Groups cycle through four marker colors
        switch (groupPosition % 4) {
            // Example: group 5 gives 5 % 4 = 1 and takes the second colour.
            case 0:
                holder.setColorRes(R.color.quotation_marker_blue);
                break;

            case 1:
                holder.setColorRes(R.color.c_ff8400);
                break;

            case 2:
                holder.setColorRes(R.color.quotation_marker_purple);
                break;

            case 3:
                holder.setColorRes(R.color.quotation_marker_green);
                break;
        }
        holder.tvName.setText(groupNames.get(groupPosition));
        return convertView;
    }

    @Override
    public String getGroup(int groupPosition) {
        return groupNames.get(groupPosition);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public void clear() {
        // Clears all three collections together so the group names, child map and row count stay
        // consistent.
        items.clear();
        groupNames.clear();
        childrenByGroup.clear();
        notifyDataSetChanged();
    }

    static class ChildHolder {

        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        ChildHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ParentHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.view_color)
        View viewColor;
        @BindView(R.id.topSpace)
        View topSpace;

        ParentHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void setColor2(@ColorInt int color) {
            // mutate() gives this view its own drawable state, so recolouring one group's marker
            // does not change others that share the same background resource. The background must
            // be a GradientDrawable or the cast fails.
            GradientDrawable d = (GradientDrawable) viewColor.getBackground().mutate();
            d.setColor(color);
        }

        public void setColorRes(@ColorRes int colorRes) {
            // Resolves the resource to a colour value before applying it.
            setColor2(viewColor.getContext().getResources().getColor(colorRes));
        }

        public void setTopSpaceVisible(boolean b) {
            // GONE also removes the spacer's height from the layout, unlike INVISIBLE.
            topSpace.setVisibility(b ? View.VISIBLE : View.GONE);
        }
    }
}

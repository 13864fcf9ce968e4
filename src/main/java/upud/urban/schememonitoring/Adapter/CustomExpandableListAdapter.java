/*
 * Drives a two-level list: the groups come from listparent, and each group's children come from
 * that group's own getChildren list. A group row shows the year name with its project count in
 * parentheses. A child row is built by a fresh ProjectRunJal_Adapter over the group's children,
 * which draws the child at the given position. Ids are plain positions and are declared unstable.
 */
package upud.urban.schememonitoring.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import upud.urban.schememonitoring.Const.ServerApi;
import upud.urban.schememonitoring.Helper.Child_ListData;
import upud.urban.schememonitoring.Helper.Parents_ListData;
import upud.urban.schememonitoring.R;

/**
 * The break-up list: one group per financial year (name and project count), its children the
 * schemes of that year, each drawn as the flat list draws it (item_expendproject).
 */
public class CustomExpandableListAdapter extends BaseExpandableListAdapter {

    Context context;
    /**
     * Each group holds its own children, and every count, lookup and child view below reads them
     * through the group.
     */
    ArrayList<Parents_ListData> listparent;
    ArrayList<Child_ListData> listchild;

    public CustomExpandableListAdapter(Context context, ArrayList<Parents_ListData> listparent, ArrayList<Child_ListData> listchild) {
        this.context = context;
        this.listparent = listparent;
        this.listchild = listchild;
    }

    @Override
    public int getGroupCount() {
        return listparent.size();
    }

    /**
     * Counts the children held by the group itself, so a group whose list is empty shows no rows
     * when expanded.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return listparent.get(groupPosition).getChildren().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return listparent.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return listparent.get(groupPosition).getChildren().get(childPosition);
    }

    /**
     * Positions serve as ids; since hasStableIds returns false, the list does not rely on them to
     * match rows across data changes.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        Parents_ListData group = listparent.get(groupPosition);
        // The font is set only on a newly inflated group row. The title is set on every call,
        // because a recycled row still holds the previous group's text; e.g. year name Y with 4
        // projects reads "Y (4)".
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.list_group, null);
            Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/" + ServerApi.FONT_DASHBOARDBOLD);
            ((TextView) convertView.findViewById(R.id.listTitle)).setTypeface(typeFace);
        }
        TextView listTitle = (TextView) convertView.findViewById(R.id.listTitle);
        listTitle.setText(group.getFinancialYear_Name() + " (" + group.getFinancialYear_ProjectCount() + ")");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The row of the flat list binds the same Child_ListData into the same layout.
        return new ProjectRunJal_Adapter(context, R.layout.item_expendproject, listparent.get(groupPosition).getChildren())
                .getView(childPosition, convertView, parent);
    }

    /**
     * Returning true lets taps on a child row reach the list's child-click listener.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}

/*
 * Builds project-work rows with a cached view holder. The first use of a row inflates
 * item_jalproject and looks up fifteen text views; later uses reach them through the row's tag.
 * Each bind fills the visible fields and also a set of id and figure views. A tapped row therefore
 * carries values that a click handler can read back from the view itself.
 */
package upud.urban.schememonitoring.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import upud.urban.schememonitoring.Const.ServerApi;
import upud.urban.schememonitoring.Helper.JalProject_Helper;
import upud.urban.schememonitoring.R;

/**
 * Binds JalProject_Helper rows into R.layout.item_jalproject: the work, its package, agreement,
 * vendor and progress, plus the hidden ids Running_ProjectJal reads back from a tapped row.
 */
public class JalProject_Adapter extends ArrayAdapter<JalProject_Helper> {

    Context context;

    public JalProject_Adapter(Context context, int resourceId, List<JalProject_Helper> items) {
        super(context, resourceId, items);
        this.context = context;
    }

    /**
     * The views from text_Pkg_Work_Id onward are filled with the item's ids and figures rather
     * than labels. The layout must contain every view listed here, because the lookups are used
     * without a null check.
     */
    private class ViewHolder {
        TextView text_projectname, text_scheme, text_package, text_projectcode, text_Agreementnumber, text_vendor,
                text_budget, text_view_phyprogress, text_view_phynancial, text_Pkg_Work_Id, text_Pkg_Id,
                text_Division_Id, text_Project_Id, text_PhysicalProgressTrackingType, text_Fund_Allocated_Total;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JalProject_Helper rowItem = getItem(position);
        ViewHolder holder;

        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.item_jalproject, null);
            Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/" + ServerApi.FONT_DASHBOARDBOLD);
            holder = new ViewHolder();
            holder.text_projectname = (TextView) convertView.findViewById(R.id.text_projectname);
            holder.text_scheme = (TextView) convertView.findViewById(R.id.text_scheme);
            holder.text_package = (TextView) convertView.findViewById(R.id.text_package);
            holder.text_projectcode = (TextView) convertView.findViewById(R.id.text_projectcode);
            holder.text_Agreementnumber = (TextView) convertView.findViewById(R.id.text_Agreementnumber);
            holder.text_vendor = (TextView) convertView.findViewById(R.id.text_vendor);
            holder.text_budget = (TextView) convertView.findViewById(R.id.text_budget);
            holder.text_view_phyprogress = (TextView) convertView.findViewById(R.id.text_view_phyprogress);
            holder.text_view_phynancial = (TextView) convertView.findViewById(R.id.text_view_phynancial);
            holder.text_Pkg_Work_Id = (TextView) convertView.findViewById(R.id.text_Pkg_Work_Id);
            holder.text_Pkg_Id = (TextView) convertView.findViewById(R.id.text_Pkg_Id);
            holder.text_Division_Id = (TextView) convertView.findViewById(R.id.text_Division_Id);
            holder.text_Project_Id = (TextView) convertView.findViewById(R.id.text_Project_Id);
            holder.text_PhysicalProgressTrackingType = (TextView) convertView.findViewById(R.id.text_PhysicalProgressTrackingType);
            holder.text_Fund_Allocated_Total = (TextView) convertView.findViewById(R.id.text_Fund_Allocated_Total);
            // Only the work name and the scheme name get the bold font.
            holder.text_projectname.setTypeface(typeFace);
            holder.text_scheme.setTypeface(typeFace);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The suffix is added to the budget only; e.g. a budget of 250 reads "250" followed by a
        // space and the lakhs text.
        String lakhs = " " + context.getResources().getString(R.string.lakhs);
        holder.text_projectname.setText(rowItem.getProjectWork_Name());
        holder.text_scheme.setText(rowItem.getProject_Name());
        holder.text_package.setText(rowItem.getProjectWorkPkg_Name());
        holder.text_projectcode.setText(rowItem.getProjectWork_ProjectCode());
        holder.text_Agreementnumber.setText(rowItem.getProjectWorkPkg_Agreement_No());
        holder.text_vendor.setText(rowItem.getVendor_Name());
        holder.text_budget.setText(rowItem.getProjectWork_Budget() + lakhs);
        // The two progress views carry bare numbers: the tap stores them as the work's physical
        // progress and expenditure.
        holder.text_view_phyprogress.setText(rowItem.getPhysical_Progress());
        holder.text_view_phynancial.setText(rowItem.getFund_Expenditure_Total());
        // The id views are set again on every call, so a recycled row never keeps the ids of the
        // work it showed before, and a reader of a tapped row gets this item's values.
        holder.text_Pkg_Work_Id.setText(rowItem.getProjectWorkPkg_Work_Id());
        holder.text_Pkg_Id.setText(rowItem.getProjectWorkPkg_Id());
        holder.text_Division_Id.setText(rowItem.getDivision_Id());
        holder.text_Project_Id.setText(rowItem.getProjectWork_Project_Id());
        holder.text_PhysicalProgressTrackingType.setText(rowItem.getPhysicalProgressTrackingType());
        // The allocated total is set as the bare value, without the lakhs suffix the budget gets,
        // so it can be read back as a number.
        holder.text_Fund_Allocated_Total.setText(rowItem.getFund_Allocated_Total());
        return convertView;
    }
}

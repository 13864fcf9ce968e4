/*
 * Binds each ProjectRun_Helper item into an item_runproject row with the project, district, ULB,
 * vendor, GO and fund details, plus a red pie for financial progress and a green pie for physical
 * progress. getView inflates and looks up views only for a new row and keeps them in a ViewHolder
 * on the view's tag. After that, each call rewrites every bound field from the current item, so a
 * recycled row never shows stale values. Most money amounts are written twice: once formatted with
 * the lakhs text for display, and once as the raw string in a matching value view. Both pies have
 * their percentages parsed from strings and animated again for 3000 ms on every bind.
 */
package upud.urban.schememonitoring.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import az.plainpie.PieView;
import az.plainpie.animation.PieAngleAnimation;

import java.util.ArrayList;
import java.util.List;

import upud.urban.schememonitoring.Const.ServerApi;
import upud.urban.schememonitoring.Helper.ProjectRun_Helper;
import upud.urban.schememonitoring.Helper.Schema_Helper;
import upud.urban.schememonitoring.R;

public class ProjectRun_Adapter extends ArrayAdapter<ProjectRun_Helper> {


    ArrayList<Schema_Helper> arraylist;
    List<Schema_Helper> route_helpers;

    private LayoutInflater inflater;
    /**
     * Used in getView to get the inflater, load the font, and resolve the lakhs and finacialper
     * strings and the pie colors.
     */
    Context context;

    public ProjectRun_Adapter(Context context, int resourceId,
                              List<ProjectRun_Helper> items) {
        // The resourceId only reaches ArrayAdapter; getView always inflates item_runproject
        // regardless of this value.
        super(context, resourceId, items);

        this.context = context;

    }

    /*private view holder class */
    private class ViewHolder {


        /**
         * Holds references to the row's views, including the raw-value, ID, GO path and
         * jurisdiction views alongside the formatted ones, so that recycled rows avoid repeated
         * findViewById calls.
         */
        TextView text_name,persent,text_ProjectWork_GO_path,text_ProjectWork_GO_Date,text_view_pbudgetvalue,text_view_date,text_JurisdictionId,
                text_view_district,text_ProjectDPR_Project_Id,text_view_scheme,text_goname,text_view_mobile,text_view_workallot,text_view_finincialprogress,
                text_view_phyprogress,text_ProjectWork_GO_No,text_workid,text_projectid,text_projectstatus,text_budget,text_view_allocated,text_view_allocatedvalue,text_view_expenditurevalue,
                text_view_expenditure,text_view_remainingvalue,text_PhysicalProgressTrackingType,
                text_view_remaining,text_lastsubmitted;


        PieView animatedpieview1;
        PieView animatedPie2;
        ProgressBar progressbar;

    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ProjectRun_Helper rowItem = getItem(position);


        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final ViewHolder holder;

        // Only a brand-new row is inflated, looked up and given the font; otherwise the holder
        // comes back from the recycled view's tag, which relies on every convertView having been
        // created here.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_runproject, null);
            // The font is loaded from assets once per new row, not once per bind, because recycled
            // rows keep the typeface already applied to their views.
            Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/" + ServerApi.FONT_DASHBOARDBOLD);
            holder = new ViewHolder();

            holder.text_name = (TextView) convertView.findViewById(R.id.text_view_pname);
            holder.text_view_scheme = (TextView) convertView.findViewById(R.id.text_view_scheme);
            holder.text_budget = (TextView) convertView.findViewById(R.id.text_view_pbudget);

            holder.text_view_district = (TextView) convertView.findViewById(R.id.text_view_district);
            holder.text_view_allocated = (TextView) convertView.findViewById(R.id.text_view_allocated);
            holder.text_view_expenditure = (TextView) convertView.findViewById(R.id.text_view_expenditure);

            holder.text_projectid = (TextView) convertView.findViewById(R.id.text_projectid);
            holder.text_view_remaining = (TextView) convertView.findViewById(R.id.text_view_remaining);

            holder.text_workid = (TextView) convertView.findViewById(R.id.text_workid);
            holder.text_view_workallot = (TextView) convertView.findViewById(R.id.text_view_workallot);
            holder.text_ProjectWork_GO_No = (TextView) convertView.findViewById(R.id.text_ProjectWork_GO_No);
            holder.text_ProjectWork_GO_Date = (TextView) convertView.findViewById(R.id.text_ProjectWork_GO_Date);
            holder.text_ProjectWork_GO_path = (TextView) convertView.findViewById(R.id.text_ProjectWork_GO_path);
            holder.text_JurisdictionId = (TextView) convertView.findViewById(R.id.text_JurisdictionId);
            holder.text_ProjectDPR_Project_Id = (TextView) convertView.findViewById(R.id.text_ProjectDPR_Project_Id);

            holder.text_view_date = (TextView) convertView.findViewById(R.id.text_view_date);
            holder.text_view_mobile = (TextView) convertView.findViewById(R.id.text_view_mobile);


            holder.text_view_finincialprogress = (TextView) convertView.findViewById(R.id.text_view_finincialprogress);
            holder.text_view_phyprogress = (TextView) convertView.findViewById(R.id.text_view_phyprogress);
            holder.progressbar = (ProgressBar) convertView.findViewById(R.id.pb);
            holder.persent = (TextView) convertView.findViewById(R.id.persent);
            holder.text_view_pbudgetvalue = (TextView) convertView.findViewById(R.id.text_view_pbudgetvalue);
            holder.text_view_allocatedvalue = (TextView) convertView.findViewById(R.id.text_view_allocatedvalue);
            holder.text_view_expenditurevalue = (TextView) convertView.findViewById(R.id.text_view_expenditurevalue);
            holder.text_view_remainingvalue = (TextView) convertView.findViewById(R.id.text_view_remainingvalue);
            holder.text_PhysicalProgressTrackingType = (TextView) convertView.findViewById(R.id.text_PhysicalProgressTrackingType);
            holder.text_lastsubmitted = (TextView) convertView.findViewById(R.id.text_lastsubmitted);
            holder.text_goname = (TextView) convertView.findViewById(R.id.text_goname);
            holder.animatedPie2 = (PieView) convertView.findViewById(R.id.animated_pie_view_2);
            holder.animatedpieview1 = (PieView) convertView.findViewById(R.id.animated_pie_view_1);


            // Only the views listed here get the bold dashboard font; the ID, GO path,
            // jurisdiction, tracking type and raw-value views keep whatever font the layout gives
            // them.
            holder.text_name.setTypeface(typeFace);
            holder.text_budget.setTypeface(typeFace);
            holder.text_view_district.setTypeface(typeFace);
            holder.text_view_allocated.setTypeface(typeFace);
            holder.text_view_expenditure.setTypeface(typeFace);
            holder.text_view_scheme.setTypeface(typeFace);
            holder.text_view_remaining.setTypeface(typeFace);
            holder.text_view_workallot.setTypeface(typeFace);
            holder.text_view_date.setTypeface(typeFace);
            holder.text_view_mobile.setTypeface(typeFace);
            holder.text_view_finincialprogress.setTypeface(typeFace);
            holder.text_view_phyprogress.setTypeface(typeFace);
            holder.text_lastsubmitted.setTypeface(typeFace);
            holder.text_ProjectWork_GO_Date.setTypeface(typeFace);
            holder.text_ProjectWork_GO_No.setTypeface(typeFace);
            holder.text_goname.setTypeface(typeFace);


            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each amount goes to two views. For example, a budget of "150" sets text_budget to "150",
        // a space and the lakhs text, while text_view_pbudgetvalue gets just "150". The same
        // pairing applies to allocated, expenditure and remaining funds.
        holder.text_name.setText(rowItem.getProject_Name());
        holder.text_budget.setText(rowItem.getProjectWork_Budget() + " " + context.getResources().getString(R.string.lakhs));
        holder.text_view_pbudgetvalue.setText(rowItem.getProjectWork_Budget());
        holder.text_view_district.setText(rowItem.getDistrict_Name());
        holder.text_view_allocated.setText(rowItem.getFund_Allocated_Total() + " " + context.getResources().getString(R.string.lakhs));
        holder.text_view_allocatedvalue.setText(rowItem.getFund_Allocated_Total());
        holder.text_view_expenditure.setText(rowItem.getFund_Expenditure_Total() + " " + context.getResources().getString(R.string.lakhs));
        holder.text_view_expenditurevalue.setText(rowItem.getFund_Expenditure_Total());
        holder.text_projectid.setText(rowItem.getProjectDPR_Id());
        holder.text_view_remaining.setText(rowItem.getFund_Remaining() + " " + context.getResources().getString(R.string.lakhs));
        holder.text_view_remainingvalue.setText(rowItem.getFund_Remaining());
        // The view named text_view_scheme receives the ULB name, not a scheme name.
        holder.text_view_scheme.setText(rowItem.getULB_Name());
        holder.text_workid.setText(rowItem.getProjectWork_Id());
        holder.text_ProjectWork_GO_Date.setText(rowItem.getProjectWork_GO_Date());
        // The GO date is written both to text_ProjectWork_GO_Date and to text_view_date.
        holder.text_view_date.setText(rowItem.getProjectWork_GO_Date());
        holder.text_ProjectWork_GO_No.setText(rowItem.getProjectWork_GO_No());
        holder.text_ProjectWork_GO_path.setText(rowItem.getProjectWork_GO_Path());
        holder.text_view_workallot.setText(rowItem.getVendor_Name());
        holder.text_JurisdictionId.setText(rowItem.getProjectDPR_NP_JurisdictionId());
        holder.text_ProjectDPR_Project_Id.setText(rowItem.getProjectDPR_Project_Id());
        holder.text_view_mobile.setText(rowItem.getVendor_Mobile());
        // The text shows getFinancial_Progress, while the red pie below parses
        // getFinancial_Progress_Per, so the two figures come from different getters.
        holder.text_view_finincialprogress.setText(rowItem.getFinancial_Progress());
        holder.text_PhysicalProgressTrackingType.setText(rowItem.getPhysicalProgressTrackingType());
        // persent always receives the fixed finacialper string resource rather than a value from
        // the item.
        holder.persent.setText(context.getResources().getString(R.string.finacialper));
        holder.text_lastsubmitted.setText(rowItem.getProjectUC_SubmitionDate());


        // The same physical progress string is shown as text here and parsed for the green pie
        // further down.
        holder.text_view_phyprogress.setText(rowItem.getPhysical_Progress());
        holder.animatedPie2.setPercentageBackgroundColor(context.getResources().getColor(R.color.red));
        holder.animatedpieview1.setPercentageBackgroundColor(context.getResources().getColor(R.color.green));


        holder.animatedPie2.setPercentageTextSize(15);
        holder.animatedpieview1.setPercentageTextSize(15);


        holder.animatedPie2.setPieInnerPadding(50);
        holder.animatedpieview1.setPieInnerPadding(50);

        // Both strings must parse as floats; for example, "37" sets the pie to 37. A null or
        // non-numeric value makes Float.parseFloat throw out of getView.
        holder.animatedPie2.setPercentage(Float.parseFloat(rowItem.getFinancial_Progress_Per()));
        holder.animatedpieview1.setPercentage(Float.parseFloat(rowItem.getPhysical_Progress()));

        // Each bind starts fresh animations, so the pies restart from the beginning whenever a row
        // is rebound during scrolling.
        PieAngleAnimation animation = new PieAngleAnimation(holder.animatedPie2);
        animation.setDuration(3000);//This is the duration of the animation in millis
        holder.animatedPie2.startAnimation(animation);

        PieAngleAnimation animation1 = new PieAngleAnimation(holder.animatedpieview1);
        animation1.setDuration(3000);//This is the duration of the animation in millis
        holder.animatedpieview1.startAnimation(animation1);


        return convertView;
    }


}

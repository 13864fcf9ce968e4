/*
 * Binds each Child_ListData item into a list row that shows the project name with its work count,
 * four money amounts, a financial and a physical progress figure, and two animated pie charts.
 * getView inflates the item_expendproject layout only when the list passes no view to recycle. It
 * caches that row's views in a ViewHolder stored as the view's tag, then refills every field on
 * each call. Both progress strings are parsed as floats to set the pie percentages, and every bind
 * restarts a 3000 ms angle animation on both pies.
 */
package upud.urban.schememonitoring.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import az.plainpie.PieView;
import az.plainpie.animation.PieAngleAnimation;

import java.util.ArrayList;
import java.util.List;

import upud.urban.schememonitoring.Const.ServerApi;
import upud.urban.schememonitoring.Helper.Child_ListData;
import upud.urban.schememonitoring.R;

public class ProjectRunJal_Adapter extends ArrayAdapter<Child_ListData> {


    ArrayList<Child_ListData> arraylist;
    List<Child_ListData> route_helpers;

    private LayoutInflater inflater;
    /**
     * Used in getView to get the inflater, load the font asset and resolve the lakhs string and
     * the pie colors.
     */
    Context context;

    public ProjectRunJal_Adapter(Context context, int resourceId,
                                 List<Child_ListData> items) {
        // The resourceId is handed to ArrayAdapter, but getView always inflates
        // item_expendproject, so this id does not choose the row layout.
        super(context, resourceId, items);

        this.context = context;

    }

    /*private view holder class */
    private class ViewHolder {


        /**
         * Caches the row's view references so that a recycled row skips the findViewById lookups;
         * it is attached with setTag and read back with getTag.
         */
        TextView text_view_pname, text_view_pbudget, text_view_expenditure, text_view_finincialprogress,
                text_view_allocated, text_view_remaining, text_view_phyprogress;
        PieView animatedpieview1;
        PieView animatedPie2;


    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final Child_ListData rowItem = getItem(position);


        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final ViewHolder holder;

        // Inflation, font loading and view lookup happen only for a new row. A recycled row reuses
        // the holder saved in its tag, which relies on every convertView having been built by this
        // method.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_expendproject, null);
            Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/" + ServerApi.FONT_DASHBOARDBOLD);
            holder = new ViewHolder();


            holder.text_view_pname = (TextView) convertView.findViewById(R.id.text_view_pname);
            holder.text_view_pbudget = (TextView) convertView.findViewById(R.id.text_view_pbudget);
            holder.text_view_expenditure = (TextView) convertView.findViewById(R.id.text_view_expenditure);
            holder.text_view_finincialprogress = (TextView) convertView.findViewById(R.id.text_view_finincialprogress);
            holder.text_view_allocated = (TextView) convertView.findViewById(R.id.text_view_allocated);
            holder.text_view_remaining = (TextView) convertView.findViewById(R.id.text_view_remaining);
            holder.text_view_phyprogress = (TextView) convertView.findViewById(R.id.text_view_phyprogress);


            holder.animatedPie2 = (PieView) convertView.findViewById(R.id.animated_pie_view_2);
            holder.animatedpieview1 = (PieView) convertView.findViewById(R.id.animated_pie_view_1);

            holder.text_view_pname.setTypeface(typeFace);
            holder.text_view_expenditure.setTypeface(typeFace);
            holder.text_view_pbudget.setTypeface(typeFace);
            holder.text_view_finincialprogress.setTypeface(typeFace);
            holder.text_view_allocated.setTypeface(typeFace);
            holder.text_view_remaining.setTypeface(typeFace);
            holder.text_view_phyprogress.setTypeface(typeFace);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // For example, a name "Roads" with total work "12" shows as "Roads (12)". The amount
        // fields below append the text of R.string.lakhs directly to the raw value, with no space
        // between them.
        holder.text_view_pname.setText(rowItem.getProject_Name() + " (" + rowItem.getTotal_Work() + ")");
        holder.text_view_expenditure.setText(rowItem.getExpenditure() + context.getResources().getString(R.string.lakhs));
        holder.text_view_pbudget.setText(rowItem.getProject_Budget() + context.getResources().getString(R.string.lakhs));
        holder.text_view_finincialprogress.setText(rowItem.getFinancial_Progress_Per());
        holder.text_view_allocated.setText(rowItem.getBudgetAllocated() + context.getResources().getString(R.string.lakhs));
        holder.text_view_remaining.setText(rowItem.getBalance() + context.getResources().getString(R.string.lakhs));
        holder.text_view_phyprogress.setText(rowItem.getPhysical_Progress());

        // Red goes to the second pie, which shows financial progress, and green to the first,
        // which shows physical progress.
        holder.animatedPie2.setPercentageBackgroundColor(context.getResources().getColor(R.color.red));
        holder.animatedpieview1.setPercentageBackgroundColor(context.getResources().getColor(R.color.green));


        holder.animatedPie2.setPercentageTextSize(15);
        holder.animatedpieview1.setPercentageTextSize(15);


        holder.animatedPie2.setPieInnerPadding(50);
        holder.animatedpieview1.setPieInnerPadding(50);

        // Both progress strings must parse as floats; for example, "42.5" gives 42.5. A null or
        // non-numeric value makes Float.parseFloat throw out of getView.
        holder.animatedPie2.setPercentage(Float.parseFloat(rowItem.getFinancial_Progress_Per()));
        holder.animatedpieview1.setPercentage(Float.parseFloat(rowItem.getPhysical_Progress()));

        // A new animation is created and started on every bind, so the pies replay from the start
        // each time a row scrolls back into view.
        PieAngleAnimation animation = new PieAngleAnimation(holder.animatedPie2);
        animation.setDuration(3000);//This is the duration of the animation in millis
        holder.animatedPie2.startAnimation(animation);

        PieAngleAnimation animation1 = new PieAngleAnimation(holder.animatedpieview1);
        animation1.setDuration(3000);//This is the duration of the animation in millis
        holder.animatedpieview1.startAnimation(animation1);

        return convertView;
    }


}

/*
 * Binds each SchemaReport_Helper item into an item_schemalistreport row showing the project name
 * and id, total work, and the allocated, released, expenditure and balance amounts. getView
 * inflates the layout and looks up views only for a new row, keeps them in a ViewHolder stored as
 * the view's tag, and reuses that holder for recycled rows. Every bind then overwrites all the
 * text fields with the item's raw strings, with no unit text added.
 */
package upud.urban.schememonitoring.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import upud.urban.schememonitoring.Const.ServerApi;
import upud.urban.schememonitoring.Helper.SchemaReport_Helper;
import upud.urban.schememonitoring.R;

public class SchemalistReport_Adapter extends ArrayAdapter<SchemaReport_Helper> {


    ArrayList<SchemaReport_Helper> arraylist;
    List<SchemaReport_Helper> route_helpers;

    private LayoutInflater inflater;
    Context context;

    public SchemalistReport_Adapter(Context context, int resourceId,
                                    List<SchemaReport_Helper> items) {
        // The resourceId is passed to ArrayAdapter only; getView always inflates
        // item_schemalistreport.
        super(context, resourceId, items);

        this.context = context;

    }

    /*private view holder class */
    private class ViewHolder {


        /**
         * Caches the row's views so that a recycled row can be refilled without repeated
         * findViewById lookups.
         */
        TextView projectdetails, text_view_allocatedvalue, text_projectid, text_view_pbudget,
                text_view_relesedvalue, text_view_expenditurevalue,
                text_view_blancevalue;


    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final SchemaReport_Helper rowItem = getItem(position);


        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final ViewHolder holder;

        // Only a new row is inflated and styled; a recycled row relies on the holder its tag
        // already carries, which every convertView built here has.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_schemalistreport, null);
            // Loads FONT_DASHBOARD rather than the bold dashboard font that the other row adapters
            // use.
            Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/" + ServerApi.FONT_DASHBOARD);
            holder = new ViewHolder();


            holder.projectdetails = (TextView) convertView.findViewById(R.id.text_view_projectname);
            holder.text_view_pbudget = (TextView) convertView.findViewById(R.id.text_view_pbudget);
            holder.text_view_allocatedvalue = (TextView) convertView.findViewById(R.id.text_view_allocatedvalue);
            holder.text_view_relesedvalue = (TextView) convertView.findViewById(R.id.text_view_relesedvalue);
            holder.text_view_expenditurevalue = (TextView) convertView.findViewById(R.id.text_view_expenditurevalue);
            holder.text_projectid = (TextView) convertView.findViewById(R.id.text_projectid);
            holder.text_view_blancevalue = (TextView) convertView.findViewById(R.id.text_view_blancevalue);


            // text_view_blancevalue is looked up but not given this font, so it keeps the layout's
            // typeface.
            holder.projectdetails.setTypeface(typeFace);
            holder.text_view_pbudget.setTypeface(typeFace);
            holder.text_view_allocatedvalue.setTypeface(typeFace);
            holder.text_view_relesedvalue.setTypeface(typeFace);
            holder.text_view_expenditurevalue.setTypeface(typeFace);
            holder.text_projectid.setTypeface(typeFace);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.projectdetails.setText(rowItem.getProject_Name());
        // The view named text_view_pbudget receives the total work value, not a budget amount.
        holder.text_view_pbudget.setText(rowItem.getTotal_Work());
        holder.text_view_allocatedvalue.setText(rowItem.getBudgetAllocated());
        holder.text_view_relesedvalue.setText(rowItem.getFund_Released());
        holder.text_view_expenditurevalue.setText(rowItem.getExpenditure());
        holder.text_projectid.setText(rowItem.getProject_Id());
        holder.text_view_blancevalue.setText(rowItem.getBalance());

        return convertView;
    }


}

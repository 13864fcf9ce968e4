/*
 * Binds each Schema_Helper in the adapter's list to a row inflated from item_schemalist, showing
 * its name, budget, time, allocation type, path, project id, HTML text and status in eight text
 * views. getView creates a row and a ViewHolder only when the list offers no view to recycle, and
 * tags the view with the holder so later calls skip the findViewById lookups. Because rows are
 * recycled, every bind must overwrite all eight texts.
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
import upud.urban.schememonitoring.Helper.Schema_Helper;
import upud.urban.schememonitoring.R;

public class Schemalist_Adapter extends ArrayAdapter<Schema_Helper> {

     Context context;
    ArrayList<Schema_Helper> arraylist;

    private LayoutInflater inflater;

    List<Schema_Helper> route_helpers;

    /**
     * Passes resourceId and items to ArrayAdapter, which owns the list that getItem and getCount
     * read. getView does not use resourceId for inflation, since it always inflates
     * item_schemalist.
     */
    public Schemalist_Adapter(Context context, int resourceId,
                        List<Schema_Helper> items) {
        super(context, resourceId, items);
        this.context = context;
    }

    /**
     * Caches the row's text views and is stored as the row view's tag, so a recycled row can be
     * rebound without searching its view hierarchy again.
     */
    private class ViewHolder {
        TextView text_name, text_budget, text_ptime, text_allowtype, text_path, text_projectid,text_view_html,text_projectstatus;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Schema_Helper rowItem = getItem(position);

        final LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder holder;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_schemalist, null);

            // The font asset is loaded once per newly inflated row, not once per bind. It is
            // applied to only the first six text views, so the HTML and status views keep the
            // layout's font.
            Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/" + ServerApi.FONT_DASHBOARD);

            holder = new ViewHolder();
            holder.text_name = (TextView) convertView
                    .findViewById(R.id.text_view_pname);
            holder.text_budget = (TextView) convertView
                    .findViewById(R.id.text_view_pbudget);
            holder.text_ptime = (TextView) convertView
                    .findViewById(R.id.text_view_ptime);
            holder.text_allowtype = (TextView) convertView
                    .findViewById(R.id.text_view_pallocation);
            holder.text_path=(TextView)     convertView
                    .findViewById(R.id.text_view_path);
            holder.text_projectid=(TextView)     convertView
                    .findViewById(R.id.text_projectid);
            holder.text_view_html=(TextView)     convertView
                    .findViewById(R.id.text_view_html);
            holder.text_projectstatus=(TextView)     convertView
                    .findViewById(R.id.text_projectstatus);

            holder.text_name.setTypeface(typeFace);
            holder.text_budget.setTypeface(typeFace);
            holder.text_ptime.setTypeface(typeFace);
            holder.text_allowtype.setTypeface(typeFace);
            holder.text_path.setTypeface(typeFace);
            holder.text_projectid.setTypeface(typeFace);

            convertView.setTag(holder);
        } else {
            // A non-null convertView came from an earlier call of this method, so its tag holds
            // the ViewHolder set below.
            holder = (ViewHolder) convertView.getTag();
        }

        holder.text_name.setText(rowItem.getname());
        holder.text_budget.setText(rowItem.getbudget());
        holder.text_ptime.setText(rowItem.gettime());
        holder.text_allowtype.setText(rowItem.getallowtype());
        holder.text_path.setText(rowItem.getpath());
        holder.text_projectid.setText(rowItem.getprojectID());
        holder.text_view_html.setText(rowItem.getProject_HTML());
        holder.text_projectstatus.setText(rowItem.getProject_Status());
        return convertView;
    }
}

/*
 * Shows each SitePic_Helper as a row from item_sitepic holding its description, picture type,
 * submitter, date and the picture itself. getView inflates a row and collects its views into a
 * ViewHolder only when no recycled view is offered. On every call it then writes the texts and
 * asks Glide to load the image from the server address in Pref joined with the item's relative
 * path.
 */
package upud.urban.schememonitoring.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import upud.urban.schememonitoring.Const.Pref;
import upud.urban.schememonitoring.Const.ServerApi;
import upud.urban.schememonitoring.Helper.SitePic_Helper;
import upud.urban.schememonitoring.R;

public class SitePic_Adapter extends ArrayAdapter<SitePic_Helper> {

    Context context;
    ArrayList<SitePic_Helper>arraylist;

    private LayoutInflater inflater;

    List<SitePic_Helper> route_helpers;

    /**
     * Keeps the context for inflation, fonts and Glide; ArrayAdapter holds the items.
     */
    public SitePic_Adapter(Context context, int resourceId, List<SitePic_Helper> items) {
        super(context, resourceId, items);

        this.context = context;

    }

    /**
     * Caches the row's views; text_image_url holds the raw picture path next to the ImageView that
     * shows the picture.
     */
    private class ViewHolder {
        TextView text_Designation, text_submittedby, text_date,text_image_url ,text_imgtype_value,
                text_submittedby_value,text_Designation_value,text_date_value;
        ImageView image_url;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SitePic_Helper rowItem = getItem(position);

        final LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder holder;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_sitepic, null);

            // The bold font goes on seven of the text views; text_image_url keeps the layout's
            // font.
            Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/" + ServerApi.FONT_DASHBOARDBOLD);

            holder = new ViewHolder();
            holder.text_Designation = (TextView) convertView
                    .findViewById(R.id.text_Designation);
            holder.text_submittedby = (TextView) convertView
                    .findViewById(R.id.text_submittedby);
            holder.text_date = (TextView) convertView
                    .findViewById(R.id.text_date);

            holder.text_image_url = (TextView) convertView
                    .findViewById(R.id.text_image_url);
            holder.text_imgtype_value = (TextView) convertView
                    .findViewById(R.id.text_imgtype_value);
            holder.text_Designation_value = (TextView) convertView
                    .findViewById(R.id.text_Designation_value);
            holder.text_submittedby_value = (TextView) convertView
                    .findViewById(R.id.text_submittedby_value);
            holder.text_date_value = (TextView) convertView
                    .findViewById(R.id.text_date_value);


            holder.image_url = (ImageView) convertView
                    .findViewById(R.id.image_url);


            holder.text_Designation.setTypeface(typeFace);
            holder.text_submittedby.setTypeface(typeFace);
            holder.text_date.setTypeface(typeFace);
            holder.text_imgtype_value.setTypeface(typeFace);
            holder.text_Designation_value.setTypeface(typeFace);
            holder.text_submittedby_value.setTypeface(typeFace);
            holder.text_date_value.setTypeface(typeFace);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.text_Designation_value.setText(rowItem.getDesc_E());
        // The type string gets " Work" appended, so a type value T is shown as "T Work".
        holder.text_imgtype_value.setText(rowItem.getSitePic_Type()+" Work");
        holder.text_submittedby_value.setText(rowItem.getReportSubmitted());
        holder.text_date_value.setText(rowItem.getAddedOn());
        holder.text_image_url.setText(rowItem.getSitePic_Path1());

        // The URL is Pref.getIPaddress(context) followed directly by getSitePic_Path1(), with no
        // separator added, so the two parts must supply any slash between them. Glide decodes at
        // 800x500, center-crops into the view, and shows the launcher icon both while loading and
        // on failure. When a recycled ImageView gets a new request, Glide drops the old one so a
        // stale picture does not land in it.
        Glide.with(context)
                .load(Pref.getIPaddress(context) +rowItem.getSitePic_Path1())
                .centerCrop()
                .override(800,500)
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(holder.image_url);
        return convertView;
    }

}

/*
 * Builds one list row per committee member. getView inflates item_commitee_member only when no
 * recycled row is passed in. It stores the five text views in a ViewHolder, kept as the row's tag.
 * On every call it copies the member's fields from the item at that position into those views.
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
import upud.urban.schememonitoring.Helper.CommiteMember_Helper;
import upud.urban.schememonitoring.R;

/**
 * Row adapter for the inspection committee: each member's name, role, designation, mobile and
 * e-mail.
 */
public class CommiteMember_Adapter extends ArrayAdapter<CommiteMember_Helper> {

    /**
     * Used to get the inflater service and the assets, where the bold dashboard font is loaded
     * from.
     */
    Context context;

    /**
     * resourceId only goes to the ArrayAdapter superclass; getView inflates item_commitee_member
     * whatever id is passed here.
     */
    public CommiteMember_Adapter(Context context, int resourceId, List<CommiteMember_Helper> items) {
        super(context, resourceId, items);
        this.context = context;
    }

    /**
     * Holds the row's looked-up views, so a recycled row skips the findViewById calls.
     */
    private class ViewHolder {
        TextView text_name, text_usertype, text_designation, text_mobile, text_email;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommiteMember_Helper rowItem = getItem(position);
        ViewHolder holder;

        // Only a new row is inflated and gets the bold font on the name; a recycled row already
        // has both, and its holder is found through the tag.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.item_commitee_member, null);
            Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/" + ServerApi.FONT_DASHBOARDBOLD);
            holder = new ViewHolder();
            holder.text_name = (TextView) convertView.findViewById(R.id.text_name);
            holder.text_usertype = (TextView) convertView.findViewById(R.id.text_usertype);
            holder.text_designation = (TextView) convertView.findViewById(R.id.text_designation);
            holder.text_mobile = (TextView) convertView.findViewById(R.id.text_mobile);
            holder.text_email = (TextView) convertView.findViewById(R.id.text_email);
            holder.text_name.setTypeface(typeFace);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // All five fields are set on every call, so a recycled row keeps nothing from the member
        // it showed before.
        holder.text_name.setText(rowItem.getPerson_Name());
        holder.text_usertype.setText(rowItem.getUserType_Desc());
        holder.text_designation.setText(rowItem.getDesignation());
        holder.text_mobile.setText(rowItem.getPerson_Mobile1());
        holder.text_email.setText(rowItem.getPerson_EmailId());
        return convertView;
    }
}

/*
 * Supplies the closed spinner view and its drop-down rows from a single method, getCustomView.
 * That method inflates the constructor's layout anew on every call and fills text_cID and
 * text_cName from the item at that position.
 */
package upud.urban.schememonitoring.Adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import upud.urban.schememonitoring.Helper.SchemeList_Helper;
import upud.urban.schememonitoring.R;

/**
 * Spinner adapter for SchemeList_Helper rows: the row shows the name and keeps the id in the
 * hidden text_cID, which the screens read back from the selected view.
 */
public class SchemeList_Adapter extends ArrayAdapter<SchemeList_Helper> {

    Context context;
    ArrayList<SchemeList_Helper> data;
    Resources res;
    int resourceId;

    /**
     * data is also handed to the superclass, and getCustomView indexes it by position. resourceId
     * must name a layout that contains text_cID and text_cName.
     */
    public SchemeList_Adapter(Context context, int resourceId, ArrayList<SchemeList_Helper> data, Resources res) {
        super(context, resourceId, data);
        this.context = context;
        this.resourceId = resourceId;
        this.data = data;
        this.res = res;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing parent with attachToRoot false applies the layout's own size parameters while
        // leaving the row unattached. convertView is not reused here, so each call builds a new
        // row.
        View row = inflater.inflate(resourceId, parent, false);

        TextView text_cID = (TextView) row.findViewById(R.id.text_cID);
        TextView text_cName = (TextView) row.findViewById(R.id.text_cName);

        text_cID.setText(data.get(position).getClassID());
        text_cName.setText(data.get(position).getClassName());

        return row;
    }
}

/*
 * Gives the closed spinner and its drop-down list the same row, because getView and
 * getDropDownView both call getCustomView. That method reuses a passed-in recycled view, or
 * otherwise inflates the constructor's layout. It then sets the id and the name from the item at
 * the position.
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

import upud.urban.schememonitoring.Helper.Spinner_Helper;
import upud.urban.schememonitoring.R;

/**
 * Spinner adapter for answer choices: each row (closed and dropped down) carries the answer's id
 * in text_cID (hidden) and its name in text_cname, which Submit_Anwers reads back on selection.
 */
public class Spinner_Adapter extends ArrayAdapter<Spinner_Helper> {

    Context context;
    int layout;
    /**
     * The same list given to the superclass; getCustomView reads it directly by position, so a
     * position beyond its size throws.
     */
    ArrayList<Spinner_Helper> data;
    Resources res;

    public Spinner_Adapter(Context context, int layout, ArrayList<Spinner_Helper> data, Resources res) {
        super(context, layout, data);
        this.context = context;
        this.layout = layout;
        this.data = data;
        this.res = res;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A reused row already contains both text views, so only their text is replaced; the
        // layout must contain text_cID and text_cname.
        View row = convertView != null ? convertView : inflater.inflate(layout, parent, false);
        Spinner_Helper tempValues = data.get(position);
        ((TextView) row.findViewById(R.id.text_cID)).setText(tempValues.getClassID());
        ((TextView) row.findViewById(R.id.text_cname)).setText(tempValues.getClassName());
        return row;
    }
}

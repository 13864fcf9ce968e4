package upud.urban.schememonitoring.Adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import upud.urban.schememonitoring.R;
import upud.urban.schememonitoring.model.Spinner_Department;

/**
 * Spinner adapter for the departments of the sign-up screen (row spinner_dep_item).
 * The shown row and the drop-down rows use the same layout; the screen reads the chosen id
 * back from the hidden text_depid of the shown row.
 */
public class SpinnerDep_Adapter extends ArrayAdapter<Spinner_Department> {

    private int layout;
    private ArrayList<Spinner_Department> data;
    LayoutInflater inflater;

    public SpinnerDep_Adapter(Activity activity, int layout, ArrayList<Spinner_Department> data, Resources res) {
        super(activity, layout, data);
        this.layout = layout;
        this.data = data;
        inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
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
        View row = convertView == null ? inflater.inflate(layout, parent, false) : convertView;
        Spinner_Department item = data.get(position);
        ((TextView) row.findViewById(R.id.text_depid)).setText(item.getid());
        ((TextView) row.findViewById(R.id.text_name)).setText(item.getname());
        return row;
    }
}

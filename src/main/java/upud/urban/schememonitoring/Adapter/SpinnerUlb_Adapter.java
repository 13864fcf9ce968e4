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
import upud.urban.schememonitoring.model.Spinner_ULB;

/**
 * Spinner adapter for the ULBs (and divisions) of the sign-up screen (row spinner_ulb_item).
 * The shown row and the drop-down rows use the same layout; the screen reads the chosen id
 * back from the hidden text_uid of the shown row.
 */
public class SpinnerUlb_Adapter extends ArrayAdapter<Spinner_ULB> {

    private int layout;
    private ArrayList<Spinner_ULB> data;
    LayoutInflater inflater;

    public SpinnerUlb_Adapter(Activity activity, int layout, ArrayList<Spinner_ULB> data, Resources res) {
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
        Spinner_ULB item = data.get(position);
        ((TextView) row.findViewById(R.id.text_uid)).setText(item.getid());
        ((TextView) row.findViewById(R.id.text_name)).setText(item.getname());
        return row;
    }
}

package upud.urban.schememonitoring.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import upud.urban.schememonitoring.R;
import upud.urban.schememonitoring.model.Spinner_Item;

/**
 * The login and sign-up spinners: each row shows the name (text_name) and keeps the id in a
 * hidden view of its own, which the screens read back from the shown row. The shown row and the
 * drop-down rows use the same layout.
 */
public class SpinnerItem_Adapter<T extends Spinner_Item> extends ArrayAdapter<T> {

    private int layout;
    private int idView;
    LayoutInflater inflater;

    SpinnerItem_Adapter(Activity activity, int layout, ArrayList<T> data, int idView) {
        super(activity, layout, data);
        this.layout = layout;
        this.idView = idView;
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
        T item = getItem(position);
        ((TextView) row.findViewById(idView)).setText(item.getid());
        ((TextView) row.findViewById(R.id.text_name)).setText(item.getname());
        return row;
    }
}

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
import upud.urban.schememonitoring.model.Spinner_ClientInfo;

/**
 * Spinner adapter for the client list of the login and sign-up screens (row spinner_client_item).
 * The shown row and the drop-down rows use the same layout; the screens read the chosen client's
 * id and base URL back from the hidden text_did and text_url of the shown row.
 */
public class SpinnerCliniInfo_Adapter extends ArrayAdapter<Spinner_ClientInfo> {

    private int layout;
    private ArrayList<Spinner_ClientInfo> data;
    LayoutInflater inflater;

    public SpinnerCliniInfo_Adapter(Activity activity, int layout, ArrayList<Spinner_ClientInfo> data, Resources res) {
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
        Spinner_ClientInfo item = data.get(position);
        ((TextView) row.findViewById(R.id.text_did)).setText(item.getid());
        ((TextView) row.findViewById(R.id.text_name)).setText(item.getname());
        ((TextView) row.findViewById(R.id.text_url)).setText(item.getUrl());
        return row;
    }
}

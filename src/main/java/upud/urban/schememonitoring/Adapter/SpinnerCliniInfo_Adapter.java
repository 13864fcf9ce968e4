/*
 * Adds a client URL to the shared spinner row. The base class writes the id into text_did and the
 * name into text_name, and this class then writes the item's URL into text_url.
 */
package upud.urban.schememonitoring.Adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import upud.urban.schememonitoring.R;
import upud.urban.schememonitoring.model.Spinner_ClientInfo;

/**
 * Spinner adapter for the client list of the login and sign-up screens (row spinner_client_item).
 */
public class SpinnerCliniInfo_Adapter extends SpinnerItem_Adapter<Spinner_ClientInfo> {

    /**
     * Only the activity, the layout and the list reach the superclass, with text_did named as the
     * view that holds the id.
     */
    public SpinnerCliniInfo_Adapter(Activity activity, int layout, ArrayList<Spinner_ClientInfo> data, Resources res) {
        super(activity, layout, data, R.id.text_did);
    }

    @Override
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        // The base row is filled first, so the URL is added to a row whose id and name are already
        // current, whether it is new or recycled.
        View row = super.getCustomView(position, convertView, parent);
        ((TextView) row.findViewById(R.id.text_url)).setText(getItem(position).getUrl());
        return row;
    }
}

package upud.urban.schememonitoring.Adapter;

import android.app.Activity;
import android.content.res.Resources;

import java.util.ArrayList;

import upud.urban.schememonitoring.R;
import upud.urban.schememonitoring.model.Spinner_Zone;

/**
 * Spinner adapter for the zones of the sign-up screen (row spinner_zone_item).
 */
public class SpinnerZone_Adapter extends SpinnerItem_Adapter<Spinner_Zone> {

    public SpinnerZone_Adapter(Activity activity, int layout, ArrayList<Spinner_Zone> data, Resources res) {
        super(activity, layout, data, R.id.text_zid);
    }
}

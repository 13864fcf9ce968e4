package upud.urban.schememonitoring.Adapter;

import android.app.Activity;
import android.content.res.Resources;

import java.util.ArrayList;

import upud.urban.schememonitoring.R;
import upud.urban.schememonitoring.model.Spinner_District;

/**
 * Spinner adapter for the districts (and circles) of the sign-up screen (row spinner_dirst_item).
 */
public class SpinnerDistrict_Adapter extends SpinnerItem_Adapter<Spinner_District> {

    public SpinnerDistrict_Adapter(Activity activity, int layout, ArrayList<Spinner_District> data, Resources res) {
        super(activity, layout, data, R.id.text_did);
    }
}

package upud.urban.schememonitoring.Adapter;

import android.app.Activity;
import android.content.res.Resources;

import java.util.ArrayList;

import upud.urban.schememonitoring.R;
import upud.urban.schememonitoring.model.Spinner_Designation;

/**
 * Spinner adapter for the designations of the sign-up screen (row spinner_design_item).
 */
public class SpinnerDesign_Adapter extends SpinnerItem_Adapter<Spinner_Designation> {

    public SpinnerDesign_Adapter(Activity activity, int layout, ArrayList<Spinner_Designation> data, Resources res) {
        super(activity, layout, data, R.id.text_desgid);
    }
}

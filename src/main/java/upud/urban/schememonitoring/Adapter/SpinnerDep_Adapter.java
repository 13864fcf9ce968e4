package upud.urban.schememonitoring.Adapter;

import android.app.Activity;
import android.content.res.Resources;

import java.util.ArrayList;

import upud.urban.schememonitoring.R;
import upud.urban.schememonitoring.model.Spinner_Department;

/**
 * Spinner adapter for the departments of the sign-up screen (row spinner_dep_item).
 */
public class SpinnerDep_Adapter extends SpinnerItem_Adapter<Spinner_Department> {

    public SpinnerDep_Adapter(Activity activity, int layout, ArrayList<Spinner_Department> data, Resources res) {
        super(activity, layout, data, R.id.text_depid);
    }
}

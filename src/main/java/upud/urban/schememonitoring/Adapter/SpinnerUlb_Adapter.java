package upud.urban.schememonitoring.Adapter;

import android.app.Activity;
import android.content.res.Resources;

import java.util.ArrayList;

import upud.urban.schememonitoring.R;
import upud.urban.schememonitoring.model.Spinner_ULB;

/**
 * Spinner adapter for the ULBs (and divisions) of the sign-up screen (row spinner_ulb_item).
 */
public class SpinnerUlb_Adapter extends SpinnerItem_Adapter<Spinner_ULB> {

    public SpinnerUlb_Adapter(Activity activity, int layout, ArrayList<Spinner_ULB> data, Resources res) {
        super(activity, layout, data, R.id.text_uid);
    }
}

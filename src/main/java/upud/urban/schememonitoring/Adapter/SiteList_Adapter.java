/*
 * Shows each SiteList_Helper as a row from item_sitelist: submission date, budget used in lakhs,
 * achievement, physical progress, the updating person with their level, and a UC id, plus two
 * animated pie charts. getView builds a ViewHolder and sets the bold dashboard font only when it
 * has to inflate a fresh row. On every call it then writes all values and restarts both pie
 * animations.
 */
package upud.urban.schememonitoring.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import az.plainpie.PieView;
import az.plainpie.animation.PieAngleAnimation;

import java.util.ArrayList;
import java.util.List;

import upud.urban.schememonitoring.Const.ServerApi;
import upud.urban.schememonitoring.Helper.SiteList_Helper;
import upud.urban.schememonitoring.Helper.Utilization_Helper;
import upud.urban.schememonitoring.R;

public class SiteList_Adapter extends ArrayAdapter<SiteList_Helper> {

    Context context;
    ArrayList<SiteList_Helper> arraylist;

    private LayoutInflater inflater;

    List<SiteList_Helper> route_helpers;
    customButtonListener customListner;

    /**
     * Stores the callback in customListner; a later call replaces the earlier one, and passing
     * null clears it.
     */
    public void setCustomButtonListner(customButtonListener listener) {
        this.customListner = listener;
    }

    /**
     * Only the context is kept, for inflating rows, loading the font asset and resolving colors;
     * the item list lives in ArrayAdapter.
     */
    public SiteList_Adapter(Context context, int resourceId, List<SiteList_Helper> items) {
        super(context, resourceId, items);

        this.context = context;

    }

    /**
     * Holds the row's views once they are looked up, including the two PieView charts, and is
     * stored as the row view's tag.
     */
    private class ViewHolder {
        TextView text_Budget, text_Achivment, text_PhysicalProgress, text_submittedby, text_updateby, text_updateby_value,
                text_submittedby_value, text_Budget_value, text_Achivment_value, text_PhysicalProgress_value,text_UCID,text_FinancialProgress;
        ImageView image_map;
        private PieView animatedPie2;
        private PieView animatedpieview1;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final SiteList_Helper rowItem = getItem(position);

        final LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final ViewHolder holder;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_sitelist, null);

            // The font is loaded only for a newly inflated row; recycled rows keep the typeface
            // already applied to their views.
            Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/" + ServerApi.FONT_DASHBOARDBOLD);

            holder = new ViewHolder();
            holder.text_Budget = (TextView) convertView
                    .findViewById(R.id.text_Budget);
            holder.text_Achivment = (TextView) convertView
                    .findViewById(R.id.text_Achivment);
            holder.text_PhysicalProgress = (TextView) convertView
                    .findViewById(R.id.text_PhysicalProgress);
            holder.text_submittedby = (TextView) convertView
                    .findViewById(R.id.text_submittedby);
            holder.text_updateby = (TextView) convertView
                    .findViewById(R.id.text_updateby);
            holder.text_updateby_value = (TextView) convertView
                    .findViewById(R.id.text_updateby_value);
            holder.text_submittedby_value = (TextView) convertView
                    .findViewById(R.id.text_submittedby_value);
            holder.text_Budget_value = (TextView) convertView
                    .findViewById(R.id.text_Budget_value);
            holder.text_Achivment_value = (TextView) convertView
                    .findViewById(R.id.text_Achivment_value);
            holder.text_PhysicalProgress_value = (TextView) convertView
                    .findViewById(R.id.text_PhysicalProgress_value);
            holder.text_UCID=(TextView) convertView
                    .findViewById(R.id.text_UCID);
            holder.text_FinancialProgress= (TextView) convertView
                    .findViewById(R.id.text_FinancialProgress);
            holder.animatedPie2 = (PieView)convertView.findViewById(R.id.animated_pie_view_2);
            holder.animatedpieview1 = (PieView) convertView
                    .findViewById(R.id.animated_pie_view_1);

            holder.text_Budget.setTypeface(typeFace);
            holder.text_submittedby.setTypeface(typeFace);
            holder.text_Achivment.setTypeface(typeFace);
            holder.text_PhysicalProgress.setTypeface(typeFace);
            holder.text_Budget_value.setTypeface(typeFace);
            holder.text_Achivment_value.setTypeface(typeFace);
            holder.text_PhysicalProgress_value.setTypeface(typeFace);
            holder.text_submittedby_value.setTypeface(typeFace);
            holder.text_updateby.setTypeface(typeFace);
            holder.text_updateby_value.setTypeface(typeFace);
            holder.text_FinancialProgress.setTypeface(typeFace);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.text_submittedby_value.setText(rowItem.getAddedOn());
        // getBudgetUtilized must parse as a number, or parseDouble throws NumberFormatException.
        // The parsed double is printed back, so "12" shows as "12.0 Lakhs" and "12.50" as "12.5
        // Lakhs".
        holder.text_Budget_value.setText(Double.parseDouble(rowItem.getBudgetUtilized()) + " Lakhs");
        holder.text_Achivment_value.setText((rowItem.getAchivment()));
        // The progress string is shown as given with a percent sign, so "40" becomes "40 %". The
        // same string is parsed as a float for the green pie below.
        holder.text_PhysicalProgress_value.setText((rowItem.getPhysicalProgress()) + " %");
        // Person name and level name are stacked on two lines of one view.
        holder.text_updateby_value.setText(rowItem.getPerson_Name() + "\n" + rowItem.getLevel_Name());
        holder.text_UCID.setText(rowItem.getProjectUC_Id());

        // The red pie (animatedPie2) carries the achievement value and the green pie
        // (animatedpieview1) the physical progress. Apart from color, both are configured the same
        // way.
        holder.animatedPie2.setPercentageBackgroundColor(context.getResources().getColor(R.color.red));
        holder.animatedpieview1.setPercentageBackgroundColor(context.getResources().getColor(R.color.green));
        holder.animatedPie2.setPercentageTextSize(15);
        holder.animatedpieview1.setPercentageTextSize(15);
        holder.animatedPie2.setPieInnerPadding(50);
        holder.animatedpieview1.setPieInnerPadding(50);
        // Both values must parse as floats; a non-numeric string throws NumberFormatException
        // before the row is returned.
        holder.animatedPie2.setPercentage(Float.parseFloat(rowItem.getAchivment()));
        holder.animatedpieview1.setPercentage(Float.parseFloat(rowItem.getPhysicalProgress()));

        // A fresh PieAngleAnimation starts on every bind, so a row scrolled back into view, or a
        // recycled row given a new item, replays its 3000 ms sweep.
        PieAngleAnimation animation = new PieAngleAnimation(holder.animatedPie2);
        animation.setDuration(3000);//This is the duration of the animation in millis
        holder.animatedPie2.startAnimation(animation);
        PieAngleAnimation animation1 = new PieAngleAnimation(holder.animatedpieview1);
        animation1.setDuration(3000);//This is the duration of the animation in millis
        holder.animatedpieview1.startAnimation(animation1);
        return convertView;
    }
    /**
     * Two callbacks, one for a map action and one for a button action, each given the row position
     * and a Utilization_Helper rather than a SiteList_Helper. It has the same methods as
     * Utilization_Adapter's customButtonListener but is a separate type.
     */
    public interface customButtonListener {
        void onButtonClickListnermap(int position,Utilization_Helper value);
        void onButtonClickListner(int position,Utilization_Helper  value);
    }
}

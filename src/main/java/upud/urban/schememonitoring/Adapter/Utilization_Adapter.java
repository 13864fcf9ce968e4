/*
 * Builds rows from item_utilization for each Utilization_Helper, writing date, budget, achievement
 * and physical progress texts and two animated pies. It also shows or hides a download area and a
 * map icon based on the item's data. getView sets up a ViewHolder and the bold font only for
 * freshly inflated rows; the rest runs on every bind, because ListView recycles rows between
 * items. Clicks on the download area or map icon are forwarded, with the row position and item, to
 * the customButtonListener last registered through setCustomButtonListner.
 */
package upud.urban.schememonitoring.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import az.plainpie.PieView;
import az.plainpie.animation.PieAngleAnimation;

import java.util.ArrayList;
import java.util.List;

import upud.urban.schememonitoring.Const.ServerApi;
import upud.urban.schememonitoring.Helper.Utilization_Helper;
import upud.urban.schememonitoring.R;

/**
 * Row adapter for Utilization_Helper items. Each row shows values and two progress pies, plus
 * optional download and map buttons whose clicks go to customButtonListener.
 */
public class Utilization_Adapter extends ArrayAdapter<Utilization_Helper> {

    Context context;
    ArrayList<Utilization_Helper> arraylist;

    private LayoutInflater inflater;

    List<Utilization_Helper> route_helpers;
    customButtonListener customListner;

    /**
     * Until this is called, or after null is passed, the click handlers find customListner null
     * and do nothing. The handlers read the field at click time, so a later registration also
     * applies to rows already on screen.
     */
    public void setCustomButtonListner(customButtonListener listener) {
        this.customListner = listener;
    }

    /**
     * Only the context is stored; ArrayAdapter owns the items returned by getItem.
     */
    public Utilization_Adapter(Context context, int resourceId, List<Utilization_Helper> items) {
        super(context, resourceId, items);

        this.context = context;

    }

    /**
     * Row views are looked up once per inflation and reused through the row view's tag, including
     * the download layout, the map icon and both PieView charts.
     */
    private class ViewHolder {
        TextView text_Budget, text_Achivment, text_PhysicalProgress, text_submittedby, text_download,
                text_submittedby_value, text_Budget_value, text_Achivment_value, text_PhysicalProgress_value, text_phy,text_FinancialProgress;
        LinearLayout layout_download;
        private PieView animatedPie2;
        private PieView animatedpieview1;
        private ImageView image_map;


    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Utilization_Helper rowItem = getItem(position);

        final LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder holder;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_utilization, null);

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
            holder.layout_download = (LinearLayout) convertView
                    .findViewById(R.id.layout_downloadfile);
            holder.image_map=(ImageView)convertView.findViewById(R.id.image_map);
            holder.text_submittedby_value = (TextView) convertView
                    .findViewById(R.id.text_submittedby_value);
            holder.text_Budget_value = (TextView) convertView
                    .findViewById(R.id.text_Budget_value);
            holder.text_Achivment_value = (TextView) convertView
                    .findViewById(R.id.text_Achivment_value);
            holder.text_PhysicalProgress_value = (TextView) convertView
                    .findViewById(R.id.text_PhysicalProgress_value);

                holder.text_phy = (TextView) convertView
                        .findViewById(R.id.text_phy);

            holder.text_FinancialProgress= (TextView) convertView
                    .findViewById(R.id.text_FinancialProgress);

            holder.animatedPie2 = (PieView) convertView
                    .findViewById(R.id.animated_pie_view_2);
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
            holder.text_phy.setTypeface(typeFace);
            holder.text_FinancialProgress.setTypeface(typeFace);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.text_submittedby_value.setText(rowItem.getAddedOn());
        // The budget string must be numeric or parseDouble throws. It is reprinted as a double, so
        // "7" shows as "7.0 Lakhs".
        holder.text_Budget_value.setText(Double.parseDouble(rowItem.getBudgetUtilized()) + " Lakhs");
        holder.text_Achivment_value.setText((rowItem.getAchivment()));
        holder.text_PhysicalProgress_value.setText((rowItem.getPhysicalProgress()) + " %");

        // The download area appears only for a path longer than five characters: a 6-character
        // path like "ab.pdf" shows it, while a 5-character one like "a.pdf" hides it. Both
        // branches set visibility because a recycled row may still carry the previous item's
        // state.
        if (rowItem.getProjectUC_UC_Path().length() > 5)
            holder.layout_download.setVisibility(View.VISIBLE);
        else
            holder.layout_download.setVisibility(View.GONE);

        // The map icon shows only when the latitude string has at least three characters, so
        // "26.8" shows it while "0" or an empty string hides it. The else branch resets a recycled
        // row that had the icon showing.
        if (rowItem.getProjectUC_Latitude().length()>2)
        {
            holder.image_map.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.image_map.setVisibility(View.GONE);
        }

        // temp and position are final so the anonymous listeners can capture them. The listeners
        // are replaced on every bind, so a recycled row reports its current item, not the one it
        // was built for.
        final Utilization_Helper temp=getItem(position);
        holder.layout_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (customListner != null) {
                    customListner.onButtonClickListner(position,temp);
                }
            }
        });

        // Map clicks go to onButtonClickListnermap and download clicks to onButtonClickListner,
        // each with the same position and item.
        holder.image_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (customListner != null) {
                    customListner.onButtonClickListnermap(position,temp);
                }

            }
        });


        holder.animatedPie2.setPercentageBackgroundColor(context.getResources().getColor(R.color.red));
        holder.animatedpieview1.setPercentageBackgroundColor(context.getResources().getColor(R.color.green));
        holder.animatedPie2.setPercentageTextSize(15);
        holder.animatedpieview1.setPercentageTextSize(15);
        holder.animatedPie2.setPieInnerPadding(50);
        holder.animatedpieview1.setPieInnerPadding(50);
        // Achievement drives the red pie and physical progress the green one; both strings must
        // parse as floats or the bind throws NumberFormatException.
        holder.animatedPie2.setPercentage(Float.parseFloat(rowItem.getAchivment()));
        holder.animatedpieview1.setPercentage(Float.parseFloat(rowItem.getPhysicalProgress()));

        // A new 3000 ms sweep starts on every bind, so scrolling a row back into view replays both
        // animations.
        PieAngleAnimation animation = new PieAngleAnimation(holder.animatedPie2);
        animation.setDuration(3000);//This is the duration of the animation in millis
        holder.animatedPie2.startAnimation(animation);
        PieAngleAnimation animation1 = new PieAngleAnimation(holder.animatedpieview1);
        animation1.setDuration(3000);//This is the duration of the animation in millis
        holder.animatedpieview1.startAnimation(animation1);
        return convertView;
    }

    /**
     * Receives the row button clicks: onButtonClickListner for the download area and
     * onButtonClickListnermap for the map icon. Each is called from the view's click handler with
     * the clicked position and its Utilization_Helper.
     */
    public interface customButtonListener {
        void onButtonClickListner(int position,Utilization_Helper  value);
        void onButtonClickListnermap(int position,Utilization_Helper  value);
    }
}

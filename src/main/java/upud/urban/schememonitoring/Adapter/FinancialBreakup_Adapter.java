/*
 * Renders financial transaction rows with the view-holder pattern: a row is inflated and its views
 * looked up once, then filled from the item on each call. Amounts get the lakhs suffix from
 * resources. The download area is shown or hidden by the length of the first file path. Its click
 * handler is replaced on each bind, so a tap reports the row now shown to customButtonListener.
 */
package upud.urban.schememonitoring.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import upud.urban.schememonitoring.Const.ServerApi;
import upud.urban.schememonitoring.Helper.FinancialBreakup_Helper;
import upud.urban.schememonitoring.R;

/**
 * Row adapter for FinancialBreakup_Helper items: date, type, amounts and GO of one transaction,
 * plus a file link (shown when the transaction has a file) whose click goes to
 * customButtonListener.
 */
public class FinancialBreakup_Adapter extends ArrayAdapter<FinancialBreakup_Helper> {

    Context context;
    /**
     * Optional; while it is null, taps on the file link do nothing. It is read at click time, so a
     * listener set after the rows are drawn still gets clicks.
     */
    customButtonListener customListner;

    public void setCustomButtonListner(customButtonListener listener) {
        this.customListner = listener;
    }

    public FinancialBreakup_Adapter(Context context, int resourceId, List<FinancialBreakup_Helper> items) {
        super(context, resourceId, items);
        this.context = context;
    }

    private class ViewHolder {
        TextView text_date, text_transtype, text_entrytype, text_amount, text_release, text_expenditure, text_gonumber, text_godate;
        LinearLayout layout_downloadfile;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final FinancialBreakup_Helper rowItem = getItem(position);
        ViewHolder holder;

        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.item_finan_breakup, null);
            Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/" + ServerApi.FONT_DASHBOARDBOLD);

            holder = new ViewHolder();
            holder.text_date = (TextView) convertView.findViewById(R.id.text_date);
            holder.text_transtype = (TextView) convertView.findViewById(R.id.text_transtype);
            holder.text_entrytype = (TextView) convertView.findViewById(R.id.text_entrytype);
            holder.text_amount = (TextView) convertView.findViewById(R.id.text_amount);
            holder.text_release = (TextView) convertView.findViewById(R.id.text_release);
            holder.text_expenditure = (TextView) convertView.findViewById(R.id.text_expenditure);
            holder.text_gonumber = (TextView) convertView.findViewById(R.id.text_gonumber);
            holder.text_godate = (TextView) convertView.findViewById(R.id.text_godate);
            holder.layout_downloadfile = (LinearLayout) convertView.findViewById(R.id.layout_downloadfile);

            // Only the date, the transaction type and the amount get the bold font.
            holder.text_date.setTypeface(typeFace);
            holder.text_transtype.setTypeface(typeFace);
            holder.text_amount.setTypeface(typeFace);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Read from resources on each bind and put after all three amounts; e.g. an amount of 12.5
        // reads "12.5 " followed by the lakhs text.
        String lakhs = " " + context.getResources().getString(R.string.lakhs);
        holder.text_date.setText(rowItem.getFinancialTrans_Date());
        holder.text_transtype.setText(rowItem.getTransType());
        holder.text_entrytype.setText(rowItem.getEntryType());
        holder.text_amount.setText(rowItem.getTransAmount() + lakhs);
        holder.text_release.setText(rowItem.getFinancialTrans_ReleaseAmount() + lakhs);
        holder.text_expenditure.setText(rowItem.getFinancialTrans_ExpenditureAmount() + lakhs);
        holder.text_gonumber.setText(rowItem.getFinancialTrans_GO_Number());
        holder.text_godate.setText(rowItem.getFinancialTrans_GO_Date());

        // As in Utilization_Adapter: the file link shows only for a path longer than 5 characters.
        if (rowItem.getFinancialTrans_FilePath1().length() > 5)
            holder.layout_downloadfile.setVisibility(View.VISIBLE);
        else
            holder.layout_downloadfile.setVisibility(View.GONE);

        // A new listener on each bind captures this position and item and replaces the one from
        // the row's earlier use, so a recycled row never reports an old transaction.
        holder.layout_downloadfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (customListner != null) {
                    customListner.onButtonClickListner(position, rowItem);
                }
            }
        });
        return convertView;
    }

    /**
     * Gets the tapped row's position and item; the adapter only reports the tap, and what is done
     * with the item's file is up to the implementation.
     */
    public interface customButtonListener {
        void onButtonClickListner(int position, FinancialBreakup_Helper value);
    }
}

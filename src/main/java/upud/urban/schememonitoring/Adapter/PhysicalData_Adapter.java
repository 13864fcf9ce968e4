/*
 * Binds physical-progress component rows, each with an editable field, and keeps the text typed
 * for each position in typed so that scrolling does not lose it. getView fills the labels, then
 * detaches the field's previous watcher, restores this position's stored text, and attaches a new
 * watcher tied to this position and item. Every edit updates typed and, when a listener exists,
 * passes on the position, the item and the field's current text.
 */
package upud.urban.schememonitoring.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import upud.urban.schememonitoring.Const.ServerApi;
import upud.urban.schememonitoring.Helper.PhysicalData_Helper;
import upud.urban.schememonitoring.R;

/**
 * One row per physical progress component: number, component, total and current progress with
 * the unit, and a field for the new progress. Each change of that field goes to customButtonListener
 * with the row's item and the text typed; the typed text stays with its row when rows are recycled.
 */
public class PhysicalData_Adapter extends ArrayAdapter<PhysicalData_Helper> {

    Context context;
    customButtonListener customListner;
    /**
     * Sized once from the constructor's list, one slot per item; null stands for nothing typed and
     * is shown as an empty field.
     */
    String[] typed;

    /**
     * Watchers look this field up at each edit, so a listener set later still receives subsequent
     * edits; without one, edits are only kept in typed.
     */
    public void setCustomButtonListner(customButtonListener listener) {
        this.customListner = listener;
    }

    public PhysicalData_Adapter(Context context, int resourceId, List<PhysicalData_Helper> items) {
        super(context, resourceId, items);
        this.context = context;
        typed = new String[items.size()];
    }

    private class ViewHolder {
        TextView text_srno, text_component, text_total, text_current;
        EditText edit_progress;
        /**
         * Remembers the watcher on edit_progress so it can be detached when the row is bound to
         * another position.
         */
        TextWatcher watcher;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final PhysicalData_Helper rowItem = getItem(position);
        final ViewHolder holder;

        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.item_listphysical, null);
            Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/" + ServerApi.FONT_DASHBOARDBOLD);
            holder = new ViewHolder();
            holder.text_srno = (TextView) convertView.findViewById(R.id.text_srno);
            holder.text_component = (TextView) convertView.findViewById(R.id.text_component);
            holder.text_total = (TextView) convertView.findViewById(R.id.text_total);
            holder.text_current = (TextView) convertView.findViewById(R.id.text_current);
            holder.edit_progress = (EditText) convertView.findViewById(R.id.edit_progress);
            holder.text_component.setTypeface(typeFace);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.text_srno.setText(rowItem.getSrno());
        holder.text_component.setText(rowItem.getPhysicalProgressComponent_Component());
        // E.g. a total of 40 with unit km reads "Total: 40 km", and the current figure is built
        // the same way.
        holder.text_total.setText("Total: " + rowItem.getPhysicalProgress_Total() + " " + rowItem.getUnit_Name());
        holder.text_current.setText("Current: " + rowItem.getPhysicalProgress_Current() + " " + rowItem.getUnit_Name());

        // The old row's watcher goes before the text is set, so a recycled field reports to its
        // new row only.
        if (holder.watcher != null)
            holder.edit_progress.removeTextChangedListener(holder.watcher);
        // Setting the stored text before the new watcher is added keeps this restore from being
        // saved or reported as an edit.
        holder.edit_progress.setText(typed[position] == null ? "" : typed[position]);
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole current text replaces the slot, so the latest edit wins; an emptied
                // field leaves an empty string.
                typed[position] = s.toString();
                if (customListner != null) {
                    customListner.onButtonClickListner(position, rowItem, s.toString());
                }
            }
        };
        holder.edit_progress.addTextChangedListener(holder.watcher);
        return convertView;
    }

    /**
     * Invoked after each change to the field, with the text the field holds after that change.
     */
    public interface customButtonListener {
        void onButtonClickListner(int position, PhysicalData_Helper value, String typed);
    }
}

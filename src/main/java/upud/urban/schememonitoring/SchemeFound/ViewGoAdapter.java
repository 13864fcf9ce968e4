/*
 * Binds a list of GO details to RecyclerView rows, one go_item row per entry, showing number,
 * date, tranche, amount and link as text.
 */
package upud.urban.schememonitoring.SchemeFound;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import upud.urban.schememonitoring.R;

/**
 * The GO dialog's rows: one per Godetail of the tapped scheme row.
 */
public class ViewGoAdapter extends RecyclerView.Adapter<ViewGoAdapter.goView> {
    List<SchemeFoundModel.Godetail> listGo;
    Context mContext;

    public ViewGoAdapter(Context mContext, List<SchemeFoundModel.Godetail> listGo) {
        this.mContext = mContext;
        // The list is kept by reference, so later changes to it show only after the adapter is
        // notified.
        this.listGo = listGo;
    }

    @Override
    public goView onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.go_item, parent, false);
        return new goView(view);
    }

    @Override
    public void onBindViewHolder(goView holder, int position) {
        holder.tv_goNumber.setText(listGo.get(position).getGONumber());
        holder.tv_goDate.setText(listGo.get(position).getGODate());
        holder.tv_tranch.setText(listGo.get(position).getTranch());
        // The amount is an object turned to text with toString, unlike the other fields.
        holder.tv_goAmount.setText(listGo.get(position).getAmountInGo().toString());
        holder.tv_goLink.setText(listGo.get(position).getGoLink());
    }

    @Override
    public int getItemCount() {
        return listGo.size();
    }

    public class goView extends RecyclerView.ViewHolder {
        TextView tv_goNumber, tv_goDate, tv_tranch, tv_goAmount, tv_goLink;

        public goView(View itemView) {
            // Views are looked up once per inflated row, so binding only sets text.
            super(itemView);
            tv_goNumber = itemView.findViewById(R.id.tv_goNumber);
            tv_goDate = itemView.findViewById(R.id.tv_goDate);
            tv_tranch = itemView.findViewById(R.id.tv_tranch);
            tv_goAmount = itemView.findViewById(R.id.tv_goAmount);
            tv_goLink = itemView.findViewById(R.id.tv_goLink);
        }
    }
}

/*
 * Binds a list of SchemeFoundModel records to RecyclerView cards built from the schitem layout.
 * Each card shows district, ULB, constituency, representatives, scheme, session and amount. Its
 * button either shows a "No Go Found" toast or opens a bottom dialog that lists the record's
 * Godetail entries through a nested ViewGoAdapter. Which one happens depends on the first entry's
 * tranche value.
 */
package upud.urban.schememonitoring.SchemeFound;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import upud.urban.schememonitoring.R;

public class SchemeFoundAdapter extends RecyclerView.Adapter<SchemeFoundAdapter.schemeView> {
    /**
     * The constructor replaces this with the list passed in. Rows are read from it by position, so
     * the caller's later changes appear once the adapter is notified.
     */
    public ArrayList<SchemeFoundModel> listSchemeFound = new ArrayList<SchemeFoundModel>();
    Context mContext;

    public SchemeFoundAdapter(Context mContext,ArrayList<SchemeFoundModel> listSchemeFound) {
        this.mContext=mContext;
        this.listSchemeFound=listSchemeFound;
    }

    @Override
    public schemeView onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.schitem, parent, false);
        return new schemeView(view);
    }

    @Override
    public void onBindViewHolder(final schemeView holder, final int position) {
        holder.tvDis.setText(listSchemeFound.get(position).getDistName());
        holder.tvULType.setText(listSchemeFound.get(position).getULBType());
        holder.tv_ULBName.setText(listSchemeFound.get(position).getULBName());
        holder.tv_parliyan.setText(listSchemeFound.get(position).getParliamentaryConstName());
        holder.tv_mp.setText(listSchemeFound.get(position).getMPName());
        holder.tv_mla.setText(listSchemeFound.get(position).getMLAName());
        holder.tv_sche.setText(listSchemeFound.get(position).getSchemeName());
        holder.tv_sess.setText(listSchemeFound.get(position).getSessionYear());
        // The amount is a Double and needs a non-null value here; for example, 12.5 is shown as
        // "12.5".
        holder.tv_funAmt.setText(listSchemeFound.get(position).getAmtInLac().toString());
        holder.tv_assembly.setText(listSchemeFound.get(position).getAssemblyConstName().toString());


        // The listener uses the position captured when this card was bound.
        holder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first Godetail entry is checked, so the list must contain at least one
                // entry. A tranche of "0" there means there is nothing to list, and only a toast
                // is shown.
                if (listSchemeFound.get(position).getGodetailList().get(0).getTranch().equals("0")){
                    Toast.makeText(mContext, "No Go Found", Toast.LENGTH_SHORT).show();
                }
                else {
                    final Dialog dialog = new Dialog(holder.itemView.getContext());
                    final View view = LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.go_details, null);
                    dialog.setContentView(view);

                    // The copied attributes are changed and then applied, so the dialog spans the
                    // full width, is fixed at 1800 pixels high, and sits at the bottom of the
                    // screen.
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(dialog.getWindow().getAttributes());
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = 1800;
                    lp.gravity = Gravity.BOTTOM;

                    dialog.getWindow().getAttributes().windowAnimations = R.anim.boottom;
                    // A transparent window background lets the go_details layout supply its own
                    // background and shape.
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.getWindow().setAttributes(lp);

                    final LinearLayout lyOut = dialog.findViewById(R.id.ly_dialog);
                    RecyclerView recyclerView = dialog.findViewById(R.id.recyViewGoView);

                    ImageView backImage = dialog.findViewById(R.id.dialog_back);
                    backImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    // The nested list receives the record's whole Godetail list, including the
                    // first entry checked above.
                    ViewGoAdapter adapter = new ViewGoAdapter(holder.itemView.getContext(), listSchemeFound.get(position).getGodetailList());
                    recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.VERTICAL, false));
                    recyclerView.setAdapter(adapter);
                    // The same animation resource set on the window also plays on the dialog's
                    // inner layout, so the content slides with it.
                    Animation animation = AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.boottom);
                    lyOut.setAnimation(animation);
                    dialog.show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the list given to the constructor, so each record gives exactly one
        // card.
        return listSchemeFound.size();
    }

    /**
     * Holds the card's ten text fields and its button. They are looked up once per inflated view,
     * so binding does no view searches.
     */
    public class schemeView extends RecyclerView.ViewHolder {
        TextView tvDis, tvULType, tv_ULBName, tv_parliyan, tv_mp, tv_mla, tv_sche, tv_sess, tv_funAmt, tv_assembly;
        Button btn;

        public schemeView(View itemView) {
            super(itemView);
            tvDis = itemView.findViewById(R.id.tv_district);
            tvULType = itemView.findViewById(R.id.tv_ULBType);
            tv_ULBName = itemView.findViewById(R.id.tv_UBLName);
            tv_parliyan = itemView.findViewById(R.id.tv_parliyamentName);
            tv_mp = itemView.findViewById(R.id.tv_MPName);
            tv_mla = itemView.findViewById(R.id.tv_mlaName);
            tv_sche = itemView.findViewById(R.id.tv_scheme);
            tv_sess = itemView.findViewById(R.id.tv_session);
            tv_funAmt = itemView.findViewById(R.id.tv_foundAmt);
            tv_assembly=itemView.findViewById(R.id.tv_assmblyName);
            btn = itemView.findViewById(R.id.btnGoView);
        }
    }
}

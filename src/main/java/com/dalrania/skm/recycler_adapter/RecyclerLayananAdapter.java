/*
 * Shows a list of ModelLayanan items, one row per item, each row displaying the item's name.
 * Tapping a row cancels the CountDownTimer passed in by the caller and opens Biodata with the
 * item's name and id as extras. The adapter keeps the caller's list reference, so the item count
 * and the bound rows follow that list.
 */
package com.dalrania.skm.recycler_adapter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrania.skm.R;
import com.dalrania.skm.activity.Biodata;
import com.dalrania.skm.model.ModelLayanan;

import java.util.List;

public class RecyclerLayananAdapter extends RecyclerView.Adapter<RecyclerLayananAdapter.ViewHolder> {
    private Context context;
    private List<ModelLayanan> results;
    /**
     * Supplied by the caller. The adapter's only use of it is to cancel it when a row is tapped.
     */
    CountDownTimer timer;

    public RecyclerLayananAdapter(Context context, List<ModelLayanan> results, CountDownTimer timer) {
        this.context = context;
        this.results = results;
        this.timer = timer;
    }

    @Override
    public RecyclerLayananAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layanan, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerLayananAdapter.ViewHolder holder, final int position) {
        // position is fixed when the row is bound, and the click listener reuses it to look up the
        // item again.
        final ModelLayanan modelLayanan = results.get(position);
        TextView tvNamaLayanan = holder.txtNamaLayanan;
        RelativeLayout rlLayanan = holder.relLayanan;
        tvNamaLayanan.setText(modelLayanan.getNm_layanan());
        rlLayanan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(context, Biodata.class);
                timer.cancel();
                intent.putExtra("nama_layanan", results.get(position).getNm_layanan());
                // The int id is converted, so the extra is a String: id 7 becomes "7".
                intent.putExtra("id_layanan", String.valueOf(results.get(position).getId()));
                intent.addCategory(Intent.CATEGORY_HOME);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity,
                // for example an application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtNamaLayanan;
        RelativeLayout relLayanan;

        public ViewHolder(View itemView) {
            super(itemView);
            // Both views are looked up once, when the row layout is inflated, and reused on every
            // rebind.
            txtNamaLayanan = itemView.findViewById(R.id.contact_name);
            relLayanan = itemView.findViewById(R.id.relLayanan);
        }
    }
}

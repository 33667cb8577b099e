/*
 * Base adapter that mixes one hint row type with a subclass's item rows. View type -1 creates a
 * HintViewHolder from inc_recycler_view_hint, and any other type goes to createItemViewHolder.
 * During binding, a hint holder shows one block chosen by state, and every other holder is passed
 * to bindItem.
 */
package com.example.administrator.learningdrops.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.learningdrops.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * recyclerview的adapter
 *
 */
public abstract class RecyclerViewAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter {
    /**
     * 1 shows the loading indicator, 2 the no-data block and 3 the error block; any other value
     * leaves the hint views as they are.
     */
    private int state = 1;

    public void showNoData() {
        // Only the field changes; a hint row already on screen shows the no-data block the next
        // time it is bound.
        this.state = 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof HintViewHolder) {
            HintViewHolder h = (HintViewHolder) holder;
            switch (state) {
                case 1:
                    h.lilError.setVisibility(View.GONE);
                    h.lilNoData.setVisibility(View.GONE);
                    h.aviView.setVisibility(View.VISIBLE);
                    h.aviView.show();
                    break;
                case 2:
                    h.aviView.setVisibility(View.GONE);
                    h.lilNoData.setVisibility(View.VISIBLE);
                    h.lilError.setVisibility(View.GONE);
                    h.aviView.hide();
                    break;
                case 3:
                    h.lilError.setVisibility(View.VISIBLE);
                    h.lilNoData.setVisibility(View.GONE);
                    h.aviView.setVisibility(View.GONE);
                    h.aviView.hide();
                    break;

            }
        } else {
            // Unchecked cast: any holder that is not a hint is assumed to be the item holder type
            // that createItemViewHolder returns.
            bindItem((VH) holder, position);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == -1) {
            return new HintViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.inc_recycler_view_hint ,parent, false));
        }else {
            return createItemViewHolder(parent, viewType);
        }
    }
    public abstract void bindItem(VH holder, int position);
    public abstract VH createItemViewHolder(ViewGroup parent, int viewType);

    public static class HintViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imv_no_data)
        ImageView imvNoData;
        @BindView(R.id.txv_no_data)
        TextView txvNoData;
        @BindView(R.id.lil_no_data)
        LinearLayout lilNoData;
        @BindView(R.id.avi_view)
        AVLoadingIndicatorView aviView;
        @BindView(R.id.imv_error)
        ImageView imvError;
        @BindView(R.id.txv_error)
        TextView txvError;
        @BindView(R.id.lil_error)
        LinearLayout lilError;
        public HintViewHolder(View view) {
            super(view);
            // Fills the seven annotated fields through the matching binding class, so the inflated
            // layout must contain all their ids or binding throws.
            ButterKnife.bind(this, view);
        }

        @Override
        public void onClick(View view) {

        }
    }
}

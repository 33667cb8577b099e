/*
 * Shows bank cards in a RecyclerView with exactly one card marked as selected. setEntities
 * replaces the list and selects position 0 when the new list is not empty, and a tap on a row
 * moves the selection to that row. Each selection change redraws the whole list, so the check
 * marks follow checkedPositions. Card icons load through ImageLoader with the fragment, and
 * getSelectedEntity lets the caller read the chosen card.
 */
package com.example.administrator.learningdrops.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.learningdrops.ImageLoader;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.entity.BankCardListEntity;
import com.example.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;
import java.util.List;

public class BankCardListAdapter extends RecyclerView.Adapter {

    private ArrayList<BankCardListEntity> entities = new ArrayList<>();
    /**
     * Only selectPosition writes to this, and it clears first, so the map holds at most one key;
     * getSelectedEntity reads that key.
     */
    private SparseBooleanArray checkedPositions = new SparseBooleanArray();
    /**
     * Supplies the context for inflation, the last_number string and the image loader.
     */
    private ModuleFragment fragment;

    public BankCardListAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((BankCardListAdapterViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    public BankCardListAdapterViewHolder inflateViewHolder(ViewGroup viewGroup, int viewType) {
        return new BankCardListAdapterViewHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_bank_card_list, viewGroup, false));
    }

    /**
     * 获得第一个选中的条目
     */
    public BankCardListEntity getSelectedEntity() {
        // With an empty selection, such as an empty card list, there is no entry: null.
        return checkedPositions.size() == 0 ? null : getEntity(checkedPositions.keyAt(0));
    }

    /**
     * Returns null for an empty list or a position at or past the end instead of throwing; for
     * example, position 3 with 3 cards gives null.
     */
    public BankCardListEntity getEntity(int position) {
        int itemCount = getItemCount();
        return itemCount > 0 && position < itemCount ? entities.get(position) : null;
    }

    public void bindItemView(BankCardListAdapterViewHolder holder, int position) {
        BankCardListEntity entity = getEntity(position);
        if (entity != null) {
            holder.txvBankName.setText(entity.getBankName());
            String cardNumber = entity.getBankCard();
            // For a 16-character number the tail is substring(12, 16), the last four characters,
            // which are put into the last_number string. A null number, or one of four or fewer
            // characters, skips this step.
            if (cardNumber != null && cardNumber.length() > 4) {
                holder.txvLastDigitsNumber.setText(fragment.getString(
                        R.string.last_number, entity.getBankCard().substring(cardNumber.length()-4,cardNumber.length())));
            }
            // Each row reads its own flag with a default of false, so a recycled row drops the
            // check mark of the card it showed before.
            holder.imvChecked.setSelected(checkedPositions.get(position, false));
            ImageLoader.with(fragment).load(entity.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.seize_a_seat).error(R.mipmap.load_fail).centerCrop().into(holder.imvBankIcon);
        }
    }

    public void setEntities(List<BankCardListEntity> entities) {
        this.entities.clear();
        if (entities != null) {
            this.entities.addAll(entities);
            if (entities.size() > 0) {
                // A non-empty list always starts with its first card selected, so
                // getSelectedEntity has a result right after loading.
                selectPosition(0);
            }

        }
        notifyDataSetChanged();
    }

    /**
     * Clearing first means the new position replaces the old selection instead of joining it, and
     * the full redraw updates both the old row and the new one.
     */
    public void selectPosition(int position) {
        checkedPositions.clear();
        checkedPositions.append(position, true);
        notifyDataSetChanged();
    }

    protected class BankCardListAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public BankCardListAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @BindView(R.id.imv_bank_icon)
        ImageView imvBankIcon;
        @BindView(R.id.txv_bank_name)
        TextView txvBankName;
        @BindView(R.id.txv_last_digits_number)
        TextView txvLastDigitsNumber;
        @BindView(R.id.txv_card_type)
        TextView txvCardType;
        @BindView(R.id.imv_checked)
        ImageView imvChecked;

        @Override
        public void onClick(View view) {
            // getAdapterPosition is NO_POSITION while the adapter is mid-update, and such a tap is
            // ignored.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                selectPosition(position);
            }
        }

    }
}

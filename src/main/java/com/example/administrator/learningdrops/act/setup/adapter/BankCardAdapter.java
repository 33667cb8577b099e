/*
 * Shows a user's bank cards in a RecyclerView through the project's RecyclerViewAdapter base,
 * creating rows with createItemViewHolder and filling them with bindItem. The cards live in one
 * list that setEntities replaces and appendEntities extends. When the list is empty, getItemCount
 * still reports one row and getItemViewType marks it -1, so a single no-data row can be shown.
 * After each append or removal, the real card count goes to the optional ItemChangeListener. That
 * listener also hears which adapter position's edit text was clicked.
 */
package com.example.administrator.learningdrops.act.setup.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.learningdrops.ImageLoader;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.entity.BankCardListEntity;
import com.example.administrator.learningdrops.holder.RecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class BankCardAdapter extends RecyclerViewAdapter<BankCardAdapter.ViewHolder> {

    private ArrayList<BankCardListEntity> entities = new ArrayList<>();
    private Context context;
    private ItemChangeListener itemListener;

    public BankCardAdapter(Context context) {
        this.context = context;
    }

    /**
     * The real number of cards; unlike getItemCount, it can be 0.
     */
    public int getEntityCount() {
        return entities.size();
    }

    @Override
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_bank_card_list, parent, false));
    }

    /**
     * Position must lie in 0 to getEntityCount() - 1, or ArrayList.get throws.
     */
    public BankCardListEntity getEntity(int position) {
        return entities.get(position);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        BankCardListEntity entity = getEntity(position);
        if (entity != null) {
            holder.txvBankName.setText(entity.getBankName());
            String bankCard = entity.getBankCard();
            if (bankCard != null && bankCard.length() > 4) {
                // Shows only the final four characters: for a 16-character card, substring(12, 16)
                // is passed into the last_number string. Cards of four characters or fewer leave
                // this text untouched.
                holder.txvLastDigitsNumber.setText(context.getString(R.string.last_number, entity.getBankCard().substring(bankCard.length() - 4, bankCard.length())));
            }
            // Caches the icon on disk, shows a placeholder while loading and shows an error image
            // on failure.
            ImageLoader.with(context).load(entity.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.seize_a_seat).error(R.mipmap.load_fail).centerCrop().into(holder.imvBankIcon);
        }
    }

    public void setItemListener(ItemChangeListener listener) {
        itemListener = listener;
    }

    public void setEntities(List<BankCardListEntity> list) {
        entities.clear();
        // showNoData runs after clearing and before appendEntities, which then notifies the view
        // and reports the new count. A null list leaves the adapter empty.
        showNoData();
        appendEntities(list);
    }

    public void removeEntityAt(int position) {
        entities.remove(position);

        // Removing the last card keeps getItemCount at 1 while the row turns into the no-data row.
        // A full refresh is used here because notifyItemRemoved would imply the count dropped to
        // 0.
        if (entities.isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);
        }

        if (this.itemListener != null) {
            this.itemListener.onCountChanged(this.getEntityCount());
        }
    }

    public void appendEntities(List<BankCardListEntity> list) {
        if (list != null) {
            entities.addAll(list);
        }

        notifyDataSetChanged();

        if (this.itemListener != null)
            this.itemListener.onCountChanged(this.getEntityCount());
    }

    /**
     * 没有数据时返回1，用于显示没有数据View
     */
    @Override
    public int getItemCount() {
        return getEntityCount() <= 0 ? 1 : getEntityCount();
    }

    /**
     * 区分viewType  noData的情况直接返回-1
     */
    @Override
    public int getItemViewType(int position) {
        if (getEntityCount() <= 0) {
            return -1;
        } else {
            return super.getItemViewType(position);
        }
    }


    /**
     * onCountChanged receives getEntityCount(), never the padded row count; onEditClick receives
     * the clicked row's adapter position.
     */
    public interface ItemChangeListener {
        void onCountChanged(int count);

        void onEditClick(int item);
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imv_bank_icon)
        ImageView imvBankIcon;
        @BindView(R.id.txv_bank_name)
        TextView txvBankName;
        @BindView(R.id.txv_last_digits_number)
        TextView txvLastDigitsNumber;
        @BindView(R.id.txv_card_type)
        TextView txvCardType;
        @BindView(R.id.txv_bank_card_edt)
        TextView txvBankCardEdt;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        @OnClick(R.id.txv_bank_card_edt)
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.txv_bank_card_edt:
                    // getAdapterPosition can be NO_POSITION (-1) while a layout change is
                    // pending; the listener is not told then.
                    int position = this.getAdapterPosition();
                    if (BankCardAdapter.this.itemListener != null && position != RecyclerView.NO_POSITION) {
                        BankCardAdapter.this.itemListener.onEditClick(position);
                    }
                    break;
            }
        }
    }
}

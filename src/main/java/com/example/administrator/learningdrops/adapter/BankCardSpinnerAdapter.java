/*
 * Fills a spinner or list with bank rows, each showing a bank name and a logo, from an internal
 * list that setEntities replaces in full. getView reuses a recycled row when one is passed in and
 * reads its BankCardViewHolder back from the view tag, so findViewById runs only once for each
 * inflated row.
 */
package com.example.administrator.learningdrops.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.learningdrops.ImageLoader;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.entity.AllBankCardEntity;

import java.util.ArrayList;
import java.util.List;

public class BankCardSpinnerAdapter extends BaseAdapter {

    /**
     * This list belongs to the adapter: setEntities copies the caller's elements into it, so later
     * changes to the caller's list show up only after setEntities is called again.
     */
    private ArrayList<AllBankCardEntity> entities = new ArrayList<>();

    public AllBankCardEntity getEntity(int position) {
        return entities.get(position);
    }

    /**
     * A null list empties the adapter; in both cases notifyDataSetChanged makes the attached view
     * redraw.
     */
    public void setEntities(List<AllBankCardEntity> datas) {
        entities.clear();
        if (datas != null) {
            entities.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public Object getItem(int position) {
        return getEntity(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just row positions, so they are not stable across setEntities calls.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BankCardViewHolder holder;
        // A null convertView means no recycled row is available; the new holder is stored as the
        // tag so the else branch can get it back later.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .item_all_bank_list, parent, false);
            holder = new BankCardViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BankCardViewHolder) convertView.getTag();
        }

        holder.bankNameView.setText(entities.get(position).getBankName());
        // The logo from getLogoImg goes into the holder's ImageView with disk caching set to ALL,
        // seize_a_seat as the placeholder, load_fail on error, and center cropping.
        ImageLoader.with(parent.getContext())
                .load(entities.get(position).getLogoImg())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.seize_a_seat)
                .error(R.mipmap.load_fail)
                .centerCrop()
                .into(holder.bankIconView);
        return convertView;
    }

    /**
     * Holds the two child views of one item_all_bank_list row.
     */
    public class BankCardViewHolder {
        private TextView bankNameView;
        private ImageView bankIconView;

        public BankCardViewHolder(View itemView) {
            bankNameView = (TextView) itemView.findViewById(R.id.txv_bank_name);
            bankIconView = (ImageView) itemView.findViewById(R.id.imv_bank_icon);
        }
    }
}

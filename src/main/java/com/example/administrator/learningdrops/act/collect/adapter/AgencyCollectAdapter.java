/*
 * Lists the user's collected agencies for a fragment, one row each with picture, title, address
 * and popularity, and passes cancel taps on to a listener. The data lives in one ArrayList. When
 * that list is empty, getItemCount and getItemViewType report a single row of type -1, which is
 * left to the base adapter. A cancel tap turns the holder's adapter position into an entity and
 * calls OnCancelListener. The adapter itself removes nothing; rows leave only through removeItem
 * or setData.
 */
package com.example.administrator.learningdrops.act.collect.adapter;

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
import com.example.administrator.learningdrops.entity.CollectionListEntity;
import com.example.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.example.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏的机构列表，没有数据时显示一行提示（viewType -1）。
 */
public class AgencyCollectAdapter extends RecyclerViewAdapter {
    /**
     * Backing list. Its size, not getItemCount, is the real number of rows that carry data.
     */
    private ArrayList<CollectionListEntity> items = new ArrayList<>();
    private OnCancelListener listener;
    private ModuleFragment fragment;

    public interface OnCancelListener {
        void onCancel(int position, CollectionListEntity listEntity);
    }

    public AgencyCollectAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Differs from getItemCount when the list is empty: 0 here, 1 there for the placeholder row.
     */
    public int getDataCount() {
        return items.size();
    }

    /**
     * Returns null for any index outside the list, including -1 from a holder with no position, so
     * callers check for null instead of catching an exception.
     */
    public CollectionListEntity getItem(int position) {
        if (position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public AgencyCollectAdapterViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the fragment's context and not attached, because RecyclerView
        // attaches rows itself.
        return new AgencyCollectAdapterViewHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_mechanism_collection, parent, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        AgencyCollectAdapterViewHolder holder = (AgencyCollectAdapterViewHolder) viewHolder;
        CollectionListEntity entity = getItem(position);
        if (entity != null) {
            holder.txvTitle.setText(entity.getTitle());
            holder.txvAddress.setText(entity.getAddress());
            // The popularity is turned into text with + "" and substituted into the popularity_num
            // string, so a value of 120 fills the placeholder with "120".
            holder.txvPopularity.setText(fragment.getString(R.string.popularity_num, entity.getPopularity() + ""));
            // with(fragment) ties the load to the fragment's lifecycle. The placeholder shows
            // while loading and the error image shows on failure, and DiskCacheStrategy.ALL caches
            // both the fetched data and the decoded result.
            ImageLoader.with(fragment).load(entity.getImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.seize_a_seat).error(R.mipmap.load_fail)
                    .centerCrop().into(holder.imvPicture);
        }
    }

    public void setCancelListener(OnCancelListener listener) {
        this.listener = listener;
    }

    public void setData(List<CollectionListEntity> list) {
        items.clear();
        // Called after the list is emptied and before the new rows are added. addItems then sends
        // the full-change notice.
        showNoData();
        addItems(list);
    }

    public void addItems(List<CollectionListEntity> list) {
        // A null list adds nothing, but a full refresh still runs, so the placeholder row appears.
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list. When the last row is
     * removed, getItemCount stays 1 because of the placeholder, so a full refresh replaces the
     * single-row removal notice. With 2 rows, removing one calls notifyItemRemoved; with 1 row,
     * removing it calls notifyDataSetChanged.
     */
    public void removeItem(int position) {
        items.remove(position);
        if (items.isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        return getDataCount() <= 0 ? 1 : getDataCount();
    }

    @Override
    public int getItemViewType(int position) {
        return getDataCount() <= 0 ? -1 : super.getItemViewType(position);
    }

    protected class AgencyCollectAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imv_picture)
        ImageView imvPicture;
        @BindView(R.id.txv_title)
        TextView txvTitle;
        @BindView(R.id.txv_address)
        TextView txvAddress;
        @BindView(R.id.txv_popularity)
        TextView txvPopularity;
        @BindView(R.id.txv_cancel_collection)
        TextView txvCancelCollection;

        public AgencyCollectAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.txv_cancel_collection)
        @Override
        public void onClick(View v) {
            // getAdapterPosition returns -1 while the row is being removed or has not been laid
            // out yet. getItem then returns null and the tap is ignored.
            int position = getAdapterPosition();
            CollectionListEntity entity = getItem(position);
            if (entity != null && listener != null) {
                listener.onCancel(position, entity);
            }
        }
    }
}

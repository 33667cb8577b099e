package com.example.administrator.learningdrops.act.educate.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import com.example.administrator.learningdrops.entity.EducationHeadlineEntity;
import com.example.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.example.administrator.shawbeframe.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 教育头条--列表的adapter
 */

public class EducateHeadlineAdapter extends RecyclerViewAdapter{
	/**
	 * The adapter owns this list; callers change it only through replaceEntities and addEntities.
	 */
	private ArrayList<EducationHeadlineEntity> entities = new ArrayList<>();

	/**
	 * 列表项点击监听.
	 */
	public interface OnItemClickListener {

		/**
		 * On item click.
		 *
		 * @param position the position
		 * @param entity the entity
		 */
		void onItemClick(int position, EducationHeadlineEntity entity);
	}

	private OnItemClickListener listener;

	private Context context;

	/**
	 * Instantiates a new educate headline adapter.
	 *
	 * @param context the context
	 */
	public EducateHeadlineAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Gets the entity count.
	 *
	 * @return the entity count
	 */
	public int getEntityCount() {
		return entities.size();
	}

	/**
	 * Inflate view holder.
	 *
	 * @param parent the parent
	 * @param viewType the view type
	 * @return the view holder
	 */
	public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_education_headline, parent, false));
	}

	/**
	 * Gets the entity.
	 *
	 * @param position the position
	 * @return the entity
	 */
	public EducationHeadlineEntity getEntity(int position) {
		return entities.get(position);
	}

	/**
	 * On bind view holder.
	 *
	 * @param holder the holder
	 * @param position the position
	 */
	public void onBindViewHolder(ViewHolder holder, int position) {
		EducationHeadlineEntity entity = getEntity(position);
		if (entity != null) {
			holder.txvItemEducationHeadlineTitle.setText(entity.getTitle());
			try {
				// Time formatting failures are logged and skipped, so the title and image still
				// bind; the time view then keeps the text from the recycled row.
				holder.txvItemEducationHeadlineTime.setText(TimeUtils.formatMillis(entity.getTime(), 2));
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Loads with the activity context given at construction, not the parent view's context
			// used for inflation.
			ImageLoader.with(context).load(entity.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.seize_a_seat).error(R.mipmap.load_fail).into(holder.imvItemEducationHeadlinePicture);
		}
	}

	/**
	 * 设置监听
	 * Sets the on item click listener.
	 *
	 * @param listener the new on item click listener
	 */
	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	/**
	 * 刷新整个列表
	 * Replace entities.
	 *
	 * @param list the list
	 */
	public void replaceEntities(List<EducationHeadlineEntity> list) {
		// Clearing before showNoData means the adapter is empty when the placeholder is requested;
		// addEntities then refreshes, so a null or empty list leaves only the placeholder.
		entities.clear();
		showNoData();
		addEntities(list);
	}

	/**
	 * Create item view holder.
	 *
	 * @param parent the parent
	 * @param viewType the view type
	 * @return the view holder
	 */
	@Override
	public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
		return inflateViewHolder(parent, viewType);
	}

	/**
	 * On bind view holder.
	 *
	 * @param holder the holder
	 * @param position the position
	 */
	@Override
	public void bindItem(RecyclerView.ViewHolder holder, int position) {
		ViewHolder viewHolder = (ViewHolder) holder;
		onBindViewHolder(viewHolder, position);
	}

	/**
	 * 添加数据, 追加数据
	 * Adds the entities.
	 *
	 * @param list the list
	 */
	public void addEntities(List<EducationHeadlineEntity> list) {
		// A null list is ignored, but notifyDataSetChanged still runs so a preceding clear is
		// shown.
		if (list != null) {
			entities.addAll(list);
		}
		notifyDataSetChanged();
	}

	/**
	 * 列表为空时使用类型 -1 的占位项
	 * Gets the item view type.
	 *
	 * @param position the position
	 * @return the item view type
	 */
	@Override
	public int getItemViewType(int position) {
		// An empty list still reports one item of type -1, so the base adapter can show its
		// no-data placeholder instead of an empty screen.
		return getEntityCount() <= 0 ? -1 : super.getItemViewType(position);
	}

	/**
	 * Gets the item count.
	 *
	 * @return the item count
	 */
	@Override
	public int getItemCount() {
		// Pairs with the view type above: zero entities gives a count of 1, so position 0 is the
		// placeholder and never reaches getEntity.
		return getEntityCount() <= 0 ? 1 : getEntityCount();
	}

	protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		@BindView(R.id.imv_item_education_headline_picture)
		ImageView imvItemEducationHeadlinePicture;
		@BindView(R.id.txv_item_education_headline_title)
		TextView txvItemEducationHeadlineTitle;

		public ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
			view.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			if (listener != null) {
				// The position is read at click time because a recycled holder's bind-time
				// position can be stale; on the placeholder row getEntity would fail on the empty
				// list.
				int position = getAdapterPosition();
				if (position != RecyclerView.NO_POSITION) {
					listener.onItemClick(position, getEntity(position));
				}
			}
		}

		@BindView(R.id.txv_item_education_headline_time)
		TextView txvItemEducationHeadlineTime;
	}
}

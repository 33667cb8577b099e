package com.example.administrator.learningdrops.act.evaluate.adapter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.learningdrops.ImageLoader;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.order.OrderDetailActivity;
import com.example.administrator.learningdrops.act.order.OrderEvaluateActivity;
import com.example.administrator.learningdrops.entity.OrderEntity;
import com.example.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.example.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评价列表
 */
public class MyEvaluateListAdapter extends RecyclerViewAdapter {

	private ArrayList<OrderEntity> entities = new ArrayList<>();
	private ModuleFragment fragment;

	/**
	 * Instantiates a new my evaluate list adapter.
	 *
	 * @param fragment the fragment
	 */
	public MyEvaluateListAdapter(ModuleFragment fragment) {
		this.fragment = fragment;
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
	 * @return the my evaluate list adapter view holder
	 */
	public MyEvaluateListAdapterViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
		// Inflates with the fragment's context, so the fragment must be attached when rows are
		// created.
		return new MyEvaluateListAdapterViewHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_evaluate_list, parent, false));
	}

	/**
	 * Gets the entity.
	 *
	 * @param position the position
	 * @return the entity
	 */
	public OrderEntity getEntity(int position) {
		return entities.get(position);
	}

	/**
	 * On bind view holder.
	 *
	 * @param holder the holder
	 * @param position the position
	 */
	public void onBindViewHolder(MyEvaluateListAdapterViewHolder holder, int position) {
		OrderEntity entity = getEntity(position);
		if(entity != null){
			//机构名
			holder.txvCurriculumName.setText(entity.getAgencyName());
			//商品名
			holder.txvMechanismName.setText(entity.getCommodityName());
			//订单号
			holder.txvOrderNo.setText(fragment.getString(R.string.order_no, entity.getOrderNum()));
			//总价
			holder.txvTotal.setText(fragment.getString(R.string.total_info, entity.getRealPrice()+""));
			//状态
			holder.txvState.setText(entity.getEvaluate() == 0 ? "未评价" : "已评价");
			//待评价
			holder.txvToEvaluate.setVisibility(entity.getEvaluate() == 1 ? View.GONE : View.VISIBLE);
			//数量
			holder.txvOrderNum.setText(entity.getCommodityNumStr());
			//图片
			ImageLoader.with(fragment).load(entity.getCommodityImg()).diskCacheStrategy(DiskCacheStrategy.ALL)
					.placeholder(R.mipmap.seize_a_seat).error(R.mipmap.load_fail).centerCrop().into(holder.imvPicture);
		}
	}

	/**
	 * 刷新整个列表
	 *
	 * @param list the list
	 */
	public void replaceEntities(List<OrderEntity> list) {
		entities.clear();
		showNoData();
		// A null or empty list after clearing leaves only the placeholder row.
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
		MyEvaluateListAdapterViewHolder viewHolder = (MyEvaluateListAdapterViewHolder) holder;
		onBindViewHolder(viewHolder, position);
	}

	/**
	 * 添加数据, 追加数据
	 *
	 * @param list the list
	 */
	public void addEntities(List<OrderEntity> list) {
		if (list != null) {
			entities.addAll(list);
		}
		notifyDataSetChanged();
	}

	/**
	 * 列表为空时使用类型 -1 的占位项
	 *
	 * @param position the position
	 * @return the item view type
	 */
	@Override
	public int getItemViewType(int position) {
		// An empty list reports one item of type -1 so the base adapter can draw its no-data row.
		return getEntityCount() <= 0 ? -1 : super.getItemViewType(position);
	}

	/**
	 * Gets the item count.
	 *
	 * @return the item count
	 */
	@Override
	public int getItemCount() {
		// Never returns 0; an empty list counts one placeholder item at position 0.
		return getEntityCount() <= 0 ? 1 : getEntityCount();
	}

	protected class MyEvaluateListAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		@BindView(R.id.txv_order_no)
		TextView txvOrderNo;
		@BindView(R.id.txv_state)
		TextView txvState;
		@BindView(R.id.rel_head)
		RelativeLayout relHead;
		@BindView(R.id.imv_picture)
		ImageView imvPicture;
		@BindView(R.id.txv_mechanism_name)
		TextView txvMechanismName;
		@BindView(R.id.txv_curriculum_name)
		TextView txvCurriculumName;
		@BindView(R.id.rel_center)
		RelativeLayout relCenter;
		@BindView(R.id.txv_total)
		TextView txvTotal;
		@BindView(R.id.txv_to_evaluate)
		TextView txvToEvaluate;
		@BindView(R.id.txv_order_num)
		TextView txvOrderNum;

		/**
		 * Click wiring for the three views comes from the generated binding through the OnClick
		 * annotation, not from a listener set here.
		 */
		public MyEvaluateListAdapterViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}

		@OnClick({R.id.rel_center, R.id.rel_head, R.id.txv_to_evaluate})
		@Override
		public void onClick(View view) {
			if (getAdapterPosition() == RecyclerView.NO_POSITION) {
				return;
			}
			switch (view.getId()) {
				case R.id.rel_head:
				case R.id.rel_center:
					// A click on the placeholder row would call getEntity on an empty list, since
					// the placeholder is never a real entry.
					OrderEntity entity = getEntity(getAdapterPosition());
					if(entity != null){
						Bundle bundle = new Bundle();
						bundle.putInt("orderId", entity.getOrderId());
						// Order type 0 is passed to the detail screen together with the order id.
						bundle.putInt("orderType", 0);
						fragment.launchActivity(OrderDetailActivity.class, bundle);
					}
					break;
				case R.id.txv_to_evaluate:
					OrderEntity entity2 = getEntity(getAdapterPosition());
					if(entity2 != null){
						Bundle bundle = new Bundle();
						bundle.putInt("orderId", entity2.getOrderId());
						// The evaluate screen gets only the order id, without an order type.
						fragment.launchActivity(OrderEvaluateActivity.class, bundle);
					}
					break;
			}
		}
	}
}

/*
 * Groups shared RecyclerView holders; NoDataViewHolder keeps the no-data, loading-indicator and
 * error views of one item, and its constructor fills them through ButterKnife, which hands the
 * annotated fields to the matching binding class.
 */
package com.example.administrator.learningdrops.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.learningdrops.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * 一些通用的ViewHolder继承在此类
 */

public class RViewHolder {
    /*提示信息的ViewHolder*/
    public static class NoDataViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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
        protected NoDataViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor sets every field as soon as the holder exists; the item
            // view must contain all seven ids, or the binding throws.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View view) {

        }
    }
}

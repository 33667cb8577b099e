/*
 * Shows a list of filter choices by title, marks one as selected and tells the
 * OnItemSelectedListener given to the constructor which row was tapped. The selection lives in a
 * SparseBooleanArray that selectPosition clears and then sets, so at most one row is selected, and
 * each bind reads it to set the TextView's selected state. No row is selected until selectPosition
 * is called or a row is tapped.
 */
package com.example.administrator.learningdrops.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.entity.ScreenListEntity;

import java.util.ArrayList;
import java.util.List;

public class ScreenDialogAdapter extends RecyclerView.Adapter {
    private ArrayList<ScreenListEntity> entities = new ArrayList<>();

    /**
     * May be null; onClick checks it.
     */
    private OnItemSelectedListener listener;

    //当前哪个被选中了
    private SparseBooleanArray selectedPositions = new SparseBooleanArray();

    public ScreenDialogAdapter(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public ScreenDialogAdapterViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return new ScreenDialogAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate
                (R.layout.item_screen_list_dialog, parent, false));
    }

    public ScreenListEntity getEntity(int position) {
        return entities.get(position);
    }

    public void bindViewHolder(ScreenDialogAdapterViewHolder holder, int position) {
        ScreenListEntity entity = getEntity(position);
        holder.txvScreen.setText(entity.getTitle());
        // Rows without a key read false, so only the one selected position shows as selected.
        holder.txvScreen.setSelected(selectedPositions.get(position, false));
    }

    /**
     * Replaces the list but keeps the selected position, so after a reload the same index stays
     * marked; null empties the list.
     */
    public void setEntities(List<ScreenListEntity> entities) {
        this.entities.clear();
        if (entities != null) {
            this.entities.addAll(entities);
        }
        notifyDataSetChanged();
    }

    /**
     * Can be called from outside to preselect a row without notifying the listener; a tap calls it
     * first and then the listener.
     */
    public void selectPosition(int position) {
        selectedPositions.clear();
        selectedPositions.put(position, true);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ScreenDialogAdapterViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    protected class ScreenDialogAdapterViewHolder extends RecyclerView.ViewHolder implements View
            .OnClickListener {
        @BindView(R.id.txv_screen)
        TextView txvScreen;

        public ScreenDialogAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.txv_screen)
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.txv_screen:
                    // The position is taken at tap time; NO_POSITION, returned while the row is
                    // being removed or a layout is pending, stops the handling.
                    int currentPosition = getAdapterPosition();
                    if (currentPosition == RecyclerView.NO_POSITION) {
                        break;
                    }
                    // The selection updates before the listener runs, so the listener sees the new
                    // state: tapping row 1 marks it and passes 1 and getEntity(1).
                    selectPosition(currentPosition);
                    if (listener != null) {
                        listener.onScreenSelected(currentPosition, getEntity(currentPosition));
                    }
                    break;
            }
        }
    }

    public interface OnItemSelectedListener {
        /**
         * The entity arrives typed as Object; it is a ScreenListEntity and needs a cast.
         */
        void onScreenSelected(int position, Object object);
    }
}

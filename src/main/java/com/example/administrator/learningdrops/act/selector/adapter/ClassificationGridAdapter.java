/*
 * Shows a grid of classification groups whose first cell stands for a whole class, and passes taps
 * straight to ClassificationFragment. setGroups fills the list with the class entity followed by
 * its children. Binding labels each cell, and a tap passes that cell's group to the fragment's
 * onGroupSelected. No selection state is kept here.
 */
package com.example.administrator.learningdrops.act.selector.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.selector.frg.ClassificationFragment;
import com.example.administrator.learningdrops.entity.ClassificationGroupEntity;

import java.util.ArrayList;
import java.util.List;

public class ClassificationGridAdapter extends RecyclerView.Adapter {

    private ArrayList<ClassificationGroupEntity> groups = new ArrayList<>();

    /**
     * Supplies the label string for row 0 and receives every picked group.
     */
    private ClassificationFragment fragment;


    public ClassificationGridAdapter(ClassificationFragment fragment) {
        this.fragment = fragment;
    }

    public ClassGridAdapterViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_classificartion_grid_list, parent, false);
        ClassGridAdapterViewHolder holder = new ClassGridAdapterViewHolder(view);
        return holder;
    }

    public ClassificationGroupEntity getGroup(int position) {
        return groups.get(position);
    }

    public void bindGroup(ClassGridAdapterViewHolder holder, int position) {
        ClassificationGroupEntity group = getGroup(position);
        if (group != null) {
            String groupName = group.getTypeName();
            // Row 0 always shows the whole-label resource, whatever type name the class entity
            // carries.
            if(position == 0){
                groupName = fragment.getString(R.string.whole);
            }
            holder.txvName.setText(groupName);
        }

    }


    /**
     * A null list leaves the grid empty even if classEntity is given. Example: a class with two
     * children gives three cells, with the class itself at index 0.
     */
    public void setGroups(ClassificationGroupEntity classEntity, List<ClassificationGroupEntity> list) {
        groups.clear();
        if (list != null) {
            groups.add(classEntity);
            groups.addAll(list);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGroup((ClassGridAdapterViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    protected class ClassGridAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txv_name)
        TextView txvName;

        public ClassGridAdapterViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(ClassGridAdapterViewHolder.this, itemView);
            // The whole cell reacts to taps, not only the text view as in the other adapters.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            ClassificationGroupEntity group = getGroup(position);
            // Tapping cell 0 passes the class entity itself, not one of its children.
            if(group != null){
                fragment.onGroupSelected(group);
            }
        }
    }
}

/*
 * Feeds a RecyclerView with OpenUpCityEntity rows and tracks highlighted rows in a
 * SparseBooleanArray. Callers set the mode, the listener and an optional preferred code, then fill
 * the list with setCities or with a parent city's children via selectCity. Both clear the list and
 * redraw everything. selectionMode decides how the list is built and which listener method a tap
 * calls: in mode 0 a tap moves the highlight itself, and in mode 1 it only reports the row.
 */
package com.example.administrator.learningdrops.act.selector.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.entity.response.OpenUpCityEntity;
import com.example.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;
import java.util.List;

public class CitySelectorAdapter extends RecyclerView.Adapter {

    private ArrayList<OpenUpCityEntity> cities = new ArrayList<>();

    /**
     * Maps a row index to its highlighted flag. Every path that writes the map clears it first, so
     * at most one row is marked.
     */
    private SparseBooleanArray selectedPositions = new SparseBooleanArray();

    private CitySelectListener listener;

    private int selectionMode = 0;//0-单选，1-首项为上级城市（全部）

    /**
     * Code to preselect. It is read only inside setCities, so it must be set before that call to
     * take effect.
     */
    private Integer selectedCode;

    private ModuleFragment fragment;

    public CitySelectorAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    public CitySelectorAdapterViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflates with the fragment's context rather than the parent view's context.
        LayoutInflater inflater = LayoutInflater.from(fragment.getContext());
        View view = inflater.inflate(R.layout.item_city_selector, parent, false);
        CitySelectorAdapterViewHolder holder = new CitySelectorAdapterViewHolder(view);
        return holder;
    }

    public OpenUpCityEntity getCity(int position) {
        return cities.get(position);
    }

    public void bindCity(CitySelectorAdapterViewHolder holder, int position) {
        OpenUpCityEntity city = getCity(position);
        if (city != null) {
            String cityName = city.getName();
            // In mode 1, row 0 is the inserted parent entry, so it shows the fixed label instead
            // of the parent's own name.
            if (position == 0 && selectionMode == 1) {
                cityName = "全部";
            }
            holder.txvName.setText(cityName);
        }
        // Set on every bind, including to false, so a recycled view never keeps the highlight of
        // the row it showed before.
        boolean isSelected = selectedPositions.get(position, false);
        holder.txvName.setSelected(isSelected);
    }

    public void setListener(CitySelectListener listener) {
        this.listener = listener;
    }

    public void selectCity(OpenUpCityEntity parentCity) {
        cities.clear();
        if (parentCity != null) {
            List<OpenUpCityEntity> list = parentCity.getList();
            cities.addAll(list);
            if (selectionMode == 0) {
                // The earlier selection is cleared here, so only row 0 stays selected.
                selectedPositions.clear();
                selectedPositions.put(0, true);
            } else if (selectionMode == 1) {
                // Mode 1 prepends a synthetic entry that copies the parent's name and code and has
                // cityType 1, so tapping row 0 reports the parent itself. The highlight map is
                // left as it was.
                OpenUpCityEntity cityEntity = new OpenUpCityEntity();
                cityEntity.setCityType(1);
                cityEntity.setName(parentCity.getName());
                cityEntity.setCode(parentCity.getCode());
                cities.add(0, cityEntity);
            }
        }
        notifyDataSetChanged();
    }

    public void setSelectedCode(Integer selectedCode){
        this.selectedCode = selectedCode;
    }

    /**
     * In mode 0 the listener is called from here, so setListener must run before setCities.
     */
    public void setCities(List<OpenUpCityEntity> list) {
        cities.clear();
        if (list != null) {
            cities.addAll(list);
            if(selectionMode == 0){
                selectedPositions.clear();
                int size = list.size();
                // Example: selectedCode 5 with codes [3, 5, 7] marks row 1 and reports that city
                // once. With no match or no selectedCode, the fallback below marks and reports row
                // 0.
                if(selectedCode != null && size > 0){
                    for(int i = 0; i < size; i++){
                        OpenUpCityEntity city = list.get(i);
                        if(selectedCode.equals(city.getCode())){
                            selectedPositions.put(i, true);
                            listener.onCityPicked(city);
                            break;
                        }
                    }
                }
                if(selectedPositions.size() <= 0 && size > 0){
                    selectedPositions.put(0, true);
                    listener.onCityPicked(list.get(0));
                }
            }
        }
        notifyDataSetChanged();
    }


    public void setSelectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
    }

    /**
     * Replaces the highlight with the given row and redraws the whole list.
     */
    public void selectPosition(int position){
        selectedPositions.clear();
        selectedPositions.put(position, true);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCity((CitySelectorAdapterViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    protected class CitySelectorAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.txv_name)
        TextView txvName;

        public CitySelectorAdapterViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(CitySelectorAdapterViewHolder.this, itemView);
            txvName.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION means the holder's row was removed or is not yet laid out, so the tap is
            // dropped.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            OpenUpCityEntity city = getCity(position);
            // Taps do nothing until a listener is set. Mode 1 reports the row index without moving
            // the highlight, leaving that to the listener.
            if(city != null && listener != null){
                if(selectionMode == 0){
                    selectPosition(position);
                    listener.onCityPicked(city);
                }else if(selectionMode == 1){
                    listener.onCityPicked(position, city);
                }
            }
        }
    }

    /**
     * Callback of the adapter. The two-argument form serves mode 1 taps, and the one-argument form
     * serves mode 0 taps and the automatic pick made by setCities.
     */
    public interface CitySelectListener{
        void onCityPicked(int position, OpenUpCityEntity city);
        void onCityPicked(OpenUpCityEntity city);
    }

}

/*
 * Runs a search screen where a radio group picks course (searchType 0) or agency (1), and the user
 * searches by typed keyword or by tapping a list item. Every path writes into the shared
 * searchParams and hands it as JSON under "json" to SearchCourseFragment or SearchAgencyFragment.
 * Stored records for the chosen type are read, cleared and saved through SearchRecordDao on
 * AsyncTasks, and the records that are read are shown in historyAdapter. hotSearchAdapter is
 * filled from the network reply that onStringResponse receives under label 1. Views are bound in
 * onCreateView before onViewCreated wires adapters and starts the first load, and onDestroyView
 * unbinds, cancels running tasks and drops pending requests.
 */
package com.example.administrator.learningdrops.act.search.frg;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.search.adapter.HistoryRecordAdapter;
import com.example.administrator.learningdrops.act.search.adapter.HotSearchAdapter;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.controls.DividerItemDecoration;
import com.example.administrator.learningdrops.controls.GridItemDecoration;
import com.example.administrator.learningdrops.db.SearchRecordDao;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.entity.CourseAgencyEntity;
import com.example.administrator.learningdrops.entity.HistorySearchEntity;
import com.example.administrator.learningdrops.entity.response.RpHistorySearchEntity;
import com.example.administrator.learningdrops.util.SnackbarHelper;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.controls.ClearAutoCompleteTextView;
import com.example.administrator.shawbeframe.util.ResourceUtils;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.util.StringUtils;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbevolley.volley.RequestManager;

import java.util.List;

public class SearchFragment extends BaseFragment
        implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener,
        TextView.OnEditorActionListener ,
        HistoryRecordAdapter.OnHistoryClickListener,
        HotSearchAdapter.OnHotSearchClickListener{

    @BindView(R.id.edt_auto_search)
    ClearAutoCompleteTextView edtAutoSearch;
    @BindView(R.id.lil_search)
    LinearLayout lilSearch;
    @BindView(R.id.rel_hot_search_hint)
    TextView relHotSearchHint;
    @BindView(R.id.recycler_view_hot_search)
    RecyclerView recyclerViewHotSearch;
    @BindView(R.id.recycler_view_history_record)
    RecyclerView recyclerViewHistoryRecord;
    @BindView(R.id.txv_clean_history_record)
    TextView txvCleanHistoryRecord;
    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.txv_search)
    TextView txvSearch;
    @BindView(R.id.radio_btn_course)
    RadioButton radioBtnCourse;
    @BindView(R.id.radio_btn_mechanism)
    RadioButton radioBtnMechanism;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    private Unbinder unbinder;
    private HistoryRecordAdapter historyAdapter;
    private HotSearchAdapter hotSearchAdapter;
    /**
     * Seeded from the "json" argument or created empty, then changed in place by every search path
     * before being serialized. Fields the caller passed in, other than keyword and type code and
     * name, are carried on to the result screen.
     */
    private CourseAgencyEntity searchParams;
    /**
     * Besides choosing the result fragment, this value is the record type that history loads,
     * clears and saves use.
     */
    private int searchType = 0;//0.课程 1.机构
    /**
     * Only the most recent clear and load tasks are held, so that onDestroyView can cancel them.
     */
    private ClearHistoryTask clearHistoryTask;
    private LoadHotSearchTask hotSearchTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, so no code after this point may touch them.
        unbinder.unbind();
        // Tasks may still be running when the view goes away; cancelling lets doInBackground
        // report null, and onPostExecute then leaves historyAdapter alone.
        if (hotSearchTask != null) {
            hotSearchTask.cancelTask();
        }
        if (clearHistoryTask != null) {
            clearHistoryTask.cancelTask();
        }
        // Drops requests still pending for this fragment, such as the label 1 request from
        // onViewCreated, so a late reply does not reach a destroyed view.
        RequestManager.getInstance(getContext()).cancel(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.applyDefaultColor(getActivity());
        // Pads the top bar so its content sits below the status bar.
        StatusBarUtils.addPaddingTop(getContext(), lilSearch);
        edtAutoSearch.setOnEditorActionListener(this);
        hotSearchAdapter = new HotSearchAdapter(this);
        hotSearchAdapter.setListener(this);
        recyclerViewHotSearch.setNestedScrollingEnabled(true);
        // Hot items are laid out three per row.
        recyclerViewHotSearch.setLayoutManager(new GridLayoutManager(getContext(), 3));
        GridItemDecoration gridDecoration = new GridItemDecoration(
                getContext(),
                getResources().getDimensionPixelSize(R.dimen.dimen_14dp),
                ResourceUtils.getColorCompat(getContext(), R.color.color_f8f8f8)
        );
        recyclerViewHotSearch.addItemDecoration(gridDecoration);
        recyclerViewHotSearch.setAdapter(hotSearchAdapter);
        // The default is checked before the listener is attached, so this call does not fire
        // onCheckedChanged; the first load is started explicitly below.
        radioGroup.check(R.id.radio_btn_course);
        radioGroup.setOnCheckedChangeListener(this);
        historyAdapter = new HistoryRecordAdapter(this);
        historyAdapter.setListener(this);
        recyclerViewHistoryRecord.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(
                getContext(),
                1,
                2,
                ResourceUtils.getColorCompat(getContext(), R.color.color_f8f8f8)
        );
        // Draws dividers above the first and below the last history row as well as between rows.
        dividerDecoration.setIncludeFirstDivider(true);
        dividerDecoration.setIncludeLastDivider(true);
        recyclerViewHistoryRecord.setNestedScrollingEnabled(true);
        recyclerViewHistoryRecord.addItemDecoration(dividerDecoration);
        recyclerViewHistoryRecord.setAdapter(historyAdapter);
        // Initial load for type 0, which matches the course button checked above.
        hotSearchTask = new LoadHotSearchTask();
        hotSearchTask.execute(0);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String json = bundle.getString("json");
            // An empty or missing "json" argument leaves searchParams null, so the fallback below
            // creates a fresh entity.
            if (StringUtils.isNotEmpty(json)) {
                searchParams = GsonHelper.getInstance().fromJson(json, CourseAgencyEntity.class);
            }
        }
        if (searchParams == null) {
            searchParams = new CourseAgencyEntity();
        }
        // The null is cast to String to pick that overload of superType. The label 1 passed here
        // is the one onStringResponse switches on.
        RequestSender.sendJson(getContext(), this, 1, RequestParams.superType((String) null,1), this);
    }

    @Override
    @OnClick({R.id.imv_back,R.id.txv_search,R.id.txv_clean_history_record})
    public void onClick(View v) {
        // Each id here is one of the three views bound to this method by @OnClick.
        switch (v.getId()) {
            case R.id.imv_back:
                popBack();
                break;
            case R.id.txv_clean_history_record:
                // Clears records only for the currently selected type; a new task is needed each
                // time because an AsyncTask runs once.
                clearHistoryTask = new ClearHistoryTask();
                clearHistoryTask.execute(searchType);
                break;
            case R.id.txv_search:
                search(v);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Switching type reloads the history list for the new type; ids other than the two buttons
        // change nothing.
        switch (checkedId){
            case R.id.radio_btn_course:
                searchType = 0;
                hotSearchTask = new LoadHotSearchTask();
                hotSearchTask.execute(searchType);
                break;
            case R.id.radio_btn_mechanism:
                searchType = 1;
                hotSearchTask = new LoadHotSearchTask();
                hotSearchTask.execute(searchType);
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is consumed, by returning true; other actions return false so
        // the editor handles them normally.
        boolean result = false;
        switch (actionId){
            case EditorInfo.IME_ACTION_SEARCH:
                result = true;
                search(v);
                break;
        }
        return result;
    }

    /**
     * Hot category: searches by category instead of keyword. The keyword is cleared so the two
     * filters never travel together.
     */
    @Override
    public void onItemClick(int position, HistorySearchEntity entity) {
        // Overload taking an entity: code and name replace the keyword, the reverse of the String
        // overload below.
        searchParams.setKeywork(null);
        searchParams.setTypeCode(entity.getTypeCode());
        searchParams.setTypeName(entity.getTypeName());
        Bundle bundle = new Bundle();
        bundle.putString("json",GsonHelper.getInstance().toJson(searchParams));
        // For example, with the agency button checked, searchType is 1 and the bundle goes to
        // SearchAgencyFragment.
        switchToWithoutTag(searchType == 0 ? SearchCourseFragment.class.getName() : SearchAgencyFragment.class.getName(), bundle, true, true);
    }

    @Override
    public void onItemClick(String text) {
        // Tapping a text item searches by that text as keyword, like search(), but does not check
        // for empty text and saves no history record.
        searchParams.setKeywork(text);
        searchParams.setTypeCode(null);
        searchParams.setTypeName(null);
        Bundle bundle = new Bundle();
        bundle.putString("json",GsonHelper.getInstance().toJson(searchParams));
        switchToWithoutTag(searchType == 0 ? SearchCourseFragment.class.getName() : SearchAgencyFragment.class.getName(), bundle, true, true);
    }

    /**
     * 搜索
     */
    private void search(View v){
        // Reads the text box even when called from the search button, so both entry points search
        // the same text.
        String text = edtAutoSearch.getText().toString();
        // Empty input shows a warning and stops, so nothing is saved and no screen is opened.
        if (StringUtils.isEmpty(text)) {
            SnackbarHelper.make(v, "请输入关键字").warning().show();
            return;
        }
        // Saving runs in the background and nothing waits for it, so navigation is not held up by
        // the database write.
        SaveHistoryTask saveHistoryTask = new SaveHistoryTask();
        saveHistoryTask.execute(text);
        // For example, typing "piano" with course checked sends keywork "piano" and null type code
        // and name to SearchCourseFragment.
        searchParams.setKeywork(text);
        searchParams.setTypeCode(null);
        searchParams.setTypeName(null);
        Bundle bundle = new Bundle();
        bundle.putString("json", GsonHelper.getInstance().toJson(searchParams));
        switchToWithoutTag(
                searchType == 0 ? SearchCourseFragment.class.getName() : SearchAgencyFragment.class.getName(),
                bundle, true, true);
    }

    @Override
    public void onStringResponse(Object lable, String data) {
        super.onStringResponse(lable, data);
        // The label is cast back to int, so it has to be the Integer given to sendJson; only label
        // 1 is handled.
        switch ((int) lable) {
            case 1:
                RpHistorySearchEntity result = GsonHelper.getInstance().fromJson(data, RpHistorySearchEntity.class);
                // A reply that parses to null is ignored. Code 0 fills hotSearchAdapter; any other
                // code shows the server message in a toast.
                if (result != null) {
                    if (result.getCode() == 0) {
                        hotSearchAdapter.setData(result.getList());
                    } else {
                        ToastUtils.showValidToast(getContext(), result.getMsg());
                    }
                }
                break;
        }
    }

    /**
     * 加载历史搜索记录
     */
    private class LoadHotSearchTask extends AsyncTask<Integer,Void,List<String>> {

        @Override
        protected List<String> doInBackground(Integer... params) {
            // Shadows the outer field with the type passed to execute, so the query uses the type
            // in effect when the task was started.
            int searchType = params[0];
            List<String> historyList = SearchRecordDao.queryRecords(
                    getContext(),
                    searchType,
                    0,
                    9,
                    true
            );
            // Returns null when cancelled, so a cancelled load never replaces the list.
            return isCancelled() ? null : historyList;
        }

        @Override
        protected void onPostExecute(List<String> strings) {
            super.onPostExecute(strings);
            if (strings != null) {
                historyAdapter.setData(strings);
            }
        }

        /**
         * Cancels only a task whose status is RUNNING; a task that is pending or already finished
         * is left alone.
         */
        public void cancelTask(){
            if (this.getStatus() == AsyncTask.Status.RUNNING) {
                this.cancel(true);
            }
        }
    }

    /**
     * 清空历史
     */
    private class ClearHistoryTask extends AsyncTask<Integer,String,Integer>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground, so the dialog is visible while the
            // delete runs.
            showProgressDialog("正在清除历史数据");
        }

        @Override
        protected Integer doInBackground(Integer... params) {
            Integer result = SearchRecordDao.deleteRecord(getContext(), params[0]);
            return isCancelled() ? null : result;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // On success the list is emptied by passing null to setData and the dialog is closed.
            if (integer != null) {
                historyAdapter.setData(null);
                dismissProgressDialog();
            }
        }

        public void cancelTask(){
            if (this.getStatus() == AsyncTask.Status.RUNNING) {
                this.cancel(true);
            }
        }
    }

    /**
     * 保存历史
     */
    private class SaveHistoryTask extends AsyncTask<String,Void,Boolean>{

        @Override
        protected Boolean doInBackground(String... params) {
            SearchRecordDao.insertRecord(getContext(), params[0], searchType);
            return null;
        }
    }

}

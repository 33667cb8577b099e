/*
 * Shows one agency's sales as a line chart above a list of the same records. onCreate sets up the
 * chart and list, reads agencyId from the launch arguments and sends request 71. onRequestSuccess
 * parses the reply, fills the adapter and then plots each record's profit at its list index. The
 * adapter is shared state: the x-axis formatter looks up each label's date by index in it, so the
 * list must be in the adapter before the chart redraws. Pending requests are cancelled in
 * onDestroy.
 */
package com.example.administrator.learningdrops.act.agency;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.agency.adapter.LineChartSaleAdapter;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.entity.LineChartSaleEntity;
import com.example.administrator.learningdrops.entity.response.RpSalesReportEntity;
import com.example.administrator.learningdrops.util.BundleUtils;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.util.TimeUtils;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbevolley.volley.RequestManager;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Also implements View.OnClickListener, so onClick serves as the back button's click target;
 * replies arrive through onRequestSuccess, which overrides BaseActivity's version.
 */
public class AgencySaleReportActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.recycler_view_sale)
    RecyclerView recyclerViewSale;
    @BindView(R.id.line_chart_sale)
    LineChart lineChartSale;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    // 所属机构ID
    private Integer agencyId;
    /**
     * Both the x-axis formatter and onRequestSuccess read this field. The formatter reads it when
     * labels are drawn, not when setupChart runs, so creating it after setupChart is fine.
     */
    private LineChartSaleAdapter saleAdapter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_line_chart_sale);
        // Binding must follow setContentView, because it looks up the bound views in the layout
        // just inflated.
        ButterKnife.bind(this);
        imvIncHeadRight.setVisibility(View.GONE);
        StatusBarUtils.applyDefaultColor(this);
        StatusBarUtils.addPaddingTop(this, relIncHeadContent);
        txvIncHeadCenterTitle.setText("交易报表");

        // The chart is configured before any request is sent, so it shows the no-data text until
        // the first reply is plotted.
        setupChart(lineChartSale);

        saleAdapter = new LineChartSaleAdapter();
        recyclerViewSale.setNestedScrollingEnabled(false);
        recyclerViewSale.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewSale.setAdapter(saleAdapter);

        // agencyId stays null when there are no launch arguments. When there are arguments without
        // an "agencyId" key, it becomes the -1 fallback given here. MyAgencyActivity.onSaleClick
        // puts this key.
        final Bundle bundleArgs = getBundleArgs();
        if (bundleArgs != null) {
            agencyId = BundleUtils.getOptionalInt(bundleArgs, "agencyId", -1);
        }

        // agencyId goes into the request as is, so it can be null or -1 at this point.
        JSONObject params = RequestParams.agencyTime(agencyId, (String) null, (Integer) null);
        // Tag 71 identifies this request; onRequestSuccess acts only on that tag.
        RequestSender.sendJson(this, this, 71, params, this);
    }

    @Override
    @OnClick({R.id.imv_inc_head_left})
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Sets look and gestures once. setScaleEnabled(false) switches scaling off on both axes, and
     * the per-axis calls after it switch it back on. The net result is that X and Y scaling are
     * enabled along with pinch zoom.
     */
    private void setupChart(final LineChart mChart) {
        // 没有数据时显示
        mChart.setNoDataText("没有数据");
        mChart.setNoDataTextColor(Color.BLUE);

        // 禁用背景线条显示
        mChart.setDrawGridBackground(false);
        // 禁用边框显示
        mChart.setDrawBorders(false);
        // 启用触摸手势显示
        mChart.setTouchEnabled(true);
        // 启用拖动手势操作
        mChart.setDragEnabled(true);
        // 禁用缩放手势操作
        mChart.setScaleEnabled(false);
        // 启用 X 轴缩放
        mChart.setScaleXEnabled(true);
        // 启用 Y 轴缩放
        mChart.setScaleYEnabled(true);
        // 如果禁用，则表等值分别得缩放两个轴
        mChart.setPinchZoom(true);
        // 启用双击放大功能
        mChart.setDoubleTapToZoomEnabled(true);
        // 允许数据的高亮显示跟随触摸手势
        mChart.setHighlightPerDragEnabled(true);
        // 在拖放后启用/禁用动画的减速
        mChart.setDragDecelerationEnabled(true);
        // 拖动减速的摩擦系数
        mChart.setDragDecelerationFrictionCoef(0.99f);

        // 自定义描述
        Description description = new Description();
        description.setText("交易报表");
        mChart.setDescription(description);

        // X 轴样式
        XAxis xAxis = mChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawLabels(true);
        // 设置 X 轴标签位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        // Keeps the first and last date labels from being cut off at the chart edges.
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setLabelRotationAngle(0f);
        // X 轴标签显示为对应数据的日期
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis value is an entry's x, which onRequestSuccess sets to the list index.
                // Truncating it gives the adapter row, so x 3.0 gives row 3.
                int i = (int) value;
                String dateTime = null;
                try {
                    // Any exception from the lookup or the formatting is printed, and the label is
                    // returned as null.
                    dateTime = TimeUtils.formatString(saleAdapter.getEntity(i).getDateTime(), 2, 12);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return dateTime;
            }
        });

        // Y 轴样式
        YAxis yAxisRight = mChart.getAxisRight();
        // The right axis is hidden, so the left axis alone shows the profit scale.
        yAxisRight.setEnabled(false);

        YAxis yAxisLeft = mChart.getAxisLeft();
        yAxisLeft.enableGridDashedLine(10f, 10f, 0f);
        yAxisLeft.setDrawZeroLine(false);
        yAxisRight.setAxisMinimum(0f);
    }

    /**
     * On the first call, builds and styles the chart's only data set. On later calls, swaps the
     * new points into that set. Each point's x must be a row index for the axis formatter to find
     * its date.
     */
    private void updateChart(final LineChart mChart, ArrayList<Entry> points) {
        // Existing data is reused so the styling set up in the else branch is kept when a new
        // reply arrives.
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            // 已有数据集时直接替换数据
            LineDataSet set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            // 设置模式
            set1.setMode(LineDataSet.Mode.LINEAR);
            set1.setValues(points);
            // Both notifications are needed: the data recomputes its min and max from the new
            // values, and the chart recomputes its axes before the next draw.
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            LineDataSet set1 = new LineDataSet(points, "7日销售趋势");
            // 线条样式
            set1.setColor(ContextCompat.getColor(AgencySaleReportActivity.this, R.color.color_ff5d57));
            set1.setCircleColor(ContextCompat.getColor(AgencySaleReportActivity.this, R.color.color_ff5d57));
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(false);
            set1.setValueTextSize(9f);
            set1.setDrawFilled(false);
            // 设置模式
            set1.setMode(LineDataSet.Mode.LINEAR);
            set1.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float v, Entry entry, int i, ViewPortHandler viewPortHandler) {
                    // Values are labelled as plain float text; 12.5 shows "12.5" and 3 shows
                    // "3.0".
                    return String.valueOf(v);
                }
            });

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            mChart.setData(new LineData(dataSets));
            // 表中可见X标签的最大值
            mChart.setVisibleXRangeMaximum(7f);
            // Redraws the chart with the new data.
            mChart.invalidate();
        }
    }

    @Override
    public void onRequestSuccess(final Object tag, final JSONObject response) {
        // The superclass handles the reply first, before this screen reads it.
        super.onRequestSuccess(tag, response);
        switch ((int) tag) {
            case 71:
                RpSalesReportEntity entity = GsonHelper.getInstance().fromJson(response.toString(), RpSalesReportEntity.class);
                // A reply that does not parse to an entity is ignored, leaving the chart and list
                // unchanged.
                if (entity != null) {
                    if (entity.getCode() == 0) {
                        List<LineChartSaleEntity> dataList = entity.getDataList();
                        // The adapter is filled before the chart is updated, so the axis formatter
                        // finds each row's date by index. It receives the list even when the list
                        // is null.
                        saleAdapter.replaceEntities(dataList);
                        // With no list, the chart keeps whatever it showed before.
                        if (dataList != null) {
                            ArrayList<Entry> values = new ArrayList<>();
                            for (int i = 0; i < dataList.size(); i++) {
                                LineChartSaleEntity sale = dataList.get(i);
                                // A null record is plotted as 0 so that the x index stays aligned
                                // with the adapter row. A non-null record with a null profit is
                                // also plotted as 0.
                                float val = sale == null || sale.getProfit() == null ? 0f : (float) sale.getProfit().doubleValue();
                                // x is the list index i, not a date, so the chart's x positions
                                // line up one-to-one with adapter rows.
                                values.add(new Entry(i, val));
                            }
                            updateChart(lineChartSale, values);
                        }
                    } else {
                        // A non-zero code shows the server's message as a toast, and nothing is
                        // plotted.
                        ToastUtils.showValidToast(this, entity.getMsg());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the requests this activity started, keyed by the activity itself, before the
        // superclass teardown runs.
        RequestManager.getInstance(this).cancel(this);
        super.onDestroy();
    }
}

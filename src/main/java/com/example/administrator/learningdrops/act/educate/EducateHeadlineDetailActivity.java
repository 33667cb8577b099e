/*
 * Shows one headline item chosen by the newsId in the launch bundle. onCreate sets up the header
 * and sends a single request under tag 65. onRequestSuccess checks code, parses the newsDetails
 * value with Gson and fills the title, the formatted creation time and the content views. A
 * non-zero code shows the server message in a Snackbar instead, and parse errors are caught and
 * printed, leaving the views unfilled.
 */
package com.example.administrator.learningdrops.act.educate;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.entity.NewsDetailsEntity;
import com.example.administrator.learningdrops.util.SnackbarHelper;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.util.StringUtils;
import com.example.administrator.shawbeframe.util.TimeUtils;
import com.example.administrator.shawbevolley.volley.RequestManager;

import org.json.JSONException;
import org.json.JSONObject;

public class EducateHeadlineDetailActivity extends BaseActivity implements View.OnClickListener
{
	@BindView(R.id.txv_inc_head_center_title)
	TextView txvIncHeadCenterTitle;
	@BindView(R.id.imv_inc_head_right)
	ImageView imvIncHeadRight;
	@BindView(R.id.rel_inc_head_content)
	RelativeLayout relIncHeadContent;
	@BindView(R.id.txv_education_headline_detail_title)
	TextView txvEducationHeadlineDetailTitle;
	@BindView(R.id.txv_education_headline_detail_time)
	TextView txvEducationHeadlineDetailTime;
	@BindView(R.id.txv_education_headline_detail_text)
	TextView txvEducationHeadlineDetailText;

	@Override
	public void onRequestSuccess(Object tag, JSONObject jsonObject)
	{
		super.onRequestSuccess(tag, jsonObject);
		switch ((int) tag)
		{
			case 65:
				try
				{
					JSONObject newsObject = new JSONObject(jsonObject.toString());
					// getInt throws JSONException when code is missing or not numeric, and the
					// first catch handles it.
					if (newsObject.getInt("code") == 0)
					{
						// getString returns a nested object as its JSON text, which Gson then
						// reads. An empty value skips the update.
						String newsDetails = newsObject.getString("newsDetails");
						if (StringUtils.isNotEmpty(newsDetails))
						{
							// 将获取的json数据封装到实体类中
							NewsDetailsEntity newsDetailsEntity = GsonHelper.getInstance().fromJson(newsDetails, NewsDetailsEntity.class);
							if (newsDetailsEntity != null)
							{
								txvEducationHeadlineDetailTitle.setText(newsDetailsEntity.getTitle());
								txvEducationHeadlineDetailTime.setText(TimeUtils.formatMillis(newsDetailsEntity.getCreateTime(), 2));
								txvEducationHeadlineDetailText.setText(newsDetailsEntity.getContent());
							}
						}
					}
					else
					{
						// A missing msg makes getString throw JSONException, which is caught
						// below.
						SnackbarHelper.make(txvEducationHeadlineDetailText, newsObject.getString("msg")).applyStyle().show();
					}
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				break;
		}
	}

	@OnClick({R.id.imv_inc_head_left})
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			default:
				break;
			case R.id.imv_inc_head_left:
				onBackPressed();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_education_headline_detial);
		ButterKnife.bind(this);
		StatusBarUtils.applyDefaultColor(this);
		StatusBarUtils.addPaddingTop(this, relIncHeadContent);
		imvIncHeadRight.setVisibility(View.GONE);
		txvIncHeadCenterTitle.setText(R.string.education_headline);
		Bundle bundle = getBundleArgs();
		// Without bundle args no request is sent and the detail views are not filled.
		if (bundle != null)
		{
			// 0 is used when the bundle holds no newsId.
			JSONObject object = RequestParams.newsId(bundle.getInt("newsId", 0));
			RequestSender.sendJson(this, this, 65, object, this);
		}
	}

	@Override
	protected void onDestroy()
	{
		// Cancels requests registered under this activity before the base class tears down.
		RequestManager.getInstance(this).cancel(this);
		super.onDestroy();
	}
}

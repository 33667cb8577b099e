/*
 * Attaches the views of one order row in the evaluation list to the holder's fields. Three of
 * them, the head area, the centre area and the evaluate button, also get debouncing click
 * listeners that all call the holder's single onClick, which then branches on the view id. Those
 * three views are also kept in fields of this binder, so unbind can remove their listeners after
 * nulling the holder's fields. unbind may run only once.
 */
package com.example.administrator.learningdrops.act.evaluate.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class MyEvaluateListAdapter$MyEvaluateListAdapterViewHolder_ViewBinding implements Unbinder {
	private MyEvaluateListAdapter.MyEvaluateListAdapterViewHolder target;

	private View viewRelHead;
	private View viewRelCenter;
	private View viewTxvToEvaluate;

	public MyEvaluateListAdapter$MyEvaluateListAdapterViewHolder_ViewBinding(final MyEvaluateListAdapter.MyEvaluateListAdapterViewHolder target, View source) {
		this.target = target;

		View view;
		// Views that only display data are fetched and cast in one step, and a missing id throws
		// with the field name in the message.
		target.txvOrderNo = Utils.findRequiredViewAsType(source, R.id.txv_order_no, "field 'txvOrderNo'", TextView.class);
		target.txvState = Utils.findRequiredViewAsType(source, R.id.txv_state, "field 'txvState'", TextView.class);
		// Clickable views are fetched untyped first, then cast into the field and kept for unbind,
		// so the same reference both receives and later drops the listener.
		view = Utils.findRequiredView(source, R.id.rel_head, "field 'relHead' and method 'onClick'");
		target.relHead = Utils.castView(view, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
		viewRelHead = view;
		// The head and centre listeners both go to the same onClick, which opens the order detail
		// screen for either of them.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.imvPicture = Utils.findRequiredViewAsType(source, R.id.imv_picture, "field 'imvPicture'", ImageView.class);
		target.txvMechanismName = Utils.findRequiredViewAsType(source, R.id.txv_mechanism_name, "field 'txvMechanismName'", TextView.class);
		target.txvCurriculumName = Utils.findRequiredViewAsType(source, R.id.txv_curriculum_name, "field 'txvCurriculumName'", TextView.class);
		view = Utils.findRequiredView(source, R.id.rel_center, "field 'relCenter' and method 'onClick'");
		target.relCenter = Utils.castView(view, R.id.rel_center, "field 'relCenter'", RelativeLayout.class);
		viewRelCenter = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.txvTotal = Utils.findRequiredViewAsType(source, R.id.txv_total, "field 'txvTotal'", TextView.class);
		view = Utils.findRequiredView(source, R.id.txv_to_evaluate, "field 'txvToEvaluate' and method 'onClick'");
		target.txvToEvaluate = Utils.castView(view, R.id.txv_to_evaluate, "field 'txvToEvaluate'", TextView.class);
		viewTxvToEvaluate = view;
		// The evaluate button shares the same handler, and onClick tells it apart by its id and
		// opens the evaluation screen instead.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.txvOrderNum = Utils.findRequiredViewAsType(source, R.id.txv_order_num, "field 'txvOrderNum'", TextView.class);
	}

	@Override
	public void unbind() {
		MyEvaluateListAdapter.MyEvaluateListAdapterViewHolder target = this.target;
		// Guards against a second unbind, which would otherwise hit the null reference.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.txvOrderNo = null;
		target.txvState = null;
		target.relHead = null;
		target.imvPicture = null;
		target.txvMechanismName = null;
		target.txvCurriculumName = null;
		target.relCenter = null;
		target.txvTotal = null;
		target.txvToEvaluate = null;
		target.txvOrderNum = null;

		// Each listener is removed through the kept view, because the matching holder fields were
		// nulled above, and then the reference is dropped.
		viewRelHead.setOnClickListener(null);
		viewRelHead = null;
		viewRelCenter.setOnClickListener(null);
		viewRelCenter = null;
		viewTxvToEvaluate.setOnClickListener(null);
		viewTxvToEvaluate = null;
	}
}

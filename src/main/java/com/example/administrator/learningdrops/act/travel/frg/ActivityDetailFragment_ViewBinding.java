/*
 * Connects ActivityDetailFragment's fields to the views of its inflated layout and wires eight of
 * those views to the fragment's onClick. The constructor looks up each id in the source view,
 * throws an IllegalStateException naming the field when a view is missing or has the wrong type,
 * and assigns the view to the target's field. The clickable views are also kept in this class so
 * that unbind can later remove their listeners. unbind clears every target field and listener, and
 * may run only once per binding.
 */
package com.example.administrator.learningdrops.act.travel.frg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.youth.banner.Banner;

public class ActivityDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled first in unbind; a null value is how a second unbind is
     * detected.
     */
    private ActivityDetailFragment target;

    /**
     * This field and the next seven keep the views that get a click listener, only so unbind can
     * remove those listeners; views without a click handler are not held here.
     */
    private View imvIncHeadLeftView;

    private View imvIncHeadRightView;

    private View relWeChatFriendsView;

    private View relQrCodeView;

    private View relCircleOfFriendsView;

    private View txvTelephoneView;

    private View txvConsultationView;

    private View txvSignUpNowView;

    /**
     * Runs when the fragment calls ButterKnife.bind in onCreateView; source is the root view just
     * inflated, and every lookup below must succeed or the bind fails.
     */
    public ActivityDetailFragment_ViewBinding(final ActivityDetailFragment target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the error thrown when the id is missing from the
        // layout or the view has an unexpected type.
        view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
        target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
        // Stored so unbind can detach the listener set next.
        this.imvIncHeadLeftView = view;
        // The debouncing listener drops a click that comes before the main thread has re-enabled
        // clicks, so a double tap runs onClick once; it passes the clicked view so onClick can
        // switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are found and cast in a single call, and this class does
        // not keep them.
        target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight' and method 'onClick'");
        target.imvIncHeadRight = Utils.castView(view, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
        this.imvIncHeadRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
        target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
        target.bannerActivityDetail = Utils.findRequiredViewAsType(source, R.id.banner_activity_detail, "field 'bannerActivityDetail'", Banner.class);
        target.txvPopularity = Utils.findRequiredViewAsType(source, R.id.txv_popularity, "field 'txvPopularity'", TextView.class);
        target.txvActivityName = Utils.findRequiredViewAsType(source, R.id.txv_activity_name, "field 'txvActivityName'", TextView.class);
        target.txvActivityPresentPrice = Utils.findRequiredViewAsType(source, R.id.txv_activity_present_price, "field 'txvActivityPresentPrice'", TextView.class);
        target.txvActivityOriginalPrice = Utils.findRequiredViewAsType(source, R.id.txv_activity_original_price, "field 'txvActivityOriginalPrice'", TextView.class);
        target.rel1 = Utils.findRequiredViewAsType(source, R.id.rel_1, "field 'rel1'", RelativeLayout.class);
        target.txvActivityTime = Utils.findRequiredViewAsType(source, R.id.txv_activity_time, "field 'txvActivityTime'", TextView.class);
        target.txvActivityLocation = Utils.findRequiredViewAsType(source, R.id.txv_activity_location, "field 'txvActivityLocation'", TextView.class);
        target.lilCurriculumDetailTable = Utils.findRequiredViewAsType(source, R.id.lil_curriculum_detail_table, "field 'lilCurriculumDetailTable'", TextView.class);
        // The field is declared as a plain View, so no cast is needed.
        target.viewDivider2 = Utils.findRequiredView(source, R.id.view_divider_2, "field 'viewDivider2'");
        target.txvIntroduceInfo = Utils.findRequiredViewAsType(source, R.id.txv_introduce_info, "field 'txvIntroduceInfo'", TextView.class);
        target.relTableInfo = Utils.findRequiredViewAsType(source, R.id.rel_table_info, "field 'relTableInfo'", RelativeLayout.class);
        // The three share rows are wired like the header icons; onClick tells friends, QR code and
        // moments sharing apart by view id.
        view = Utils.findRequiredView(source, R.id.rel_we_chat_friends, "field 'relWeChatFriends' and method 'onClick'");
        target.relWeChatFriends = Utils.castView(view, R.id.rel_we_chat_friends, "field 'relWeChatFriends'", RelativeLayout.class);
        this.relWeChatFriendsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_qr_code, "field 'relQrCode' and method 'onClick'");
        target.relQrCode = Utils.castView(view, R.id.rel_qr_code, "field 'relQrCode'", RelativeLayout.class);
        this.relQrCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_circle_of_friends, "field 'relCircleOfFriends' and method 'onClick'");
        target.relCircleOfFriends = Utils.castView(view, R.id.rel_circle_of_friends, "field 'relCircleOfFriends'", RelativeLayout.class);
        this.relCircleOfFriendsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.lilShare = Utils.findRequiredViewAsType(source, R.id.lil_share, "field 'lilShare'", LinearLayout.class);
        target.viewRelBottomDivider = Utils.findRequiredView(source, R.id.view_rel_bottom_divider, "field 'viewRelBottomDivider'");
        // The bottom bar's telephone, consultation and sign-up views also route to the same
        // onClick.
        view = Utils.findRequiredView(source, R.id.txv_telephone, "field 'txvTelephone' and method 'onClick'");
        target.txvTelephone = Utils.castView(view, R.id.txv_telephone, "field 'txvTelephone'", TextView.class);
        this.txvTelephoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_consultation, "field 'txvConsultation' and method 'onClick'");
        target.txvConsultation = Utils.castView(view, R.id.txv_consultation, "field 'txvConsultation'", TextView.class);
        this.txvConsultationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_sign_up_now, "field 'txvSignUpNow' and method 'onClick'");
        target.txvSignUpNow = Utils.castView(view, R.id.txv_sign_up_now, "field 'txvSignUpNow'", TextView.class);
        this.txvSignUpNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This is the last lookup; once it returns, every field that onViewCreated and
        // onActivityCreated read is set.
        target.relBottom = Utils.findRequiredViewAsType(source, R.id.rel_bottom, "field 'relBottom'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ActivityDetailFragment target = this.target;
        // A second call finds target already null and throws, so each bind must be matched by
        // exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so the binding already
        // counts as released while the rest of the cleanup runs.
        this.target = null;

        // Nulling the view fields drops the fragment's hold on the old view tree; any code that
        // reads them after this, such as a late request reply, would hit a null.
        target.imvIncHeadLeft = null;
        target.txvIncHeadCenterTitle = null;
        target.imvIncHeadRight = null;
        target.txvRight = null;
        target.relIncHeadContent = null;
        target.bannerActivityDetail = null;
        target.txvPopularity = null;
        target.txvActivityName = null;
        target.txvActivityPresentPrice = null;
        target.txvActivityOriginalPrice = null;
        target.rel1 = null;
        target.txvActivityTime = null;
        target.txvActivityLocation = null;
        target.lilCurriculumDetailTable = null;
        target.viewDivider2 = null;
        target.txvIntroduceInfo = null;
        target.relTableInfo = null;
        target.relWeChatFriends = null;
        target.relQrCode = null;
        target.relCircleOfFriends = null;
        target.lilShare = null;
        target.viewRelBottomDivider = null;
        target.txvTelephone = null;
        target.txvConsultation = null;
        target.txvSignUpNow = null;
        target.relBottom = null;

        // Each listener is removed before its stored view is dropped, so a detached view keeps no
        // listener that still refers to the fragment.
        this.imvIncHeadLeftView.setOnClickListener(null);
        this.imvIncHeadLeftView = null;
        this.imvIncHeadRightView.setOnClickListener(null);
        this.imvIncHeadRightView = null;
        this.relWeChatFriendsView.setOnClickListener(null);
        this.relWeChatFriendsView = null;
        this.relQrCodeView.setOnClickListener(null);
        this.relQrCodeView = null;
        this.relCircleOfFriendsView.setOnClickListener(null);
        this.relCircleOfFriendsView = null;
        this.txvTelephoneView.setOnClickListener(null);
        this.txvTelephoneView = null;
        this.txvConsultationView.setOnClickListener(null);
        this.txvConsultationView = null;
        this.txvSignUpNowView.setOnClickListener(null);
        this.txvSignUpNowView = null;
    }
}

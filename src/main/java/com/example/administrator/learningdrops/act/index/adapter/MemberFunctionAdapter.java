/*
 * Builds and shows the fixed menu of member-center functions. loadFunctions fills items with
 * entities cloned from one template, each carrying a string resource id and an icon id, and adds
 * the organization entry only when UserSession reports a role above 0. Each row shows the name
 * with its icon on the left and a "more" arrow on the right. A tap dispatches on the entry's
 * string resource id, which is the only thing that identifies an entry, and launches the matching
 * screen. The list stays empty until loadFunctions is called.
 */
package com.example.administrator.learningdrops.act.index.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.account.AccountBalanceActivity;
import com.example.administrator.learningdrops.act.agency.MyAgencyActivity;
import com.example.administrator.learningdrops.act.coupon.CouponsActivity;
import com.example.administrator.learningdrops.act.course.TryCourseActivity;
import com.example.administrator.learningdrops.act.evaluate.MyEvaluateActivity;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.act.other.frg.MyABonusFragment;
import com.example.administrator.learningdrops.act.other.frg.MyFansFragment;
import com.example.administrator.learningdrops.act.other.frg.MyQrCodeFragment;
import com.example.administrator.learningdrops.data.UserSession;
import com.example.administrator.learningdrops.entity.MemberFunctionEntity;
import com.example.administrator.learningdrops.util.SnackbarHelper;
import com.example.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;

/**
 * <P>描述:会员中心的其他功能</P>
 */
public class MemberFunctionAdapter extends RecyclerView.Adapter {
    /**
     * Supplies the context for the role lookup, the strings, the snackbar anchor view and the
     * methods that launch activities.
     */
    private ModuleFragment fragment;
    private ArrayList<MemberFunctionEntity> items = new ArrayList<>();
    /**
     * Each menu entry is a clone of this object, so any field not set in createEntity keeps the
     * template's value.
     */
    private MemberFunctionEntity template = new MemberFunctionEntity();

    public MemberFunctionAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 根据模板创建项的实体
     */

    private MemberFunctionEntity createEntity(int stringNameId, int iconId) {
        // If clone throws CloneNotSupportedException, the stack trace is printed and null is
        // returned; bindItemView skips null entries.
        MemberFunctionEntity entity = null;
        try {
            entity = (MemberFunctionEntity) template.clone();
            entity.setStringNameId(stringNameId);
            entity.setIconId(iconId);

        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return entity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public MemberFunctionAdapterViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context; attachToRoot is false because RecyclerView attaches
        // the row.
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_member_center_function, parent, false);
        return new MemberFunctionAdapterViewHolder(inflate);
    }

    public MemberFunctionEntity getItem(int position) {
        return items.get(position);
    }

    /**
     * 加载自己的功能
     */
    public void loadFunctions() {
        // The list is cleared first, so calling this again rebuilds the menu instead of
        // duplicating entries.
        items.clear();

        // 我的评价
        items.add(createEntity(R.string.my_evaluate, R.mipmap.wdpj));

        // 我的机构
        if (UserSession.getUserRole(fragment.getContext()).intValue() > 0) {
            items.add(createEntity(R.string.my_mechanism, R.mipmap.wdjg));
        }

        // 账户余额
        items.add(createEntity(R.string.account_surplus, R.mipmap.zhangfuyu_en));

        // 我的粉丝
        items.add(createEntity(R.string.my_fans, R.mipmap.wodefansi));

        // 我的红包
        items.add(createEntity(R.string.my_bonus, R.mipmap.wodefanghou));

        // 我的优惠券
        items.add(createEntity(R.string.my_coupon, R.mipmap.wodeyoufeijian));

        // 我的试听
        items.add(createEntity(R.string.my_audition, R.mipmap.wodeshiyong));

        // 我的二维码
        items.add(createEntity(R.string.my_qr_code, R.mipmap.wode_erweima));
        // Refreshes the whole list, because entries can be added or dropped depending on the role.
        notifyDataSetChanged();
    }

    public void bindItemView(MemberFunctionAdapterViewHolder holder, int position) {
        MemberFunctionEntity entity = getItem(position);

        if (entity != null) {
            holder.txvName.setText(fragment.getString(entity.getStringNameId()));
            // Sets the entry icon on the left and the more arrow on the right; 0 means no drawable
            // on top or bottom.
            holder.txvName.setCompoundDrawablesWithIntrinsicBounds(entity.getIconId(), 0,
                    R.mipmap.more, 0);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder always returns a
        // MemberFunctionAdapterViewHolder.
        bindItemView((MemberFunctionAdapterViewHolder) holder, position);
    }

    protected class MemberFunctionAdapterViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        @BindView(R.id.txv_name)
        TextView txvName;

        public MemberFunctionAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be -1 during a removal or relayout, and then the click is
            // ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            MemberFunctionEntity entity = getItem(position);

            // The switch works because each menu entry has a distinct string resource id; an id
            // not listed here falls to default and the tap does nothing.
            switch (entity.getStringNameId()) {
                case R.string.my_evaluate: // 我的评价
                    fragment.launchActivity(MyEvaluateActivity.class, null);
                    break;
                case R.string.my_mechanism: // 我的机构
                    // Checked again at click time because the user role may have changed since the
                    // list was built.
                    if (UserSession.getUserRole(fragment.getContext()).intValue() > 0) {
                        fragment.launchActivity(MyAgencyActivity.class, null);
                    } else {
                        // Anchored to the fragment's root view as a warning-styled snackbar.
                        SnackbarHelper
                                .make(fragment.getView(), "您还没有加入机构")
                                .warning()
                                .show();
                    }
                    break;
                case R.string.account_surplus: // 账户余额
                    fragment.launchActivity(AccountBalanceActivity.class, null);
                    break;
                case R.string.my_fans: // 我的粉丝
                    // The fans, bonus and QR code pages all open in OtherActivity, picked by the
                    // fragment class name passed as the tag.
                    fragment.launchActivityWithTag(OtherActivity.class, MyFansFragment.class.getName(), null);
                    break;
                case R.string.my_bonus: // 我的红包
                    fragment.launchActivityWithTag(OtherActivity.class, MyABonusFragment.class.getName(), null);
                    break;
                case R.string.my_coupon: // 我的优惠券
                    fragment.launchActivityAndFinish(CouponsActivity.class, null, false);
                    break;
                case R.string.my_audition: // 我的试听
                    fragment.launchActivity(TryCourseActivity.class, null);
                    break;
                case R.string.my_qr_code: // 我的二维码
                    fragment.launchActivityWithTag(OtherActivity.class, MyQrCodeFragment.class.getName(), null);
                    break;
                default:
                    break;
            }
        }
    }
}

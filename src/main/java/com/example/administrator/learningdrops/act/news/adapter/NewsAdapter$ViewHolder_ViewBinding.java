/*
 * Fills the five view fields of a news list row holder from its inflated row view, each looked up
 * by id and checked against its expected widget type, and clears them again in unbind; unbind may
 * be called only once per binding.
 */
package com.example.administrator.learningdrops.act.news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class NewsAdapter$ViewHolder_ViewBinding implements Unbinder {

    private NewsAdapter.ViewHolder target;

    public NewsAdapter$ViewHolder_ViewBinding(final NewsAdapter.ViewHolder target, View source) {

        this.target = target;

        // A missing id or a wrong view type fails here with an error naming the field from the
        // description string, so layout ids and field types must stay in step.
        target.txvTime = Utils.findRequiredViewAsType(source, R.id.txv_time, "field 'txvTime'", TextView.class);
        target.imvNewsIcon = Utils.findRequiredViewAsType(source, R.id.imv_news_icon, "field 'imvNewsIcon'", ImageView.class);
        target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
        target.txvContent = Utils.findRequiredViewAsType(source, R.id.txv_content, "field 'txvContent'", TextView.class);
        target.imvChecked = Utils.findRequiredViewAsType(source, R.id.imv_checked, "field 'imvChecked'", ImageView.class);
    }


    @Override
    public void unbind() {

        NewsAdapter.ViewHolder target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.txvTime = null;
        target.imvNewsIcon = null;
        target.txvTitle = null;
        target.txvContent = null;
        target.imvChecked = null;
    }
}

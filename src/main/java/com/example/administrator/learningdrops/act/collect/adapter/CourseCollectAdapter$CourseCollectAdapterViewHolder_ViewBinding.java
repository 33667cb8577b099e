/*
 * Fills the six view fields of a course-collection row holder from its item view by id. It also
 * sends clicks on the cancel-collection text to the holder's onClick through a debouncing
 * listener. Every lookup is required, so a missing id or a view of the wrong type throws during
 * construction. unbind undoes each step and works only once, because it clears target before
 * anything else.
 */
package com.example.administrator.learningdrops.act.collect.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class CourseCollectAdapter$CourseCollectAdapterViewHolder_ViewBinding implements Unbinder {
    private CourseCollectAdapter.CourseCollectAdapterViewHolder target;

    /**
     * Kept so unbind can detach the click listener from the same view it was attached to.
     */
    private View cancelCollectionView;

    public CourseCollectAdapter$CourseCollectAdapterViewHolder_ViewBinding(final CourseCollectAdapter.CourseCollectAdapterViewHolder target, View source) {
        this.target = target;

        View view;
        target.imvPicture = Utils.findRequiredViewAsType(source, R.id.imv_picture, "field 'imvPicture'", ImageView.class);
        target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
        target.txvPresentPrice = Utils.findRequiredViewAsType(source, R.id.txv_present_price, "field 'txvPresentPrice'", TextView.class);
        target.txvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.txv_original_price, "field 'txvOriginalPrice'", TextView.class);
        target.txvPopularity = Utils.findRequiredViewAsType(source, R.id.txv_popularity, "field 'txvPopularity'", TextView.class);
        // One lookup serves as both the cast field value and the click source, so the error
        // description names both uses if the view is missing.
        view = Utils.findRequiredView(source, R.id.txv_cancel_collection, "field 'txvCancelCollection' and method 'onClick'");
        target.txvCancelCollection = Utils.castView(view, R.id.txv_cancel_collection, "field 'txvCancelCollection'", TextView.class);
        cancelCollectionView = view;
        // The debouncing listener drops repeat clicks that arrive before the previous one has been
        // handled, then forwards the click to the holder's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CourseCollectAdapter.CourseCollectAdapterViewHolder target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvPicture = null;
        target.txvTitle = null;
        target.txvPresentPrice = null;
        target.txvOriginalPrice = null;
        target.txvPopularity = null;
        target.txvCancelCollection = null;

        // Removing the listener drops the anonymous listener's reference to the holder, so the
        // view no longer reaches it.
        cancelCollectionView.setOnClickListener(null);
        cancelCollectionView = null;
    }
}

/*
 * Drives NewsActivity against the backend as user 1. setUp builds the activity and waits until
 * both messages are shown before any test acts. Each test ends by building a second NewsActivity
 * and reading its adapter, so the assertions cover what the backend kept, not only what the first
 * screen shows.
 */
package com.example.administrator.learningdrops.act.news;

import static com.example.administrator.learningdrops.act.Screens.*;
import static org.junit.Assert.*;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.news.adapter.NewsAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Messages (HM-7): the user's inbox, read on tap, deleted in edit mode. */
@RunWith(ScreenRunner.class)
public class NewsActivityTest {
    private NewsActivity news;

    @Before
    public void setUp() throws Exception {
        backend();
        login(1);
        news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        waitFor(() -> shows(news, "欢迎加入") && shows(news, "订单完成"));
    }

    private NewsAdapter adapter() {
        return (NewsAdapter) ((RecyclerView) news.findViewById(R.id.recycler_view_news)).getAdapter();
    }

    @Test
    public void HM7_aTappedMessageIsMarkedRead() throws Exception {
        // The two messages may load in either order, so the index of the order-complete one is
        // looked up; with only two rows, the other index is 1.
        int i = adapter().getEntity(0).getTitle().equals("订单完成") ? 0 : 1;
        clickItem(news.findViewById(R.id.recycler_view_news), i);
        // The status change arrives asynchronously, so it is polled until it reads 1.
        waitFor(() -> adapter().getEntity(i).getStatus() == 1);
        NewsActivity again = Robolectric.buildActivity(NewsActivity.class).setup().get();
        waitFor(() -> shows(again, "订单完成"));
        NewsAdapter reloaded = (NewsAdapter) ((RecyclerView) again.findViewById(R.id.recycler_view_news)).getAdapter();
        // The reloaded list is searched the same way, since its order is not fixed either.
        assertEquals(Integer.valueOf(1), reloaded.getEntity(reloaded.getEntity(0).getTitle().equals("订单完成") ? 0 : 1).getStatus());
    }

    @Test
    public void HM7_selectedMessagesAreDeleted() throws Exception {
        click(news.findViewById(R.id.txv_delete));
        click(news.findViewById(R.id.txv_right));
        // txv_right switches edit mode on: the edit bar appears and the button's label changes.
        assertEquals(View.VISIBLE, news.findViewById(R.id.lil_news_edit).getVisibility());
        assertEquals("完成", text(news, R.id.txv_right));
        click(news.findViewById(R.id.txv_delete));
        // Deleting with nothing selected only prompts the user; selecting the first message then
        // puts the count into the delete button.
        waitFor(() -> shows(news, "请选择要删除的消息"));
        clickItem(news.findViewById(R.id.recycler_view_news), 0);
        assertEquals("删除(1)", text(news, R.id.txv_delete));
        click(news.findViewById(R.id.txv_delete));
        // Deleting leaves one of the two messages, and a newly built activity shows that the
        // backend kept the deletion.
        waitFor(() -> adapter().getEntityCount() == 1 && shows(news, "已删除"));
        NewsActivity again = Robolectric.buildActivity(NewsActivity.class).setup().get();
        waitFor(() -> ((NewsAdapter) ((RecyclerView) again.findViewById(R.id.recycler_view_news)).getAdapter()).getEntityCount() == 1);
    }
}

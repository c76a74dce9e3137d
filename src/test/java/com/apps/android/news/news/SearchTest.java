package com.apps.android.news.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.apps.android.news.news.ui.activity.Search_Activity;
import com.apps.android.news.news.ui.adapter.FirmListAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SearchTest extends AppTest {

    @Test
    public void searchListsTheMatchingFirms() throws Exception {
        Search_Activity search = start(Search_Activity.class, null);
        View bar = search.findViewById(R.id.search_prograssbar);
        ListView list = search.findViewById(R.id.search_list);
        assertEquals(View.GONE, bar.getVisibility());
        ((EditText) search.findViewById(R.id.search_in)).setText("华光");
        search.findViewById(R.id.content_complite).performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        waitFor(() -> list.getAdapter() != null);
        assertEquals(View.GONE, bar.getVisibility());
        assertTrue(list.getAdapter() instanceof FirmListAdapter);
        assertEquals(2, list.getAdapter().getCount());
        TextView first = (TextView) list.getAdapter().getView(0, null, list);
        assertEquals("深圳华光电子有限公司", first.getText().toString());

        ((EditText) search.findViewById(R.id.search_in)).setText("无此企业");
        search.findViewById(R.id.content_complite).performClick();
        waitFor(() -> list.getAdapter().getCount() == 0);

        search.findViewById(R.id.content_back).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void emptyTextToastsAndSendsNothing() throws Exception {
        Search_Activity search = start(Search_Activity.class, null);
        search.findViewById(R.id.content_complite).performClick();
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, search.findViewById(R.id.search_prograssbar).getVisibility());
        assertNull(((ListView) search.findViewById(R.id.search_list)).getAdapter());
    }
}

/*
 * Tests the label screens. A user's labels live in the local lable table, read through
 * LableManager.getUserLables. Each pick or removal is also sent to the back end, whose per-user
 * chosen set is polled because replies arrive on other threads. ChoiceLablesActivity shows the
 * stored labels in a four-column grid, removes removable ones on tap and opens the location,
 * industry and topic pickers. Each picker lists channels from the back end, marks the ones already
 * stored and adds or removes one on tap. The last tests cover leaving a picker early, an
 * unreachable back end and a refused channel id.
 */
package com.apps.android.news.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.apps.android.news.news.api.service.DSFAServiceManager;
import com.apps.android.news.news.db.greendao.dao.LableManager;
import com.apps.android.news.news.model.Channels;
import com.apps.android.news.news.model.DSFAModel;
import com.apps.android.news.news.model.Lable;
import com.apps.android.news.news.ui.activity.AddLablesActivity;
import com.apps.android.news.news.ui.activity.ChanyelianChoiceActivity;
import com.apps.android.news.news.ui.activity.ChoiceLablesActivity;
import com.apps.android.news.news.ui.activity.LocationActivity;
import com.apps.android.news.news.ui.activity.MainActivity;
import com.apps.android.news.news.ui.activity.RegisterActivity;
import com.apps.android.news.news.ui.activity.ThemeChoiceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class LabelsTest extends AppTest {

    /**
     * Columns are id, name and a flag. The first test shows t1 with '1' staying on tap and i2 with
     * '0' being removed.
     */
    private static void storeLabels() {
        login();
        sql("INSERT INTO lable VALUES ('t1', '要闻', '1'), ('i2', '新能源', '0'), ('c12', '深圳', '0')");
    }

    private static List<String> labelIds() {
        List<String> ids = new ArrayList<>();
        // Collects ids in the order LableManager returns them, which the asserts compare as an
        // ordered list.
        for (Lable lable : LableManager.getInstance(RuntimeEnvironment.getApplication()).getUserLables()) {
            ids.add(lable.getId());
        }
        return ids;
    }

    private Set<String> chosen() {
        // The empty-set default lets polls run before the back end has any entry for u1. The
        // default is not put into the map.
        return backend.chosen.getOrDefault("u1", new HashSet<>());
    }

    /** The item of a grid or list showing the given text, once the screen has it. */
    private static TextView item(ViewGroup group, String name) throws InterruptedException {
        // A one-element array lets the lambda hand its match out, since captured locals must be
        // effectively final.
        final TextView[] found = new TextView[1];
        // The tree is searched again on each poll, because the grid or list fills only after the
        // back end replies.
        waitFor(() -> (found[0] = find(group, name)) != null);
        return found[0];
    }

    /**
     * Depth-first search that checks a view before its children. It returns the first TextView
     * whose text equals name, or null if none does.
     */
    private static TextView find(View view, String name) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(name)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void choiceLablesRemovesARemovableLabelAndKeepsAFixedOne() throws Exception {
        storeLabels();
        // The LinkedHashSet keeps the ids in insertion order for u1's chosen set.
        backend.chosen.put("u1", new LinkedHashSet<>(Arrays.asList("t1", "i2", "c12")));
        ChoiceLablesActivity choice = start(ChoiceLablesActivity.class, null);
        RecyclerView grid = choice.findViewById(R.id.add_recycle);
        // Four columns. The three items match the three stored rows.
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(3, grid.getAdapter().getItemCount());

        item(grid, "要闻").performClick();
        item(grid, "新能源").performClick();
        // After both taps only i2 is gone from the store, and the rest keep their order.
        assertEquals(Arrays.asList("t1", "c12"), labelIds());
        assertEquals(2, grid.getAdapter().getItemCount());
        // Removal reaches the back end on another thread, so the test polls for it. t1 must stay
        // in the set.
        waitFor(() -> !chosen().contains("i2"));
        assertTrue(chosen().contains("t1"));
    }

    @Test
    public void choiceLablesOpensThePickersAndReloadsOnReturn() {
        login();
        ChoiceLablesActivity choice = start(ChoiceLablesActivity.class, null);
        // Buttons and picker classes pair by index. Each click's intent is read before the next
        // click, so started ends up as the topic picker's intent.
        int[] buttons = {R.id.add_location, R.id.add_lian, R.id.add_fouce};
        Class<?>[] pickers = {LocationActivity.class, ChanyelianChoiceActivity.class, ThemeChoiceActivity.class};
        Intent started = null;
        for (int i = 0; i < buttons.length; i++) {
            choice.findViewById(buttons[i]).performClick();
            started = shadowOf(choice).getNextStartedActivityForResult().intent;
            assertEquals(pickers[i].getName(), started.getComponent().getClassName());
        }
        // The row is inserted after the screen is set up, so the grid showing one item proves the
        // screen reloads from the store when a result comes back.
        sql("INSERT INTO lable VALUES ('t2', '政策', '0')");
        shadowOf(choice).receiveResult(started, Activity.RESULT_FIRST_USER, null);
        assertEquals(1, ((RecyclerView) choice.findViewById(R.id.add_recycle)).getAdapter().getItemCount());

        choice.findViewById(R.id.register).performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(choice).getNextStartedActivity().getComponent().getClassName());
        choice.findViewById(R.id.no_register).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(choice).getNextStartedActivity().getComponent().getClassName());
        // Skipping registration opens MainActivity and closes this screen.
        assertTrue(choice.isFinishing());
    }

    @Test
    public void choiceLablesBackAndCompleteLeaveTheScreen() {
        login();
        // Each button gets a fresh screen, because the first click finishes it.
        for (int button : new int[]{R.id.content_back, R.id.content_complite}) {
            ChoiceLablesActivity choice = start(ChoiceLablesActivity.class, null);
            choice.findViewById(button).performClick();
            assertTrue(choice.isFinishing());
        }
    }

    @Test
    public void addLablesBackGivesThreeWhenUnchangedAndZeroWhenChanged() throws Exception {
        storeLabels();
        AddLablesActivity unchanged = start(AddLablesActivity.class, null);
        unchanged.findViewById(R.id.content_back).performClick();
        // Going back with no change gives result code 3. After one label is tapped, the same
        // button gives 0 and finishes.
        assertEquals(3, shadowOf(unchanged).getResultCode());

        AddLablesActivity changed = start(AddLablesActivity.class, null);
        item((ViewGroup) changed.findViewById(R.id.add_recycle), "深圳").performClick();
        changed.findViewById(R.id.content_back).performClick();
        assertEquals(0, shadowOf(changed).getResultCode());
        assertTrue(changed.isFinishing());
    }

    @Test
    public void chanyelianAddsAndRemovesIndustries() throws Exception {
        login();
        ChanyelianChoiceActivity chain = start(ChanyelianChoiceActivity.class, null);
        RecyclerView hot = chain.findViewById(R.id.hot_city);
        ListView list = chain.findViewById(R.id.location_lv);
        TextView hotItem = item(hot, "新能源");
        // The hot row and the full list each hold three entries from the back end.
        assertEquals(3, hot.getAdapter().getItemCount());
        assertEquals(3, list.getAdapter().getCount());

        hotItem.performClick();
        // Selected state marks a picked industry.
        assertTrue(hotItem.isSelected());
        item(list, "集成电路").performClick();
        // i2 from the hot row and then i11 from the list, stored in tap order.
        assertEquals(Arrays.asList("i2", "i11"), labelIds());
        waitFor(() -> chosen().containsAll(Arrays.asList("i2", "i11")));

        TextView listed = item(list, "新能源");
        // Tapping the list entry for the same industry removes i2 and clears its selection, so the
        // hot row and the list share one stored state.
        listed.performClick();
        assertFalse(listed.isSelected());
        assertEquals(Arrays.asList("i11"), labelIds());
        waitFor(() -> !chosen().contains("i2"));

        chain.findViewById(R.id.content_back).performClick();
        assertEquals(2, shadowOf(chain).getResultCode());
    }

    @Test
    public void aChosenLabelIsMarkedInThePickerAndNotStoredTwice() throws Exception {
        login();
        // c12 is stored before start, so the picker marks it as chosen when it opens.
        sql("INSERT INTO lable VALUES ('c12', '深圳', '0')");
        LocationActivity location = start(LocationActivity.class, null);
        assertTrue(item((ViewGroup) location.findViewById(R.id.hot_city), "深圳").isSelected());
        assertFalse(item((ViewGroup) location.findViewById(R.id.hot_city), "广州").isSelected());
        Channels guangdong = (Channels) ((ListView) location.findViewById(R.id.location_lv)).getAdapter().getItem(0);
        // Adds the province's second sub channel straight through addScity. The store still
        // holding only c12 shows that a channel already stored is not added again.
        location.addScity(guangdong.getSubChannels().get(1));
        assertEquals(Arrays.asList("c12"), labelIds());
    }

    @Test
    public void locationShowsHotCitiesAndProvincesWithTheirCities() throws Exception {
        login();
        LocationActivity location = start(LocationActivity.class, null);
        assertEquals("选择地区", ((TextView) location.findViewById(R.id.choice_title)).getText().toString());
        RecyclerView hot = location.findViewById(R.id.hot_city);
        item(hot, "杭州");
        assertEquals(3, hot.getAdapter().getItemCount());
        ListView list = location.findViewById(R.id.location_lv);
        // Tapping this city in the list stores c22 and reaches the back end.
        item(list, "宁波").performClick();
        assertEquals(Arrays.asList("c22"), labelIds());
        waitFor(() -> chosen().contains("c22"));
        // The item is looked up again because the list may rebuild its rows after the change.
        assertTrue(item(list, "宁波").isSelected());
    }

    @Test
    public void themeChoiceAddsTopicsAndBackGivesFirstUser() throws Exception {
        login();
        ThemeChoiceActivity theme = start(ThemeChoiceActivity.class, null);
        ListView list = theme.findViewById(R.id.location_lv);
        // The topic tap stores t3, and back then returns RESULT_FIRST_USER.
        item(list, "展会").performClick();
        assertEquals(Arrays.asList("t3"), labelIds());
        waitFor(() -> chosen().contains("t3"));
        theme.findViewById(R.id.content_back).performClick();
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(theme).getResultCode());
    }

    @Test
    public void aPickerLeftBeforeTheReplyDoesNotCrash() throws Exception {
        login();
        for (Class<? extends Activity> picker : Arrays.asList(ThemeChoiceActivity.class, ChanyelianChoiceActivity.class, LocationActivity.class)) {
            // Each picker is created and destroyed at once, with no start, so its back end reply
            // arrives after the screen is gone.
            Robolectric.buildActivity(picker).create().destroy();
        }
        // The real sleep lets the replies arrive, and idle then runs their callbacks. The test
        // passes if nothing throws.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void themeChoiceToastsWhenTheBackEndDoesNotAnswer() throws Exception {
        login();
        // Stopping the back end before start makes the picker's request fail, which must show the
        // network failure toast.
        backend.stop();
        start(ThemeChoiceActivity.class, null);
        waitFor(() -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theBackEndRefusesAnUnknownChannel() throws Exception {
        final List<Boolean> states = new ArrayList<>();
        for (String channel : new String[]{"nope", "t2"}) {
            // Calls the service directly, with no screen. "nope" is not a channel the back end
            // knows, while t2 is.
            DSFAServiceManager.addChannels("u1", channel, new DSFAServiceManager.DSFACallback() {
                @Override
                public void success(DSFAModel dsfaModel) {
                    states.add(dsfaModel.getState());
                }

                @Override
                public void error(DSFAServiceManager.DSFAError error) {
                }
            });
            // Waits for one reply after the first call and two after the second, so states holds
            // the replies in call order.
            waitFor(() -> states.size() == 1 + (channel.equals("t2") ? 1 : 0));
        }
        assertEquals(Arrays.asList(false, true), states);
    }
}

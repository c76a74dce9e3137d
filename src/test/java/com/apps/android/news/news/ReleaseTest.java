/*
 * Tests publishing. ReleaseInfoActivity sends a supply item with type "1", and ReleaseNewsActivity
 * sends a picture news item with type "0". Both take the company id and name from the local apply
 * table and the pictures from the media picker. After the screen finishes, the back end's news
 * map, keyed from n1, is checked. The price and product pickers return a zero-based index of the
 * checked row, and the price field shows only for the first price choice. Missing fields show
 * toasts and send nothing. SketchDeatilsActivity pages through a published item's pictures.
 */
package com.apps.android.news.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.apps.android.news.news.api.service.DSFAServiceManager;
import com.apps.android.news.news.model.DSFAModel;
import com.apps.android.news.news.model.Image;
import com.apps.android.news.news.model.News;
import com.apps.android.news.news.ui.activity.ReleaseInfoActivity;
import com.apps.android.news.news.ui.activity.ReleaseNewsActivity;
import com.apps.android.news.news.ui.activity.ReleasePriceTypeActivity;
import com.apps.android.news.news.ui.activity.ReleaseProductTypeActivity;
import com.apps.android.news.news.ui.activity.SketchDeatilsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ReleaseTest extends AppTest {

    /**
     * Sets an EditText's text. An id naming another view type throws ClassCastException.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens a type picker from its row, taps a row there, completes, and hands back the result. */
    private static void chooseType(Activity release, int row, int choice) {
        release.findViewById(row).performClick();
        Intent started = shadowOf(release).getNextStartedActivityForResult().intent;
        // The row id decides which picker is expected. Any row other than price_type_ll is taken
        // to be the product row.
        Class<? extends Activity> screen = row == R.id.price_type_ll ? ReleasePriceTypeActivity.class : ReleaseProductTypeActivity.class;
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // The picker is started from the intent the release screen built, so it sees the current
        // type extra.
        Activity picker = start(screen, started);
        picker.findViewById(choice).performClick();
        picker.findViewById(R.id.type_choose_complete).performClick();
        // The picker's result code and intent go back to the release screen under the original
        // intent.
        shadowOf(release).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> images(String newsId) {
        // The back end stores images as a list of maps, each with a "desc" key. The cast is
        // unchecked.
        return (List<Map<String, Object>>) backend.news.get(newsId).get("images");
    }

    @Test
    public void supplyInformationIsPublishedWithTypeOne() throws Exception {
        login();
        // The apply row's id and name are sent as companyId and author.
        sql("INSERT INTO apply VALUES ('a1', '华光电子')");
        picture("a.png");
        picture("b.png");
        ReleaseInfoActivity release = start(ReleaseInfoActivity.class, null);
        type(release, R.id.release_news_title, "芯片供应");
        type(release, R.id.release_news_source, "华光");
        type(release, R.id.release_news_stock, "500");
        type(release, R.id.release_news_content, "大量现货");
        chooseType(release, R.id.price_type_ll, R.id.price_type2);
        assertEquals("面议", text(release, R.id.choose_price_type_tv));
        chooseType(release, R.id.product_type_ll, R.id.product_type3);
        assertEquals("技术", text(release, R.id.choose_product_type_tv));
        release.findViewById(R.id.release_news_img_btn).performClick();
        // Rows 0 and 1 pick both pictures, in the picker's order.
        pick(release, 0, 1);

        release.findViewById(R.id.release_info_btn).performClick();
        // The screen finishes only after the back end accepts the item, so this wait also covers
        // the upload.
        waitFor(release::isFinishing);
        assertEquals("发送成功！", ShadowToast.getTextOfLatestToast());
        // The back end numbers items from n1, so the first item published to a fresh back end is
        // n1.
        Map<String, Object> item = backend.news.get("n1");
        assertEquals("1", item.get("type"));
        assertEquals("芯片供应", item.get("title"));
        // The second price row and third product row arrive as "2" and "3". The pickers hand back
        // zero-based indexes (1 and 2), so one is added before sending.
        assertEquals("2", item.get("priceType"));
        assertEquals("3", item.get("businessType"));
        assertEquals("a1", item.get("companyId"));
        assertEquals("华光电子", item.get("author"));
        assertEquals(2, images("n1").size());
        // The content text becomes the first image's desc, and the second image gets an empty one.
        assertEquals("大量现货", images("n1").get(0).get("desc"));
        assertEquals("", images("n1").get(1).get("desc"));
    }

    @Test
    public void supplyInformationToastsEachMissingField() {
        ReleaseInfoActivity release = start(ReleaseInfoActivity.class, null);
        release.findViewById(R.id.release_info_btn).performClick();
        // One tap shows all four toasts, so the checks go on past the first missing field.
        // showedToast searches every toast, not only the latest.
        for (String toast : new String[]{"标题不能为空！", "请选择议价形式！", "请填写来源！", "请填写内容！"}) {
            assertTrue(toast, ShadowToast.showedToast(toast));
        }
        assertTrue(backend.news.isEmpty());
    }

    @Test
    public void thePriceRowShowsOnlyForAFixedPrice() {
        ReleaseInfoActivity release = start(ReleaseInfoActivity.class, null);
        View priceRow = release.findViewById(R.id.release_price_layout);
        chooseType(release, R.id.price_type_ll, R.id.price_type3);
        // The third price row hides the price field and its divider. The first row shows them
        // again and then requires a price.
        assertEquals(View.GONE, priceRow.getVisibility());
        assertEquals(View.GONE, release.findViewById(R.id.price_line).getVisibility());
        chooseType(release, R.id.price_type_ll, R.id.price_type1);
        assertEquals(View.VISIBLE, priceRow.getVisibility());
        assertEquals("一口价", text(release, R.id.choose_price_type_tv));
        release.findViewById(R.id.release_info_btn).performClick();
        assertTrue(ShadowToast.showedToast("请填写价格！"));
    }

    @Test
    public void theTypePickersReturnTheCheckedIndex() {
        ReleasePriceTypeActivity price = start(ReleasePriceTypeActivity.class, new Intent().putExtra("priceType", 3));
        price.findViewById(R.id.type_choose_complete).performClick();
        // With priceType 3 passed in and no row tapped, completing does not finish the screen.
        assertFalse(price.isFinishing());
        price.findViewById(R.id.price_type3).performClick();
        price.findViewById(R.id.type_choose_complete).performClick();
        // The third row gives index 2.
        assertEquals(2, shadowOf(price).getResultIntent().getIntExtra("priceType", -1));

        ReleaseProductTypeActivity product = start(ReleaseProductTypeActivity.class, new Intent().putExtra("productType", 4));
        // productType 4 puts the check mark on the fifth row. Tapping the sixth moves the mark
        // there and returns 5.
        assertEquals(View.VISIBLE, product.findViewById(R.id.product_type5_check).getVisibility());
        product.findViewById(R.id.product_type6).performClick();
        assertEquals(View.INVISIBLE, product.findViewById(R.id.product_type5_check).getVisibility());
        product.findViewById(R.id.type_choose_complete).performClick();
        assertEquals(5, shadowOf(product).getResultIntent().getIntExtra("productType", -1));
    }

    @Test
    public void newsIsPublishedWithTypeZeroAndEachDescription() throws Exception {
        login();
        sql("INSERT INTO apply VALUES ('a1', '华光电子')");
        picture("a.png");
        picture("b.png");
        ReleaseNewsActivity release = start(ReleaseNewsActivity.class, null);
        type(release, R.id.title_release_et, "展会图集");
        release.findViewById(R.id.release_img_btn).performClick();
        pick(release, 0, 1);
        // The total counter shows how many pictures were picked.
        assertEquals("2", text(release, R.id.total_num_release_tv));

        RecyclerView thumbnails = release.findViewById(R.id.release_img_recycler);
        // Thumbnails are laid out only after the result is handled, so the test polls until both
        // children exist.
        waitFor(() -> thumbnails.getChildCount() == 2);
        thumbnails.getChildAt(1).performClick();
        // Tapping child 1 shows "2", the one-based number of the selected picture.
        assertEquals("2", text(release, R.id.num_release_tv));
        EditText description = release.findViewById(R.id.description_et);
        description.setText("展台");
        // The done action commits the description to the selected picture and shows it in the
        // label.
        description.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("展台", text(release, R.id.description_tv));

        release.findViewById(R.id.release_btn).performClick();
        waitFor(release::isFinishing);
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("0", backend.news.get("n1").get("type"));
        assertEquals("展会图集", backend.news.get("n1").get("title"));
        // Only the second picture got a description, so the first is sent with an empty desc.
        assertEquals(Arrays.asList("", "展台"), Arrays.asList(images("n1").get(0).get("desc"), images("n1").get(1).get("desc")));
    }

    @Test
    public void newsWithoutTitleOrPictureIsNotSent() {
        ReleaseNewsActivity release = start(ReleaseNewsActivity.class, null);
        release.findViewById(R.id.release_btn).performClick();
        assertTrue(ShadowToast.showedToast("请填写标题！"));
        assertTrue(ShadowToast.showedToast("请添加内容！"));
        assertTrue(backend.news.isEmpty());
    }

    @Test
    public void aRefusedPublishToastsAndTheScreenStays() throws Exception {
        login();
        // An empty company id makes the back end refuse the item. The screen then shows the
        // failure toast and stays open.
        sql("INSERT INTO apply VALUES ('', '华光电子')");
        picture("a.png");
        ReleaseNewsActivity release = start(ReleaseNewsActivity.class, null);
        type(release, R.id.title_release_et, "展会图集");
        release.findViewById(R.id.release_img_btn).performClick();
        pick(release, 0);
        release.findViewById(R.id.release_btn).performClick();
        waitFor(() -> "发布失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(release.isFinishing());
        assertTrue(backend.news.isEmpty());
    }

    @Test
    public void theGalleryPagesThroughTheItemsPictures() throws Exception {
        News news = new News();
        news.setCompanyId("a1");
        news.setTitle("展会图集");
        final boolean[] published = new boolean[1];
        // Publishes directly with two images, each a file path and a description, using type "0".
        // success records the reply's apply state.
        DSFAServiceManager.publishNews(news, Arrays.asList(new Image(picture("a.png"), "入口"), new Image(picture("b.png"), "展台")), "0",
                new DSFAServiceManager.DSFACallback() {
                    @Override
                    public void success(DSFAModel dsfaModel) {
                        published[0] = dsfaModel.getApplyState();
                    }

                    @Override
                    public void error(DSFAServiceManager.DSFAError error) {
                    }
                });
        // The error callback does nothing, so a failed publish ends in the 10 s timeout.
        waitFor(() -> published[0]);

        SketchDeatilsActivity gallery = start(SketchDeatilsActivity.class, new Intent().putExtra("newsId", "n1"));
        // The gallery loads the item by newsId from the back end, and the total appears once the
        // reply is shown.
        waitFor(() -> text(gallery, R.id.sketch_details_total).equals("2"));
        assertEquals("1", text(gallery, R.id.sketch_details_num));
        assertEquals("入口", text(gallery, R.id.sketch_details_description));
        ((ViewPager) gallery.findViewById(R.id.sketch_details_vp)).setCurrentItem(1);
        // Moving to page 1 changes the counter and description at once, with no polling needed.
        assertEquals("2", text(gallery, R.id.sketch_details_num));
        assertEquals("展台", text(gallery, R.id.sketch_details_description));
    }
}

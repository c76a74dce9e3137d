/*
 * Tests the account screens. The info and security screens open TextInputActivity or
 * ChooseIconActivity for each row, then show the text that comes back under "content".
 * TextInputActivity takes its title, hint, starting text and keyboard type from extras and returns
 * the typed text. ChooseIconActivity returns the path chosen in the media picker under "imgPath".
 * Each step follows the order click, then getNextStartedActivity, then receiveResult with that
 * same intent.
 */
package com.apps.android.news.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.apps.android.news.news.ui.activity.AccountInfoActivity;
import com.apps.android.news.news.ui.activity.AccountSecurityActivity;
import com.apps.android.news.news.ui.activity.ChangePasswordActivity;
import com.apps.android.news.news.ui.activity.ChooseIconActivity;
import com.apps.android.news.news.ui.activity.RegisterActivity;
import com.apps.android.news.news.ui.activity.TextInputActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AccountScreensTest extends AppTest {

    /**
     * Reads a TextView's text as a String. A view of another type throws ClassCastException, and
     * an id missing from the screen throws NullPointerException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void accountInfoShowsTheCustomerAndTheEditedValues() {
        // Stores the customer row first, so the screen has a nickname and account to show when
        // start sets it up.
        login();
        AccountInfoActivity info = start(AccountInfoActivity.class, null);
        assertEquals("张三", text(info, R.id.account_info_nick));
        assertEquals("zhangsan", text(info, R.id.account_info_account));
        // login stores an empty icon path, yet the icon view must still hold a drawable.
        assertNotNull(((ImageView) info.findViewById(R.id.account_info_icon)).getDrawable());

        info.findViewById(R.id.account_info_r2).performClick();
        // getNextStartedActivity removes the recorded intent, so each click's intent is read once.
        // That same object is handed to receiveResult, which lets the screen match its request
        // code.
        Intent nick = shadowOf(info).getNextStartedActivity();
        assertEquals(TextInputActivity.class.getName(), nick.getComponent().getClassName());
        assertEquals("昵称修改", nick.getStringExtra("title"));
        assertEquals("请输入昵称", nick.getStringExtra("hint"));
        assertEquals("张三", nick.getStringExtra("initData"));
        // The screen takes the "content" extra of an OK result as the new nickname and shows it
        // straight away.
        shadowOf(info).receiveResult(nick, Activity.RESULT_OK, new Intent().putExtra("content", "李四"));
        assertEquals("李四", text(info, R.id.account_info_nick));

        info.findViewById(R.id.account_info_r3).performClick();
        Intent account = shadowOf(info).getNextStartedActivity();
        // The account row passes the stored account under initData, the same key the nickname row
        // uses.
        assertEquals("zhangsan", account.getStringExtra("initData"));
        shadowOf(info).receiveResult(account, Activity.RESULT_OK, new Intent().putExtra("content", "lisi"));
        assertEquals("lisi", text(info, R.id.account_info_account));

        info.findViewById(R.id.account_info_r1).performClick();
        Intent icon = shadowOf(info).getNextStartedActivity();
        assertEquals(ChooseIconActivity.class.getName(), icon.getComponent().getClassName());
    }

    @Test
    public void cancelledOrEmptyResultsLeaveTheRows() {
        login();
        AccountInfoActivity info = start(AccountInfoActivity.class, null);
        info.findViewById(R.id.account_info_r2).performClick();
        Intent nick = shadowOf(info).getNextStartedActivity();
        // Neither a cancelled result carrying text nor an OK result with no intent may change the
        // row. Both reuse the same started intent.
        shadowOf(info).receiveResult(nick, Activity.RESULT_CANCELED, new Intent().putExtra("content", "李四"));
        shadowOf(info).receiveResult(nick, Activity.RESULT_OK, null);
        assertEquals("张三", text(info, R.id.account_info_nick));
    }

    @Test
    public void accountSecurityEditsPhoneAndEmailAndOpensPasswordChange() {
        // No login here, since these rows work without a stored customer.
        AccountSecurityActivity security = start(AccountSecurityActivity.class, null);
        security.findViewById(R.id.account_security_r2).performClick();
        Intent phone = shadowOf(security).getNextStartedActivity();
        // The input type travels as an int extra. The default of -1 makes a missing extra fail the
        // comparison.
        assertEquals(TextInputActivity.PHONE, phone.getIntExtra("inputType", -1));
        shadowOf(security).receiveResult(phone, Activity.RESULT_OK, new Intent().putExtra("content", "13800000000"));
        assertEquals("13800000000", text(security, R.id.account_security_phone));

        security.findViewById(R.id.account_security_r3).performClick();
        Intent email = shadowOf(security).getNextStartedActivity();
        assertEquals(TextInputActivity.EMAIL, email.getIntExtra("inputType", -1));
        shadowOf(security).receiveResult(email, Activity.RESULT_OK, new Intent().putExtra("content", "a@b.cn"));
        assertEquals("a@b.cn", text(security, R.id.account_security_email));

        security.findViewById(R.id.account_security_r4).performClick();
        Intent password = shadowOf(security).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), password.getComponent().getClassName());
        // Starts ChangePasswordActivity from the intent the security screen built, which checks
        // that it sets up from that intent and shows its head title.
        assertEquals("修改密码", text(start(ChangePasswordActivity.class, password), R.id.toolbar_center_tv));
    }

    @Test
    public void textInputReturnsTheTypedText() {
        // These are the four extra keys TextInputActivity reads: inputType, title, hint and
        // initData.
        Intent intent = new Intent().putExtra("inputType", TextInputActivity.PHONE).putExtra("title", "手机号码修改")
                .putExtra("hint", "请输入手机号码").putExtra("initData", "138");
        TextInputActivity input = start(TextInputActivity.class, intent);
        EditText et = input.findViewById(R.id.et);
        assertEquals("手机号码修改", text(input, R.id.include_head_text));
        assertEquals("138", et.getText().toString());
        // PHONE maps to the phone keyboard class. Later, EMAIL maps to text with the email-address
        // variation.
        assertEquals(InputType.TYPE_CLASS_PHONE, et.getInputType());

        et.setText("13800000000");
        // Completing sets RESULT_OK, puts the typed text under "content" and finishes the screen.
        input.findViewById(R.id.type_choose_complete).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(input).getResultCode());
        assertEquals("13800000000", shadowOf(input).getResultIntent().getStringExtra("content"));
        assertTrue(input.isFinishing());
    }

    @Test
    public void textInputRefusesBlankTextAndCancelFinishes() {
        // There is no title or initData, so the screen must cope with absent extras. The hint
        // extra is what the blank-text toast shows.
        TextInputActivity input = start(TextInputActivity.class, new Intent().putExtra("inputType", TextInputActivity.EMAIL).putExtra("hint", "请输入昵称"));
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, ((EditText) input.findViewById(R.id.et)).getInputType());
        ((EditText) input.findViewById(R.id.et)).setText("  ");
        input.findViewById(R.id.type_choose_complete).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        // No result intent and no finishing show that the refusal leaves the screen open and
        // returns nothing.
        assertNull(shadowOf(input).getResultIntent());
        assertFalse(input.isFinishing());

        input.findViewById(R.id.type_choose_cancel).performClick();
        assertTrue(input.isFinishing());
    }

    @Test
    public void chooseIconReturnsThePickedImage() throws Exception {
        // Writes two picture files. Picking picker row 1 is expected to return the second file's
        // absolute path.
        picture("a.png");
        String second = picture("b.png");
        ChooseIconActivity choose = start(ChooseIconActivity.class, null);
        choose.findViewById(R.id.choose_photo).performClick();
        pick(choose, 1);
        ImageView img = choose.findViewById(R.id.img);
        // Glide loads off the main thread, so the test pumps the main looper until the ImageView
        // holds a drawable.
        waitFor(() -> img.getDrawable() != null);
        // A drawable created from the failure resource would mean the picked file did not load.
        assertNotEquals(R.drawable.ic_picker_imagefail, shadowOf(img.getDrawable()).getCreatedFromResId());
        choose.findViewById(R.id.type_choose_complete).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        assertEquals(second, shadowOf(choose).getResultIntent().getStringExtra("imgPath"));
    }

    @Test
    public void chooseIconWithoutImageToasts() {
        // With no picture picked, completing must show a toast and keep the screen open.
        ChooseIconActivity choose = start(ChooseIconActivity.class, null);
        choose.findViewById(R.id.type_choose_complete).performClick();
        assertEquals("请选择头像！", ShadowToast.getTextOfLatestToast());
        assertFalse(choose.isFinishing());
    }

    @Test
    public void registerScreenShowsItsHead() {
        // Only checks that the registration screen sets up and shows its head title.
        assertEquals("注册", text(start(RegisterActivity.class, null), R.id.toolbar_center_tv));
    }
}

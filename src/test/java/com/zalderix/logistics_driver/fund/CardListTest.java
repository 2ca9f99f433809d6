/*
 * Exercises a driver's bank cards in Robolectric: adding a card after two phone codes, then
 * setting cards in use and unbinding one from the wallet's list. row finds an item inside any
 * showing dialog, card finds a row of the list screen's RecyclerView, and text fills a field.
 * MineRun.askCode supplies the code that a tap on a code button requests.
 * CertWalletEndpoints.cards reads the user's cards back from the server as text for the
 * assertions.
 */
package com.zalderix.logistics_driver.fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalderix.driver2.SimpleActivity;
import com.zalderix.logistics_driver.AppRun;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.mine.MineRun;
import com.zalderix.logistics_driver.mine.PhoneVerifyActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.recyclerview.widget.RecyclerView;

import stubserver.CertWalletEndpoints;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CardListTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    private static void text(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The row of a shown dialog's list that holds the text. */
    private static View row(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View found = d.isShowing() ? MineRun.find(d.getWindow().getDecorView(), text) : null;
            // Climbs to the item with id ll_root; at the top the parent is not a View, which ends
            // the climb with null and moves on to the next dialog.
            while (found != null && found.getId() != R.id.ll_root) {
                found = found.getParent() instanceof View ? (View) found.getParent() : null;
            }
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void cardAddedWithTheCodesOfBothPhonesIsListed() {
        MineRun.logIn("13812345678");
        // The card list is shown as a fragment inside SimpleActivity, built from the arguments
        // that createArguments makes from the fragment's class name.
        Activity list = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), SimpleActivity.class)
                .putExtras(SimpleActivity.createArguments(CardListFragment.class.getName())));
        View cards = list.getWindow().getDecorView();
        AppRun.waitFor("the cards", () -> AppRun.texts(cards).contains("中国建设银行"));

        // the driver's own phone first
        list.findViewById(R.id.cv_add).performClick();
        Activity verify = AppRun.follow(list);
        assertTrue(verify instanceof PhoneVerifyActivity);
        // Phone verification comes before the card form, so the form is reached only after this
        // code is submitted.
        text(verify, R.id.et_code, MineRun.askCode(verify.findViewById(R.id.tv_code), "13812345678"));
        verify.findViewById(R.id.tv_sumbit).performClick();

        // then the card, with a code sent to the phone the bank keeps for it
        Activity form = AppRun.follow(verify);
        assertEquals("王建国", ((TextView) form.findViewById(R.id.et_name)).getText().toString());
        text(form, R.id.et_bank_no, "6222020200112233445");
        form.findViewById(R.id.tv_bank_name).performClick();
        // The bank picker is a dialog; its list rows are searched in every showing dialog.
        AppRun.waitFor("the banks", () -> row("中国工商银行") != null);
        row("中国工商银行").performClick();
        text(form, R.id.et_phone, "13912340000");
        text(form, R.id.et_code, MineRun.askCode(form.findViewById(R.id.tv_get_code), "13912340000"));
        form.findViewById(R.id.tv_commit).performClick();
        // The form finishing marks the save; the list screen is then polled for the card's last
        // four digits.
        AppRun.waitFor("the save", form::isFinishing);
        AppRun.waitFor("the new card in the list", () -> AppRun.texts(cards).contains("3445"));
        assertTrue(AppRun.texts(cards).contains("中国工商银行"));
    }

    /** The list's row that shows the text. */
    private static View card(Activity list, String text) {
        RecyclerView rows = list.findViewById(R.id.list_view);
        // Only the rows the RecyclerView currently has as children are searched, so null can also
        // mean the row is not laid out.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppRun.texts(rows.getChildAt(i)).contains(text)) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void cardSetInUseComesFirstAndOneIsUnboundAfterAWrongThenTheRightCode() {
        Activity wallet = MineRun.wallet(MineRun.mineTab("13812345678"));
        wallet.findViewById(R.id.bank_card_linear).performClick();
        Activity list = AppRun.follow(wallet);
        RecyclerView rows = list.findViewById(R.id.list_view);
        AppRun.waitFor("the cards", () -> card(list, "招商银行") != null && card(list, "中国银行") != null);
        // rows.getChildAt(0) is the top row on screen, so this and later checks read list order
        // from it.
        assertTrue(AppRun.texts(rows.getChildAt(0)).contains("中国建设银行"));

        card(list, "招商银行").findViewById(R.id.tv_ok).performClick();
        AppRun.waitFor("the card in use first", () -> AppRun.texts(rows.getChildAt(0)).contains("招商银行"));
        assertTrue(AppRun.texts(rows.getChildAt(0)).contains("使用中"));
        // The server's text for the cards must hold card5003 followed by an asterisk once this
        // card is set in use.
        assertTrue(CertWalletEndpoints.cards(AppRun.server(), "13812345678").contains("card5003*"));

        card(list, "中国银行").findViewById(R.id.tv_unbind).performClick();
        Activity verify = AppRun.follow(list);
        String code = MineRun.askCode(verify.findViewById(R.id.tv_code), "13812345678");
        StringBuilder wrong = new StringBuilder();
        // Shifts each digit by one, wrapping 9 to 0, so the code keeps its length but no digit
        // matches: 4709 becomes 5810.
        code.chars().forEach(c -> wrong.append((c - '0' + 1) % 10));
        text(verify, R.id.et_code, wrong.toString());
        verify.findViewById(R.id.tv_sumbit).performClick();
        AppRun.waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the refused code the card is still held by the server; only the right code below
        // removes it.
        assertTrue(CertWalletEndpoints.cards(AppRun.server(), "13812345678").contains("card5004"));
        text(verify, R.id.et_code, code);
        verify.findViewById(R.id.tv_sumbit).performClick();
        AppRun.waitFor("the unbinding", verify::isFinishing);
        assertFalse(CertWalletEndpoints.cards(AppRun.server(), "13812345678").contains("card5004"));
        // The list must drop the unbound card while keeping the one set in use.
        AppRun.waitFor("the list without it", () -> card(list, "中国银行") == null && card(list, "招商银行") != null);

        card(list, "中国建设银行").findViewById(R.id.tv_ok).performClick();
        AppRun.waitFor("the first card in use again", () -> AppRun.texts(rows.getChildAt(0)).contains("中国建设银行"));
        // Switching back marks card5001 the same way card5003 was marked.
        assertTrue(CertWalletEndpoints.cards(AppRun.server(), "13812345678").contains("card5001*"));
    }
}

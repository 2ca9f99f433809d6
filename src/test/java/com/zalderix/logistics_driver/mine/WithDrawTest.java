/*
 * Robolectric tests of the withdraw screen against the stub server's wallet. withdraw logs in,
 * opens the screen with a shown balance and wallet "1", waits for the bank card, types an amount
 * and submits. verifyDialog then finds the SMS verification dialog, and enter types a code and
 * confirms. The tests cover a withdrawal that lowers the server balance and the mine tab's balance
 * on return. They also cover an amount typed from its decimal point, a wrong code, an amount over
 * the real balance, an unsigned driver and a card that needs a phone first. Balances come from
 * CertWalletEndpoints as strings.
 */
package com.zalderix.logistics_driver.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalderix.logistics_driver.AppRun;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import stubserver.CertWalletEndpoints;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WithDrawTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    /** The withdraw screen as the wallet card opens it (balance shown there, wallet "1"), with an amount typed. */
    private static Activity withdraw(String phone, String shownBalance, String amount) {
        // Each call logs in the given phone first.
        MineRun.logIn(phone);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithDrawActivity.class)
                .putExtras(WithDrawActivity.createArguments(shownBalance, "1"));
        Activity screen = AppRun.start(intent);
        // The amount is typed only after the bank card's name is filled.
        AppRun.waitFor("the bank card", () -> ((TextView) screen.findViewById(R.id.tv_bankName)).length() > 0);
        ((TextView) screen.findViewById(R.id.ed_money)).setText(amount);
        // A second passes before the submit tap so it counts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        screen.findViewById(R.id.tv_submit).performClick();
        return screen;
    }

    /** The verification dialog, once shown. */
    private static Dialog verifyDialog() {
        // A one-element array lets the lambda hand back the dialog it finds.
        Dialog[] dialog = new Dialog[1];
        AppRun.waitFor("the verification dialog", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Keeps the last showing dialog that has a confirm button; a later match replaces
                // an earlier one.
                dialog[0] = d.isShowing() && d.findViewById(R.id.tv_confirm) != null ? d : dialog[0];
            }
            return dialog[0] != null;
        });
        return dialog[0];
    }

    private static void enter(Dialog dialog, String code) {
        ((TextView) dialog.findViewById(R.id.et_code)).setText(code);
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void signedDriverWithdrawsWithTheSmsCodeAndTheBalanceGoesDown() {
        String phone = "13812345678";
        // BigDecimal keeps the subtraction exact, and its equals also compares scale: 800.00 minus
        // 500 gives 300.00, which equals a balance read back as 300.00.
        BigDecimal before = new BigDecimal(CertWalletEndpoints.balance(server, phone));
        Activity screen = withdraw(phone, before.toPlainString(), "500");
        assertEquals("中国建设银行(4321)", ((TextView) screen.findViewById(R.id.tv_bankName)).getText().toString());

        Dialog dialog = verifyDialog();
        enter(dialog, MineRun.askCode(dialog.findViewById(R.id.tv_get_code), phone));
        // The screen finishing marks the withdrawal as done.
        AppRun.waitFor("the withdrawal", screen::isFinishing);
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before.subtract(new BigDecimal("500")), new BigDecimal(CertWalletEndpoints.balance(server, phone)));
    }

    @Test
    public void mineTabShowsTheBalanceLeftOnReturnFromAWithdrawal() {
        String phone = "13812345678";
        MineRun.logIn(phone);
        // Opens the main screen on tab 4 through createTabBundle, and setup carries it through
        // resume.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtras(MainActivity.createTabBundle(4))).setup();
        String before = CertWalletEndpoints.balance(server, phone);
        // The tab first shows the server balance from before the withdrawal.
        AppRun.waitFor("the balance", () -> before.equals(shownBalance(main.get())));
        Activity screen = withdraw(phone, before, "500");
        Dialog dialog = verifyDialog();
        enter(dialog, MineRun.askCode(dialog.findViewById(R.id.tv_get_code), phone));
        AppRun.waitFor("the withdrawal", screen::isFinishing);

        // Pausing then resuming is what coming back from the withdraw screen does to the main
        // screen.
        main.pause().resume();
        String after = CertWalletEndpoints.balance(server, phone);
        AppRun.waitFor("the balance left", () -> after.equals(shownBalance(main.get())));
        // The mine fragment must have no child back-stack entries after the return.
        for (Fragment tab : main.get().getSupportFragmentManager().getFragments()) {
            if (tab instanceof MineMainFragment) {
                assertEquals(0, tab.getChildFragmentManager().getBackStackEntryCount());
            }
        }
    }

    private static String shownBalance(Activity main) {
        TextView balance = main.findViewById(R.id.tv_with_draw);
        // Null while the view holding the balance is not in the screen.
        return balance == null ? null : balance.getText().toString();
    }

    @Test
    public void amountTypedFromItsDecimalPointEnablesTheSubmit() {
        MineRun.logIn("13812345678");
        Activity screen = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), WithDrawActivity.class)
                .putExtras(WithDrawActivity.createArguments("800.00", "1")));
        TextView amount = screen.findViewById(R.id.ed_money);
        // Typing "." and then ".5" follows the order in which keys are pressed.
        amount.setText(".");
        amount.setText(".5");
        assertTrue(screen.findViewById(R.id.tv_submit).isEnabled());
    }

    @Test
    public void serverRefusesAWrongCodeAndMoreThanTheBalanceWhenTheShownOneIsOutOfDate() throws InterruptedException {
        String phone = "13812345678";
        String before = CertWalletEndpoints.balance(server, phone);
        // A shown balance of 99999.00 lets 90000 past the screen, so only the server, with the
        // real balance, can refuse it.
        Activity screen = withdraw(phone, "99999.00", "90000");
        Dialog dialog = verifyDialog();
        String code = MineRun.askCode(dialog.findViewById(R.id.tv_get_code), phone);
        // Picks a code sure to differ: 111111 if the issued one is 000000, else 000000.
        enter(dialog, "000000".equals(code) ? "111111" : "000000");
        AppRun.waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        Thread.sleep(1000); // the confirm button takes one tap a second
        enter(dialog, code);
        AppRun.waitFor("the refusal", () -> "可提现余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // The screen stays open and the server balance is unchanged.
        assertFalse(screen.isFinishing());
        assertEquals(before, CertWalletEndpoints.balance(server, phone));
    }

    @Test
    public void unsignedDriverIsSentToSignFirst() {
        // For this driver the submit brings up the sign prompt instead of the verification dialog.
        Activity screen = withdraw("13600002222", "800.00", "300");
        AppRun.waitFor("the sign dialog", () -> AppRun.dialog() != null
                && AppRun.texts(AppRun.dialog().getWindow().getDecorView()).contains("签约提示"));
        assertFalse(AppRun.texts(AppRun.dialog().getWindow().getDecorView()).contains("好的"));
        assertFalse(screen.isFinishing());
        // No money moved, so the balance stays at 800.00.
        assertEquals("800.00", CertWalletEndpoints.balance(server, "13600002222"));
    }

    @Test
    public void cardWithoutAPhoneIsChosenOnceItsPhoneIsCompleted() throws Exception {
        MineRun.logIn("13600002222");
        Activity screen = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), WithDrawActivity.class)
                .putExtras(WithDrawActivity.createArguments("800.00", "1")));
        TextView bank = screen.findViewById(R.id.tv_bankName);
        AppRun.waitFor("the bank card", () -> bank.length() > 0);
        // Opens the list of cards.
        screen.findViewById(R.id.ll_choseBank).performClick();
        AppRun.waitFor("the cards", () -> AppRun.dialog() != null
                && MineRun.find(AppRun.dialog().getWindow().getDecorView(), "中国工商银行(4321)") != null);
        View row = MineRun.find(AppRun.dialog().getWindow().getDecorView(), "中国工商银行(4321)");
        // Climbs to the row's root so the tap reaches the row's own click handler.
        while (row.getId() != R.id.ll_root) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Choosing this card first asks for a phone.
        AppRun.waitFor("the phone dialog", () -> AppRun.dialog() != null && AppRun.dialog().findViewById(R.id.et_phone) != null);
        Dialog phone = AppRun.dialog();
        ((TextView) phone.findViewById(R.id.et_phone)).setText("13911112222");
        phone.findViewById(R.id.btn_submit).performClick();
        AppRun.waitFor("the card chosen", () -> "中国工商银行(4321)".contentEquals(bank.getText()));
        // The phone typed is saved on the server for card5005, and the card is then shown as
        // chosen.
        assertEquals("13911112222", CertWalletEndpoints.cardPhone(server, "13600002222", "card5005"));
    }
}

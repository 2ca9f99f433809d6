/*
 * Runs the withdrawal screen: it reads the balance and a bank type from the intent, loads the
 * user's bank cards and preselects one. The user then enters an amount and submits it to the
 * server. The amount field enables submit only for a value above zero and at most the balance, and
 * rejects edits with more than two decimals. Submitting first checks signing status, then opens a
 * password dialog whose input is sent with the chosen card. Success posts EventWithDrawRefresh,
 * opens the returned page and closes the screen. Picking a card without a phone first asks for one
 * and saves it to the server.
 */
package com.zalderix.logistics_driver.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderix.common.network.HttpResult;
import com.zalderix.common.network.IHttpMethods;
import com.zalderix.common.utils.ErrorHandler;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.driver2.BaseActivity;
import com.zalderix.driver2.R;
import com.zalderix.logistics_driver.common.WebUrls;
import com.zalderix.logistics_driver.entity.ResCard;
import com.zalderix.logistics_driver.entity.ResPageNew;
import com.zalderix.logistics_driver.mine.dialog.BankListDialog;
import com.zalderix.logistics_driver.mine.dialog.CompletePhoneDialog;
import com.zalderix.logistics_driver.mine.dialog.SafetyVerifyDialog;
import com.zalderix.logistics_driver.mine.model.VoidCallback;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.zalderix.logistics_driver.view.Actionbar;
import com.zalderix.logistics_driver.view.CenterDialog;
import com.zalderix.passport.rx.HttpFunc;

import com.jakewharton.rxbinding2.widget.RxTextView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import com.zalderix.logistics_driver.mine.wallet.event.EventWithDrawRefresh;
import aspect.SingleClick;
import org.greenrobot.eventbus.EventBus;
import com.google.gson.reflect.TypeToken;
import com.zalderix.logistics_driver.utils.glide.GlideUtils;
import dialog.DialogHelper.DialogBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 提现
 */
public class WithDrawActivity extends BaseActivity {
    @BindView(R.id.actionbar) Actionbar actionbar;
    @BindView(R.id.ll_choseBank) LinearLayout llChoseBank;
    @BindView(R.id.bankIcon) ImageView bankIcon;
    @BindView(R.id.tv_bankName) TextView tvBankName;
    @BindView(R.id.ed_money) EditText edMoney;
    @BindView(R.id.tv_total) TextView tvTotal;
    @BindView(R.id.tv_submit) TextView tvSubmit;

    /**
     * Balance string from the "money" extra. It must parse as a number, because every text change
     * parses it without a fallback. It is shown in the balance line and copied into the field by
     * "withdraw all".
     */
    private String money;
    /**
     * Assigned only in showSelectedCard; while it is null, submit opens the card picker instead of
     * starting a withdrawal.
     */
    private ResCard selectedCard;
    /**
     * Filled by the list request, handed to each BankListDialog, and searched by updatePhone and
     * markSelected, which change its entries in place.
     */
    private List<ResCard> cards;
    /**
     * Created on the first submit that has a card, and reused after that.
     */
    private SafetyVerifyDialog safetyVerifyDialog;
    private CompletePhoneDialog completePhoneDialog;

    private String bankType;
    /**
     * Text before the latest edit, saved by the watcher so that an amount with more than two
     * decimals can be put back.
     */
    private String lastMoneyText;

    /**
     * Each of the three request handles (card list, phone update, withdrawal) is disposed before
     * its request is sent again and in onDestroy.
     */
    private Disposable subscribe;
    private Disposable subscribe2;
    private Disposable subscribe3;

    @Override
    public int getLayoutId() {
        return R.layout.activity_with_draw;
    }


    @Override
    public void initView(Context context, Bundle savedInstanceState) {
        // Both extras are read under the keys that createArguments writes.
        money = getIntent().getStringExtra("money");
        bankType = getIntent().getStringExtra("type");
        cards = new ArrayList<>();
        // The right menu opens the in-app page at WebUrls.issueUrl.
        actionbar.setOnMenuRightClick(v -> PageNavigator.openH5Page(self, WebUrls.issueUrl));
        //获取银行卡列表
        isWindowTranslucent();

        // textChanges also emits the current text on subscribe, so the submit state is set right
        // away.
        RxTextView.textChanges(edMoney).subscribe(s -> {
            String enterMoney = edMoney.getText().toString();
            double enterValue;
            try {
                // Empty or unparseable input counts as 0, which disables submit; for example "."
                // throws NumberFormatException and becomes 0.
                enterValue = TextUtils.isEmpty(enterMoney) ? 0 : Double.parseDouble(enterMoney);
            } catch (NumberFormatException e) {
                enterValue = 0;
            }
            updateSubmitEnabled(enterValue,
                    Double.parseDouble(money));//改变提交按钮的状态依赖此次输入金额和已有金额
        });
        // Adds the two-decimal limit as a separate TextWatcher on the same field.
        checkAppVersion();
    }

    /**
     * 获取银行卡列表
     */
    private void isWindowTranslucent() {
        // Disposing an earlier request keeps its late reply from refilling cards after a newer
        // one.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        // Asks for page 1 with up to 200 cards, so cards past the 200th are never loaded.
        MapUtil.CustomerHashMap cs = MapUtil.newMap()
                .append("pageNo", 1)
                .append("pageSize", 200);
        // The call runs on the io scheduler and the reply is handled on the main thread, because
        // it updates views.
        subscribe = OilMarketHttpFactory.getInstance().getHttpMethods().getApi().get("v1/bankcard/list", cs).map(new HttpFunc<ResPageNew<ResCard>>(new TypeToken<HttpResult<ResPageNew<ResCard>>>()
        {}.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rpn -> {
                    // Clearing first keeps a reload from duplicating cards.
                    cards.clear();
                    cards.addAll(rpn.getList());
                    if (cards != null && !cards.isEmpty()) {
                        for (int i = 0; i < cards.size(); i++) {
                            ResCard card = cards.get(i);
                            // Preselects the first card that is active and has a phone. If none
                            // matches, selectedCard stays null and submit falls back to the
                            // picker.
                            if (card.isActive() && !TextUtils.isEmpty(card.getPhone())) {
                                card.setSelected(true);
                                showSelectedCard(card);
                                break;
                            }
                        }
                    }
                }, error -> {
                    error.printStackTrace();
                    ErrorHandler.handle(self, error);
                });
    }

    /**
     * Builds the extras that initView reads: the balance under "money" and the bank type under
     * "type".
     */
    public static Bundle createArguments(String money, String bankType) {
        Bundle args = new Bundle();
        args.putString("money", money);
        args.putString("type", bankType);
        return args;
    }

    @OnClick({R.id.ll_choseBank, R.id.tv_submit})
    @SingleClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_choseBank:
                showBankPicker();
                break;
            case R.id.tv_submit:
                // Submit then opens the picker rather than sending anything.
                if (selectedCard == null) {//没有添加银行卡
                    showBankPicker();
                } else {
                    if (safetyVerifyDialog == null) {
                        safetyVerifyDialog = new SafetyVerifyDialog("4");
                    }
                    // The password dialog shows only after the signing check returns code 10000.
                    checkSign(this::showSafetyVerifyDialog);
                }
                break;
        }
    }


    /**
     * Enabled only for 0 < enterMoney <= allMoney; with a balance of 100, entering 100 enables it,
     * while 0 and 100.01 disable it.
     */
    private void updateSubmitEnabled(double enterMoney, double allMoney) {
        if (enterMoney <= 0 || enterMoney > allMoney) {
            tvSubmit.setEnabled(false);
        } else {
            tvSubmit.setEnabled(true);
        }
    }

    /**
     * Builds a new dialog on every call over the shared cards list. A picked card without a phone
     * is not selected yet: a phone dialog opens, and the card becomes selected only after
     * updatePhone succeeds. A card with a phone is selected and shown at once.
     */
    private void showBankPicker() {
        BankListDialog bankListDialog = new BankListDialog(false);
        bankListDialog.setTag("请选择到账银行卡");
        bankListDialog.setCards(cards);
        bankListDialog.setOnCardClickListener((requestTag, card) -> {
            bankListDialog.dismissDialog();
            if (TextUtils.isEmpty(card.getPhone())) {
                completePhoneDialog = new CompletePhoneDialog();
                completePhoneDialog.setListener((String phone123) -> updatePhone(card, phone123));
                DialogBuilder builder = this.getPageHelper();
                builder.setDialog(completePhoneDialog);
                builder.show();
            } else {
                markSelected(card);
                showSelectedCard(card);
            }
        });

        DialogBuilder builder = this.getPageHelper();
        builder.setDialog(bankListDialog);
        builder.show();
    }

    /**
     * Sets the listener on the shared dialog again each time it is shown. The password and the
     * dialog are passed to withdraw so it can close the dialog or keep it open.
     */
    public void showSafetyVerifyDialog() {
        safetyVerifyDialog.setListener((password, dialog) -> {
            setLoading(false);
            withdraw(password, dialog);
        });

        DialogBuilder builder = this.getPageHelper();
        builder.setDialog(safetyVerifyDialog);
        builder.show();
    }


    /**
     * Sends the new phone with the card id; release() runs on every reply and error path. Only
     * code 10000 writes the phone into the local card with the same id, selects and shows it, and
     * closes the phone dialog. Any other code goes to the state view, plus a toast with "message"
     * when present.
     */
    private void updatePhone(ResCard card, final String phoneStr) {
        setLoading(false);
        if (card == null) {
            return;
        }
        if (subscribe2 != null && !subscribe2.isDisposed()) {
            subscribe2.dispose();
        }
        MapUtil.CustomerHashMap body = MapUtil.newMap().append("phone", phoneStr).append("id", card.getId());
        subscribe2 = OilMarketHttpFactory.getInstance().getHttpMethods().getApi().postBody("v1/bankcard/update/phone", IHttpMethods.mGson.toJson(body)).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            JSONObject json = new JSONObject(s);
            int code = json.getInt("code");
            if (code == 10000) {
                for (int i = 0; i < cards.size(); i++) {
                    // Matches by id, while markSelected matches by card number.
                    if (cards.get(i).getId().equals(card.getId())) {
                        cards.get(i).setPhone(phoneStr);
                        markSelected(cards.get(i));
                        showSelectedCard(cards.get(i));
                        break;
                    }
                }
                // Closes the dialog most recently created in showBankPicker.
                completePhoneDialog.dismissDialog();
                Toast.makeText(self, "成功", Toast.LENGTH_SHORT).show();
            } else {
                getStateView().showErrorCode(json.getInt("code"));
                if (json.has("message")) {
                    String message = json.getString("message");
                    Toast.makeText(self, message, Toast.LENGTH_LONG).show();
                }
            }
            release();
        }, error -> {
            release();
            ErrorHandler.handle(self, error);
        });
    }

    /**
     * Sets selected on every card whose number equals the given card's number and clears it on the
     * rest, so every card sharing that number stays selected.
     */
    private void markSelected(ResCard card) {
        for (int i = 0; i < cards.size(); i++) {
            ResCard resCard = cards.get(i);
            if (card.getNo().equals(resCard.getNo())) {
                resCard.setSelected(true);
            } else {
                resCard.setSelected(false);
            }
        }
    }

    /**
     * 提现
     */
    private void withdraw(String password, SafetyVerifyDialog dialog) {
        // With no card, the call only runs release() and sends nothing.
        if (selectedCard == null) {
            release();
            return;
        }
        if (subscribe3 != null && !subscribe3.isDisposed()) {
            subscribe3.dispose();
        }

        // Sends the amount as the raw field text and the password as securityCode. The card's
        // holder, number, name and id, and the bankType extra, go with them.
        MapUtil.CustomerHashMap body = MapUtil.newMap()
                .append("bankHolder", selectedCard.getHolder())
                .append("bankCard", selectedCard.getNo())
                .append("bankName", selectedCard.getName())
                .append("money", edMoney.getText().toString())
                .append("bankType", bankType)
                .append("bankId", selectedCard.getId())
                .append("securityCode", password);

        subscribe3 = OilMarketHttpFactory.getInstance().getHttpMethods().getApi().postBody("v1/wallet/draw", IHttpMethods.mGson.toJson(body)).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        JSONObject json = new JSONObject(s);
                        // On code 10000 the dialog closes, EventWithDrawRefresh is posted, the
                        // page URL in "data" is opened and this screen finishes. On any other code
                        // the dialog stays open and the server message is shown.
                        if (json.getInt("code") == 10000) {
                            dialog.dismissDialog();
                            release();
                            Toast.makeText(self, "提现成功", Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new EventWithDrawRefresh());

                            PageNavigator.openH5Page(self, json.getString("data"));
                            finish();
                        } else {
                            dialog.updateConfirmState();
                            release();
                            Toast.makeText(self, json.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, error -> {
                    // On a request error the dialog also stays open, and release() runs as on the
                    // other paths.
                    getStateView().showError(error);
                    dialog.updateConfirmState();
                    release();
                    ErrorHandler.handle(self, error);
                });
    }


    /**
     * 展示所选择银行卡
     */
    private void showSelectedCard(ResCard card) {
        if (card == null) {
            return;
        }
        // The only assignment to selectedCard.
        selectedCard = card;
        GlideUtils.loadImageView(self, card.getIcon(), bankIcon, R.drawable.icon_driver_head_bg,R.drawable.icon_driver_head_bg);
        String cardNo = card.getNo();
        // Shows only the last four characters, for example a number ending 1234 displays as
        // "Name(1234)"; a shorter number is shown whole.
        String lastTenNums = TextUtils.isEmpty(cardNo) ? "" : cardNo.substring(Math.max(0, cardNo.length() - 4));
        tvBankName.setText(card.getName() + "(" + lastTenNums + ")");

        // For a balance "120.50" the text is "余额¥120.50，全部提现". Both spans cover its last four
        // characters, the "withdraw all" label, which turns red and fills the field with the whole
        // balance when tapped.
        String moneyText = "余额¥" + money + "，全部提现";
        SpannableString spannableString = new SpannableString(moneyText);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Setting the text fires both text listeners, so the submit state and the decimal
                // check run on the full balance.
                edMoney.setText(money);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, spannableString.length() - 4, spannableString.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorRed))
                , spannableString.length() - 4, spannableString.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

        tvTotal.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        tvTotal.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 输入金额最多保留两位小数，超出时恢复为上次的输入
     */
    private void checkAppVersion() {
        edMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Saves the text before each change, including the change made by the restore
                // below.
                lastMoneyText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String currentText = s.toString().trim();
                if (TextUtils.isEmpty(currentText) || !currentText.contains(".")) {
                    return;
                }
                // "12." splits into just "12" because split drops trailing empty strings, so a
                // trailing dot is allowed.
                String[] amounts = currentText.split("\\.");
                if (amounts.length <= 1) {
                    return;
                }
                String decimal = amounts[1];
                if (TextUtils.isEmpty(decimal) || decimal.length() <= 2) {
                    return;
                }
                // Example: with "12.34", typing 5 gives "12.345", whose decimal part "345" has
                // three digits, so "12.34" comes back. The nested setText re-runs this watcher on
                // text with at most two decimals, so it stops there.
                edMoney.setText(lastMoneyText);
                try {
                    String last = edMoney.getText().toString().trim();
                    // Puts the cursor at the end of the restored text.
                    edMoney.setSelection(last.length());
                } catch (Exception localException) {
                    localException.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * Title, body and button texts come from string resources. Only the "ok" button gets a
     * listener, which opens url through an ACTION_VIEW intent and dismisses the dialog; any other
     * button name gets null.
     */
    private CenterDialog createServiceDialog(final String url) {
        CenterDialog dialog = new CenterDialog(this);
        dialog.setOptions(new CenterDialog.DefaultDialogOptions() {
            @Override
            public String getTitle() {
                return getString(R.string.driver_recoded);
            }

            @Override
            public String getContent() {
                return getString(R.string.driver_recoded_content);
            }

            @Override
            public String getNegativeText() {
                return getString(R.string.driver_canel);
            }

            @Override
            public String getPositiveText() {
                return getString(R.string.driver_recoded_right);
            }

            @Override
            public View.OnClickListener getClickListener(String btnName) {
                switch (btnName) {
                    case "ok":
                        return new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Uri uri = Uri.parse(url);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                self.startActivity(intent);
                                dialog.dismiss();
                            }
                        };
                }
                return null;
            }
        });
        return dialog;
    }

    /**
     * 校验签约状态，通过后执行回调，未签约时弹出签约提示
     */
    private void checkSign(final VoidCallback callback) {

        // Code 10000 runs the callback. Code 22222 shows a non-cancelable dialog for the URL in
        // "data", or nothing when that URL is empty. Any other code toasts the message, and a
        // request error only reaches the state view. The local disposable shadows the field
        // subscribe and is handed to the presenter rather than disposed in onDestroy.
        Disposable subscribe = OilMarketHttpFactory.getInstance().getHttpMethods().getApi().post("v1/user/checklufeitongSign", MapUtil.newMap()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                JSONObject json = new JSONObject(s);
                int code = json.getInt("code");
                if (code == 10000) {
                    callback.execute();
                } else if (code == 22222) {
                    final String url = json.getString("data");
                    if (!TextUtils.isEmpty(url)) {
                        Dialog serviceDialog = createServiceDialog(url);
                        serviceDialog.setCancelable(false);
                        serviceDialog.show();
                    }
                } else {
                    Toast.makeText(self, json.getString("message"), Toast.LENGTH_LONG).show();
                }
            }
        }, error -> getStateView().showError(error));
        getPresenter().addDisposable(subscribe);
    }

    @Override
    protected void onDestroy() {
        // Disposes the three field requests so their handlers no longer run on a destroyed screen.
        super.onDestroy();
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        if (subscribe3 != null && !subscribe3.isDisposed()) {
            subscribe3.dispose();
        }
        if (subscribe2 != null && !subscribe2.isDisposed()) {
            subscribe2.dispose();
        }
    }
}

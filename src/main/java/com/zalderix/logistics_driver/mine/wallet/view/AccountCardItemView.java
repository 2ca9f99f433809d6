/*
 * Wallet account card that inflates item_card_account into itself and binds its views with
 * ButterKnife. The caller sets data with setBankData and then calls refreshBankInfo. That order
 * matters, because refresh returns early while no data is set. refreshBankInfo maps the bank type
 * string to a card style and fills in the bank name and amount. The button routes by type and card
 * count: type "10" opens main tab 3, a bank count of zero or less signals the callback, and
 * anything else opens the withdraw page with the current money and bank type.
 */
package com.zalderix.logistics_driver.mine.wallet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.entity.MyWalletInfo;
import com.zalderix.logistics_driver.utils.NumberFormatter;
import com.zalderix.logistics_driver.utils.PageNavigator;

import aspect.SingleClick;

public class AccountCardItemView extends FrameLayout {

    @BindView(R.id.card_con)
    ConstraintLayout cardCon;


    @BindView(R.id.bank_name)
    TextView bankName;


    @BindView(R.id.can_withdraw_amount)
    TextView canWithDrawAmount;

    @BindView(R.id.withdraw)
    Button withDraw;
    /**
     * Null until setBankData is called; onClick reads it directly, so data must be set before the
     * button can be tapped.
     */
    private MyWalletInfo.WalletInfoDTO walletInfo;
    private AddBankCardCallback addBankCardCallback;

    public AccountCardItemView(Context context) {
        // All constructors end in the three-argument one, so the layout is inflated exactly once
        // whichever one the framework uses.
        this(context, null);
    }

    public AccountCardItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AccountCardItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With this as the root, the layout is attached as a child of this FrameLayout and the
        // returned view is this, which ButterKnife then searches.
        View transView = inflater.inflate(R.layout.item_card_account, this);
        ButterKnife.bind(this, transView);
    }

    public void refreshBankInfo() {
        if (walletInfo == null) {
            return;
        }
        // A switch on a String throws NullPointerException if the type is null; only "10", "1",
        // "2" and "3" change the style.
        String bankType = walletInfo.getBankType();
        // each bank type has its own card style
        switch (bankType) {
            case "10":
                setCardStyle(10);
                break;
            case "1":
                setCardStyle(1);
                break;
            case "2":
                setCardStyle(2);
                break;
            case "3":
                setCardStyle(3);
                break;
            // An unknown type keeps whatever style the card had before, but the name and amount
            // below are still updated.
            default:
                break;
        }
        bankName.setText(walletInfo.getBankName());
        // The current money is shown through NumberFormatter.formatTwoDecimals.
        canWithDrawAmount.setText(NumberFormatter.formatTwoDecimals(walletInfo.getCurrentMoney()));
    }

    /**
     * Description: 银行卡不同样式
     */
    public void setCardStyle(int whichStyle) {
        // The colors and strings below come from the context, so without one the style is left
        // unchanged.
        if (getContext() == null) {
            return;
        }
        switch (whichStyle) {
            case 1:
                cardCon.setBackgroundResource(R.drawable.bg_account_zx);
                withDraw.setBackgroundResource(R.drawable.bg_zx_bank_round);
                withDraw.setTextColor(getContext().getResources().getColor(R.color.account_zx_withdraw_text));
                withDraw.setText(getContext().getResources().getString(R.string.can_withdraw));
                break;
            // Styles 2 and 3 share one look; style 10 uses the same drawables but shows the to_oil
            // label instead of can_withdraw.
            case 2:
            case 3:
                cardCon.setBackgroundResource(R.drawable.bg_account_e);
                withDraw.setBackgroundResource(R.drawable.bg_e_bank_round);
                withDraw.setTextColor(getContext().getResources().getColor(R.color.account_e_withdraw_text));
                withDraw.setText(getContext().getResources().getString(R.string.can_withdraw));
                break;
            case 10:
                cardCon.setBackgroundResource(R.drawable.bg_account_e);
                withDraw.setBackgroundResource(R.drawable.bg_e_bank_round);
                withDraw.setTextColor(getContext().getResources().getColor(R.color.account_e_withdraw_text));
                withDraw.setText(getContext().getResources().getString(R.string.to_oil));
                break;
            default:
                break;
        }
    }

    @SingleClick
    @OnClick(R.id.withdraw)
    void onClick(View view) {
        // The id check keeps this handler limited to the withdraw button, although only that
        // button is bound to it.
        if (view.getId() == R.id.withdraw) {

            // The constant comes first in the comparison, so a null type doesn't throw here. Type
            // "10" is checked before the card count, so it never reaches the add-card or withdraw
            // branches.
            if ("10".equals(walletInfo.getBankType())) {
                PageNavigator.openMainWithTab(getContext(), 3);
            } else if (walletInfo.getBankSum() <= 0) {
                if (addBankCardCallback != null)
                    addBankCardCallback.onAddBankCard();
            } else {
                // The withdraw page gets the current money and bank type straight from the wallet
                // data.
                PageNavigator.openWithDraw(getContext(), walletInfo.getCurrentMoney(), walletInfo.getBankType());
            }
        }
    }

    /**
     * Lets the host decide how to add a card; the view only reports that one is needed.
     */
    public interface AddBankCardCallback {
        void onAddBankCard();
    }

    public void setAddBankCardCallback(AddBankCardCallback addBankCardCallback) {
        this.addBankCardCallback = addBankCardCallback;
    }

    public void setBankData(MyWalletInfo.WalletInfoDTO walletInfoDTO) {
        this.walletInfo = walletInfoDTO;
    }
}

/*
 * Connects a RechargeActivity to its layout. The constructor finds each required view under a root
 * view and casts it into the activity's field. It gives the card-transfer radio and the confirm
 * button debounced click listeners, and both call onViewClicked with the clicked view. These two
 * views are also kept here so that unbind can detach their listeners after clearing the activity's
 * fields, and unbind may run only once.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.widget.TitleLayout;

public class RechargeActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind. The null check there turns a second call into an IllegalStateException.
     */
    private RechargeActivity target;

    private View cardTransferView;

    private View confirmRechargeView;

    /**
     * Searches the window's decor view, so every id must be present in the activity's content
     * view.
     */
    @UiThread
    public RechargeActivity_ViewBinding(RechargeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
        this.target = target;

        View view;
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
        target.tvMoneyManageListItemCardId = Utils.findRequiredViewAsType(source, R.id.tv_money_manage_list_item_card_id, "field 'tvMoneyManageListItemCardId'", TextView.class);
        target.tvMoneyManageListItemCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_money_manage_list_item_car_number, "field 'tvMoneyManageListItemCarNumber'", TextView.class);
        target.tvMoneyManageListItemMoney = Utils.findRequiredViewAsType(source, R.id.tv_money_manage_list_item_money, "field 'tvMoneyManageListItemMoney'", TextView.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        // Looked up once as a View and then cast, since the same object gets both the field and
        // the click listener. A missing id or a wrong type throws with the quoted description.
        view = Utils.findRequiredView(source, R.id.rb_cardTransfer, "field 'rbCardTransfer' and method 'onViewClicked'");
        target.rbCardTransfer = Utils.castView(view, R.id.rb_cardTransfer, "field 'rbCardTransfer'", RadioButton.class);
        cardTransferView = view;
        // The transfer radio gets this click listener in addition to the RadioGroup checked-change
        // listener that the activity installs, so a tap reaches both.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two payment radios get no click listener. Their selection reaches the activity only
        // through the RadioGroup.
        target.rbWeChatPay = Utils.findRequiredViewAsType(source, R.id.rb_weChatPay, "field 'rbWeChatPay'", RadioButton.class);
        target.rbAliPay = Utils.findRequiredViewAsType(source, R.id.rb_aliPay, "field 'rbAliPay'", RadioButton.class);
        target.rgPayStyle = Utils.findRequiredViewAsType(source, R.id.rg_payStyle, "field 'rgPayStyle'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm_recharge, "field 'btnConfirmRecharge' and method 'onViewClicked'");
        target.btnConfirmRecharge = Utils.castView(view, R.id.btn_confirm_recharge, "field 'btnConfirmRecharge'", Button.class);
        confirmRechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvOutCard = Utils.findRequiredViewAsType(source, R.id.tv_outCard, "field 'tvOutCard'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads and clears target first, so a repeated unbind fails at once.
        RechargeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLayout = null;
        target.tvMoneyManageListItemCardId = null;
        target.tvMoneyManageListItemCarNumber = null;
        target.tvMoneyManageListItemMoney = null;
        target.etMoney = null;
        target.rbCardTransfer = null;
        target.rbWeChatPay = null;
        target.rbAliPay = null;
        target.rgPayStyle = null;
        target.btnConfirmRecharge = null;
        target.tvOutCard = null;

        // Removing the listeners releases the anonymous callbacks, each of which refers to the
        // activity.
        cardTransferView.setOnClickListener(null);
        cardTransferView = null;
        confirmRechargeView.setOnClickListener(null);
        confirmRechargeView = null;
    }
}

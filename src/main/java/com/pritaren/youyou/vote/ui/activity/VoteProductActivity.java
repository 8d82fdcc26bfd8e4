/*
 * Lets a user buy a quantity of the vote product passed in the launching Intent, then pay for it
 * by one of two routes. Quantity changes from the add and subtract buttons flow through
 * mTvAmount's text watcher and updatePrice into mTotalPrice and the total label. Submitting runs
 * checkInfo, which opens the payment bottom sheet only when every field passes; the chosen method
 * then calls zfbPay or balancePay, which forward the form to the injected presenter. Results come
 * back through the view callbacks: zfbOrderInfoCreateSuccess runs the Alipay PayTask on a worker
 * thread and hands its result map to mHandler on the main thread, while balancePaySuccess stores
 * and broadcasts the new balance. Both success paths reset the form with initActivityData.
 */
package com.pritaren.youyou.vote.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.sdk.app.PayTask;
import com.arjinmc.recyclerviewdecoration.RecyclerViewItemDecoration;
import com.pritaren.youyou.vote.KingVoteConst;
import com.pritaren.youyou.vote.R;
import com.pritaren.youyou.vote.base.BaseActivity;
import com.pritaren.youyou.vote.event.BalanceChangeEvent;
import com.pritaren.youyou.vote.helper.SharedPreferenceHelper;
import com.pritaren.youyou.vote.helper.StringUtil;
import com.pritaren.youyou.vote.inject.component.AppCmp;
import com.pritaren.youyou.vote.sdk.bean.Member;
import com.pritaren.youyou.vote.sdk.bean.VoteTypeMemberNew;
import com.pritaren.youyou.vote.ui.adapter.PayMethodAdapter;
import com.pritaren.youyou.vote.ui.bean.PayResult;
import com.pritaren.youyou.vote.ui.bean.ZfbPayResultCode;
import com.pritaren.youyou.vote.ui.presenter.VoteProductPresenter;
import com.pritaren.youyou.vote.ui.view.VoteProductView;

import java.util.Map;

import javax.inject.Inject;

import log.KLog;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements VoteProductView so the presenter can drive the dialogs, price and toasts, and handles
 * the four clickable form views itself in onClick.
 */
public class VoteProductActivity extends BaseActivity implements VoteProductView, View.OnClickListener {
    private TextView mTvVoteArea;   // 投票地区
    private TextView mTvTotalMoney; // 总额
    private TextView mTvAmount; // 购买数量

    private EditText mVoteUrl;  //投票网址
    private EditText mVotePerson;   // 投票对象
    private EditText mVotePhone;
    private EditText mVoteWechat;

    /**
     * Last total shown to the user; the balance route compares it with the stored balance before
     * paying.
     */
    private float mTotalPrice;

    private BottomSheetDialog mPaymentMethodDialog;

    private VoteTypeMemberNew mVoteTypeMember;
    /**
     * Sent unchanged as the vote type in both pay requests; this class only reads it.
     */
    private int mVoteType = -1;
    /**
     * Set when a method is picked in the sheet and cleared to an empty string by initActivityData.
     */
    private String mPayMethodId; // 支付方式
    /**
     * Copied from the product's id in onCreate and again on reset; checkInfo refuses 0.
     */
    private int mSelectedProductId; // 套餐id
    /**
     * Must be at least MIN_AMOUNT and a multiple of ADD_AMOUNT_STEP to submit; the text watcher
     * overwrites it from whatever mTvAmount shows.
     */
    private int mQuantity = MIN_AMOUNT; // 购买数量

    /**
     * Province names from resources; index 0 is the area shown on create and after a reset.
     */
    private String[] mAreaArray;
    /**
     * Index last chosen in the area dialog, passed back as its default selection; initActivityData
     * resets the label but not this index.
     */
    private int mSelectedIndex;

    private static final int MIN_AMOUNT = 200;
    private static final int ADD_AMOUNT_STEP = 100;
    /**
     * The what code that marks messages carrying a pay result map.
     */
    private static final int ZFB_PAY_FLAG = 1;

    @Inject
    VoteProductPresenter mPresenter;

    /**
     * Launches this screen with the product parceled under EXTRA_DATA, which onCreate reads back.
     */
    public static void start(Context context, VoteTypeMemberNew voteTypeMember) {
        Intent starter = new Intent(context, VoteProductActivity.class);
        starter.putExtra(KingVoteConst.EXTRA_DATA, voteTypeMember);
        context.startActivity(starter);
    }

    /**
     * Created on the thread that builds the activity, so handleMessage runs on the main thread and
     * may touch views and toasts that the pay thread cannot.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Wraps the raw map in PayResult and branches on its status; only success resets the
            // form, while cancel, pending and any other status leave the entries in place.
            if (msg.what == ZFB_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, ZfbPayResultCode.PAY_SUCCESS)) {
                    initActivityData();
                    toast(R.string.kingvote_pay_success);
                } else if (TextUtils.equals(resultStatus, ZfbPayResultCode.PAY_CANCEL)) {
                    toast(R.string.kingvote_pay_cancel);
                } else if (TextUtils.equals(resultStatus, ZfbPayResultCode.PAY_CONFIRM)) {
                    // 支付结果确认中
                    toast(R.string.kingvote_pay_result_confirm);
                } else {
                    // 其他值判断为支付失败
                    toast(R.string.kingvote_pay_fail);
                }
            }
        }
    };

    /**
     * Binds the views, wires the clicks and fills title, unit price and hints from the Intent
     * product; if the extra is missing or null those views keep their layout defaults and
     * mVoteTypeMember stays null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kingvote_activity_buy_vote);
        TextView tvBuyVoteTitle = findViewById(R.id.tv_buy_vote_title);
        TextView tvDecrease = findViewById(R.id.tvSubAmount);
        TextView tvIncrease = findViewById(R.id.tvAddAmount);
        TextView tvBuyVoteUnit = findViewById(R.id.tvPriceUnit);
        TextView tvBuyVoteUrlHint = findViewById(R.id.tvBuyVoteUrl);
        TextView tvBuyVotePersonHint = findViewById(R.id.tvBuyVotePerson);
        mTvVoteArea = findViewById(R.id.tv_buy_vote_area);
        mTvTotalMoney = findViewById(R.id.tv_buy_vote_total_amount);
        mTvAmount = findViewById(R.id.tvAmount);
        TextView tvSubmitOrder = findViewById(R.id.tv_buy_vote_submit_order);
        mVoteUrl = findViewById(R.id.et_buy_vote_url);
        mVotePerson = findViewById(R.id.et_buy_vote_person);
        mVotePhone = findViewById(R.id.et_buy_vote_phone);
        mVoteWechat = findViewById(R.id.et_buy_vote_wechat);
        Toolbar tbBuyVoteToolBar = findViewById(R.id.tb_buy_vote);
        tbBuyVoteToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvDecrease.setOnClickListener(this);
        tvIncrease.setOnClickListener(this);
        mTvVoteArea.setOnClickListener(this);
        tvSubmitOrder.setOnClickListener(this);
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(KingVoteConst.EXTRA_DATA)) {
            mVoteTypeMember = intent.getParcelableExtra(KingVoteConst.EXTRA_DATA);
            if (mVoteTypeMember != null) {
                mSelectedProductId = mVoteTypeMember.getId();
                tvBuyVoteTitle.setText(mVoteTypeMember.getProductName());
                tvBuyVoteUnit.setText(String.valueOf(mVoteTypeMember.getUnitPrice()) + getString(R.string.kingvote_money_unit));
                tvBuyVoteUrlHint.setText(mVoteTypeMember.getUrlTitle());
                mVoteUrl.setHint(mVoteTypeMember.getUrlTitle());
                tvBuyVotePersonHint.setText(mVoteTypeMember.getPlayerTitle());
                mVotePerson.setHint(mVoteTypeMember.getPlayerTitle());
                // Shows the total for the starting quantity of 200; the watcher below is not yet
                // attached.
                updatePrice();
            }
        }
        // Fires on every setText of mTvAmount, including those from addAmount, subAmount and
        // initActivityData, so each of them gets a second updatePrice pass. Empty text makes the
        // quantity 0; unparsable text leaves the previous quantity.
        mTvAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String quantity = s.toString().trim();
                if (TextUtils.isEmpty(quantity)) {
                    mQuantity = 0;
                } else {
                    try {
                        mQuantity = Integer.parseInt(quantity);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                updatePrice();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mPresenter.onViewAttach(this);
        mAreaArray = getResources().getStringArray(R.array.kingvote_province);
        // The area label starts at the first province; checkInfo does not check the area.
        mTvVoteArea.setText(mAreaArray[0]);
    }

    @Override
    protected void setComponent(AppCmp appCmp) {
        appCmp.inject(this);
    }

    @Override
    public void showLoading() {
        // Hides any earlier loading view first so only one paying indicator is shown.
        hideLoading();
        showLoading(getString(R.string.kingvote_vote_order_paying));
    }

    @Override
    public void showPayMethodDialog() {
        // Builds the sheet on first use and reuses it; later calls only show it again.
        if (mPaymentMethodDialog == null) {
            mPaymentMethodDialog = new BottomSheetDialog(VoteProductActivity.this);
            PayMethodAdapter adapter = new PayMethodAdapter(VoteProductActivity.this);
            adapter.setOnPaymentSelectedListener(new PayMethodAdapter.OnPaymentSelectedListener() {
                @Override
                public void onPaymentSelected(String methodId) {
                    // Stored before branching so the pay request carries the chosen id.
                    mPayMethodId = methodId;
                    // Any id other than the Alipay and balance ids only closes the sheet.
                    if (TextUtils.equals(KingVoteConst.PAYMENT_BY_ALIPAY_ID, mPayMethodId)) {
                        zfbPay();
                    } else if (TextUtils.equals(KingVoteConst.PAYMENT_BY_BALANCE_ID, mPayMethodId)) {
                        // For example, a total of 100.0 against a stored balance of 80 shows the
                        // toast and returns before dismiss, so the sheet stays open for another
                        // choice.
                        if (mTotalPrice > SharedPreferenceHelper.getInstance().getBalance(VoteProductActivity.this)) {
                            toast(R.string.kingvote_balance_not_enough);
                            return;
                        }
                        balancePay();
                    }
                    mPaymentMethodDialog.dismiss();
                }
            });
            View view = LayoutInflater.from(VoteProductActivity.this).inflate(R.layout.kingvote_pay_method_dialog, null, false);
            view.findViewById(R.id.ivPaymentMethodClose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPaymentMethodDialog.dismiss();
                }
            });
            RecyclerView recyclerView = view.findViewById(R.id.rvPaymentMethod);
            recyclerView.setLayoutManager(new LinearLayoutManager(VoteProductActivity.this));
            recyclerView.addItemDecoration(new RecyclerViewItemDecoration.Builder(VoteProductActivity.this)
                    .color(ContextCompat.getColor(VoteProductActivity.this, R.color.kingvote_light_line_color))
                    .firstLineVisible(false)
                    .lastLineVisible(false)
                    .create());
            recyclerView.setAdapter(adapter);
            mPaymentMethodDialog.setContentView(view);
        }
        mPaymentMethodDialog.show();
    }

    /**
     * Multiplies quantity by unit price; for example 300 at a unit price of 0.5 gives 150.0. Needs
     * mVoteTypeMember set from the Intent.
     */
    @Override
    public void updatePrice() {
        updateTotalPrice((float) (mQuantity * mVoteTypeMember.getUnitPrice()));
    }

    @Override
    public void updateTotalPrice(float totalPrice) {
        // Kept so the balance check uses the figure last displayed.
        mTotalPrice = totalPrice;
        mTvTotalMoney.setText(String.format(getResources().getString(R.string.kingvote_vote_total_money), totalPrice));
    }

    @Override
    public void showAreaSelectDialog(final int defaultSelection, String[] items) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this).items(items)
                //参数1：默认选择索引
                .itemsCallbackSingleChoice(defaultSelection, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        mSelectedIndex = which;
                        mTvVoteArea.setText(text);
                        dialog.dismiss(); //关闭对话框
                        return true; //如果返回true, 点击item的时候则会选择对应的项目
                    }
                });
        // show() can throw BadTokenException when the activity window is no longer valid; it is
        // logged instead of crashing.
        try {
            builder.show();
        } catch (WindowManager.BadTokenException e) {
            KLog.e(e.getMessage());
        }
    }

    @Override
    public void zfbPay() {
        mPresenter.zfbPay(SharedPreferenceHelper.getInstance().getDeviceId(this),
                SharedPreferenceHelper.getInstance().getMemberId(this),
                KingVoteConst.ANDROID,
                mVoteType,
                mSelectedProductId,
                mVotePhone.getText().toString().trim(),
                mVoteWechat.getText().toString().trim(),
                mTvVoteArea.getText().toString().trim(),
                mVoteUrl.getText().toString().trim(),
                mVotePerson.getText().toString().trim(),
                mPayMethodId,
                mQuantity);
    }

    @Override
    public void balancePay() {
        mPresenter.balancePay(SharedPreferenceHelper.getInstance().getDeviceId(this),
                SharedPreferenceHelper.getInstance().getMemberId(this),
                KingVoteConst.ANDROID,
                mVoteType,
                mSelectedProductId,
                mVotePhone.getText().toString().trim(),
                mVoteWechat.getText().toString().trim(),
                mTvVoteArea.getText().toString().trim(),
                mVoteUrl.getText().toString().trim(),
                mVotePerson.getText().toString().trim(),
                mPayMethodId,
                mQuantity);
    }

    /**
     * Returns the form to its start state after a successful payment; setting mTvAmount triggers
     * the watcher, which parses the same 200 again.
     */
    private void initActivityData() {
        mPayMethodId = "";
        mSelectedProductId = mVoteTypeMember.getId();
        mTvVoteArea.setText(mAreaArray[0]);
        mVotePhone.setText("");
        mVoteUrl.setText("");
        mVotePerson.setText("");
        mVoteWechat.setText("");
        mQuantity = MIN_AMOUNT;
        mTvAmount.setText(String.valueOf(mQuantity));
        updatePrice();
    }

    @Override
    public void balancePaySuccess(Member.MemberInfo memberInfo) {
        initActivityData();
        if (memberInfo != null) {
            SharedPreferenceHelper.getInstance().setBalance(VoteProductActivity.this, memberInfo.getBalance());
            EventBus.getDefault().post(new BalanceChangeEvent(memberInfo.getBalance()));
        }
    }

    @Override
    public void zfbOrderInfoCreateSuccess(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(VoteProductActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = ZFB_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void toast(int message) {
        toast(getString(message));
    }

    @Override
    public void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Checks in order and stops at the first failure with a toast: URL filled, phone or WeChat
     * filled, phone valid if given, product chosen, quantity at least 200, quantity a multiple of
     * 100. For example 150 fails the minimum, 250 fails the step, and 300 passes and opens the
     * sheet.
     */
    private void checkInfo() {
        if (TextUtils.isEmpty(mVoteUrl.getText().toString().trim())) {
            toast(R.string.kingvote_vote_url_hint);
            return;
        }
        String phone = mVotePhone.getText().toString().trim();
        String wechat = mVoteWechat.getText().toString().trim();
        if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(wechat)) {
            toast(R.string.kingvote_vote_phone_or_wechat_hint);
            return;
        }
        if (!TextUtils.isEmpty(phone) && !StringUtil.isPhoneNumberValid(phone)) {
            toast(R.string.kingvote_vote_phone_error);
            return;
        }
        if (mSelectedProductId == 0) {
            toast(R.string.kingvote_vote_choose_product_null);
            return;
        }
        if (MIN_AMOUNT > mQuantity) {
            Toast.makeText(this, R.string.kingvote_reach_min_amount, Toast.LENGTH_SHORT).show();
            return;
        }
        if (mQuantity % ADD_AMOUNT_STEP != 0) {
            Toast.makeText(this, R.string.kingvote_amount_must_be_multiplier_of_one_hundred, Toast.LENGTH_SHORT).show();
            return;
        }
        showPayMethodDialog();
    }

    /**
     * No upper bound; 200 becomes 300.
     */
    private void addAmount() {
        mQuantity += ADD_AMOUNT_STEP;
        mTvAmount.setText(String.valueOf(mQuantity));
        updatePrice();
    }

    private void subAmount() {
        // Steps down only above the minimum, so 300 becomes 200; values at or below 200, including
        // 0 from an empty field, snap to 200 with a toast.
        if (MIN_AMOUNT < mQuantity) {
            mQuantity -= ADD_AMOUNT_STEP;
        } else {
            mQuantity = MIN_AMOUNT;
            Toast.makeText(this, R.string.kingvote_reach_min_amount, Toast.LENGTH_SHORT).show();
        }
        mTvAmount.setText(String.valueOf(mQuantity));
        updatePrice();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by id for the four views registered in onCreate.
        int id = v.getId();
        if (R.id.tv_buy_vote_area == id) {
            showAreaSelectDialog(mSelectedIndex, mAreaArray);
        } else if (R.id.tv_buy_vote_submit_order == id) {
            checkInfo();
        } else if (R.id.tvAddAmount == id) {
            addAmount();
        } else if (R.id.tvSubAmount == id) {
            subAmount();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter after the base teardown.
        mPresenter.onViewDetach();
    }
}

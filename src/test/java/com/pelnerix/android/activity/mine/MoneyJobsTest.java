package com.pelnerix.android.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelnerix.android.R;
import com.pelnerix.android.api.MineApi;
import com.pelnerix.library.network.HttpService;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Assets, withdrawal, bank card, wallet and the two exchanges. */
public class MoneyJobsTest extends MoneyJobsSupport {

    private static final String ECC_ADDRESS = "0xecc0000000000000000000000000000000000001";

    private double balance(String key) {
        return state().user(UID).get(key).getAsDouble();
    }

    private void started(Class<?> screen) {
        assertEquals(screen.getName(), nextStarted().getComponent().getClassName());
    }

    // totals, the detail list of each kind, and the way to withdrawal with the balance
    @Test
    public void assetDetails() {
        logIn();
        MyAssetsActivity a = launch(MyAssetsActivity.class);
        waitUntil(() -> count(a, R.id.rv_myassets_list) == 3);
        assertEquals("520.00", text(a, R.id.tv_money));
        assertEquals("300.00", text(a, R.id.tv_jifen));
        assertEquals("88.00", text(a, R.id.tv_meibei));
        nextPageIn(a, a.findViewById(R.id.rv_myassets_list));
        ((TabLayout) a.findViewById(R.id.tab)).getTabAt(2).select();
        waitUntil(() -> count(a, R.id.rv_myassets_list) == 1);
        assertEquals("活动奖励", ((TextView) row(a.findViewById(R.id.rv_myassets_list), 0).findViewById(R.id.tv_name)).getText().toString());
        click(a, R.id.tv_tixian);
        Intent next = nextStarted();
        assertEquals(CashWithdrawalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("520.00", next.getStringExtra("money"));
    }

    @Test
    public void withdrawCash() {
        logIn();
        CashWithdrawalActivity a = launch(CashWithdrawalActivity.class, new Intent().putExtra("money", "520.00"));
        waitUntil(() -> text(a, R.id.tv_bank_name).equals("中国工商银行 6222020000001234"));
        type(a, R.id.et_money, "100");
        click(a, R.id.tv_sure);
        waitForToast("提现申请已提交");
        assertTrue(a.isFinishing());
        assertEquals(420, balance("money"), 0.001);
    }

    // what a withdrawal checks before it asks: an amount, then a card; with no card the card row binds one
    @Test
    public void withdrawalRefusals() {
        logIn();
        cache().put("token", "3"); // a user without a card
        CashWithdrawalActivity b = launch(CashWithdrawalActivity.class, new Intent().putExtra("money", "0.00"));
        waitAnswered(b); // no card: the answer leaves 请添加银行卡 as it was
        click(b, R.id.tv_sure);
        assertEquals("请输入提现金额", toast());
        type(b, R.id.et_money, "10");
        click(b, R.id.tv_sure);
        assertEquals("请选择银行卡", toast());
        nextStarted();
        click(b, R.id.rl_choose_bank);
        started(AddBankCardActivity.class);
    }

    // a bound card is then offered by the withdrawal screen
    @Test
    public void bindBankCard() {
        logIn();
        AddBankCardActivity a = launch(AddBankCardActivity.class);
        waitUntil(() -> { // the picker, which the bank list's answer allows; not that request's progress dialog
            a.findViewById(R.id.rl_bank_type).performClick();
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown != null && find(shown.getWindow().getDecorView(), NumberPicker.class, null) != null;
        });
        idle(); // ButterKnife takes clicks again only after the looper turns
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(picker, NumberPicker.class, null).setValue(1);
        find(picker, TextView.class, "确定").performClick();
        assertEquals("中国建设银行", text(a, R.id.tv_bank_type));
        type(a, R.id.et_name, "小明");
        type(a, R.id.et_idcard, "110101199001011234");
        type(a, R.id.et_bank_num, "6217000000005678");
        type(a, R.id.et_mobile, "13800138000");
        click(a, R.id.tv_send_sms);
        waitUntil(() -> server.lastCode("13800138000") != null);
        type(a, R.id.et_check_code, "000000".equals(server.lastCode("13800138000")) ? "111111" : "000000");
        click(a, R.id.tv_sure);
        waitForToast("验证码错误");
        type(a, R.id.et_check_code, server.lastCode("13800138000"));
        click(a, R.id.tv_sure);
        waitUntil(a::isFinishing);

        CashWithdrawalActivity w = launch(CashWithdrawalActivity.class, new Intent().putExtra("money", "520.00"));
        waitUntil(() -> text(w, R.id.tv_bank_name).startsWith("中国工商银行"));
        click(w, R.id.rl_choose_bank);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView banks = (RecyclerView) pop.getContentView();
        assertEquals(2, banks.getAdapter().getItemCount());
        row(banks, 1).performClick();
        assertEquals("中国建设银行 6217000000005678", text(w, R.id.tv_bank_name));
    }

    // balances and the ledger by direction; the ways to both exchanges
    @Test
    public void walletAndLedger() {
        logIn();
        MyWalletActivity a = launch(MyWalletActivity.class);
        waitUntil(() -> text(a, R.id.tv_total_meibei).equals("300.00"));
        assertEquals("200.00", text(a, R.id.tv_meibei_ready));
        TabLayout tabs = a.findViewById(R.id.tab);
        nextPageIn(a, a.findViewById(R.id.rv_mywallet_list));
        tabs.getTabAt(2).select();
        // the 转出 tab's own answer, not the first load's
        waitUntil(() -> count(a, R.id.rv_mywallet_list) == 1
                && "-20.00".equals(((TextView) row(a.findViewById(R.id.rv_mywallet_list), 0).findViewById(R.id.tv_meibei)).getText().toString()));
        nextPageIn(a, a.findViewById(R.id.rv_mywallet_list));
        tabs.getTabAt(0).select();
        // the 全部 tab's own answer: three rows, the last the oldest entry
        waitUntil(() -> count(a, R.id.rv_mywallet_list) == 3
                && "+310.00".equals(((TextView) row(a.findViewById(R.id.rv_mywallet_list), 2).findViewById(R.id.tv_meibei)).getText().toString()));
        click(a, R.id.tv_finish);
        started(MeiBeiExchangeECCActivity.class);
        click(a, R.id.iv_ecc_to_meibei);
        started(ECCExChangeMeibeiActivity.class);
    }

    // the fee shown is the server's fraction; the exchange takes amount + fee from 美贝
    @Test
    public void meibeiToEccWithFee() {
        logIn();
        MeiBeiExchangeECCActivity a = launch(MeiBeiExchangeECCActivity.class);
        waitUntil(() -> text(a, R.id.tv_server_charge).equals("5.0%"));
        type(a, R.id.et_num, "100");
        type(a, R.id.tv_address, ECC_ADDRESS);
        type(a, R.id.tv_mobile, "13800138000");
        click(a, R.id.tv_sure);
        waitForToast("兑换申请成功");
        assertTrue(a.isFinishing());
        assertEquals(195, balance("tong"), 0.001);
        assertEquals(95, balance("tongzheng"), 0.001);
    }

    private ECCExChangeMeibeiActivity eccExchange(String amount, String payPassword) {
        ECCExChangeMeibeiActivity a = launch(ECCExChangeMeibeiActivity.class);
        type(a, R.id.et_pid, ECC_ADDRESS);
        type(a, R.id.et_num, amount);
        type(a, R.id.et_safe_code, payPassword);
        type(a, R.id.et_serve, "南山服务中心");
        click(a, R.id.tv_sure);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_change).performClick();
        idle();
        return a;
    }

    private void setPayPassword(String password) {
        Map<String, String> form = new HashMap<>();
        form.put("uid", UID);
        form.put("new_password", password);
        form.put("new_password_confirm", password);
        assertEquals("1", HttpService.createApi(MineApi.class).userPassWord(form).blockingFirst().getCode());
    }

    // ECC from the address becomes 美贝 one to one, confirmed by the pay password
    @Test
    public void eccToMeibei() {
        logIn();
        setPayPassword("135790");
        ECCExChangeMeibeiActivity a = eccExchange("30", "135790");
        waitForToast("兑换申请成功");
        assertTrue(a.isFinishing());
        assertEquals(330, balance("tong"), 0.001);
        assertEquals(230, balance("tongzheng"), 0.001);
    }

    // what the 美贝 exchange checks before it asks: an amount
    @Test
    public void exchangeRefusals() {
        logIn();
        MeiBeiExchangeECCActivity m = launch(MeiBeiExchangeECCActivity.class);
        click(m, R.id.tv_sure);
        assertEquals("请输入兑换数量", toast());
    }

    /** Opens the screen after eight 美贝 exchanges of 1: with the seed's three, the 美贝 ledger (wallet, 积分明细) runs to 11 rows, two pages. */
    private <T extends Activity> T afterEightExchanges(Class<T> screen) {
        logIn();
        Map<String, String> form = Map.of("uid", UID, "num", "1", "addressEtc", ECC_ADDRESS);
        for (int k = 0; k < 8; k++) assertEquals("1", HttpService.createApi(MineApi.class).changConch(form).blockingFirst().getCode());
        return launch(screen);
    }

    // back from withdrawal, the detail list shows page 1 afresh, not its later page again
    @Test
    public void assetDetailsOnReturn() {
        MyAssetsActivity a = afterEightExchanges(MyAssetsActivity.class);
        waitUntil(() -> count(a, R.id.rv_myassets_list) == 3);
        nextPageIn(a, a.findViewById(R.id.rv_myassets_list));
        ((TabLayout) a.findViewById(R.id.tab)).getTabAt(1).select();
        waitUntil(() -> count(a, R.id.rv_myassets_list) == 10);
        nextPageIn(a, a.findViewById(R.id.rv_myassets_list));
        assertEquals(11, count(a, R.id.rv_myassets_list));
        awayAndBackShowsPageOne(a, a.findViewById(R.id.rv_myassets_list));
    }

    // opened on 全部, every entry shows; a next page that failed comes on the next scroll; back from an exchange, page 1 afresh
    @Test
    public void walletPagesAfterAFailureAndOnReturn() {
        MyWalletActivity a = afterEightExchanges(MyWalletActivity.class);
        waitUntil(() -> count(a, R.id.rv_mywallet_list) == 10);
        nextPageFailsThenComes(a, a.findViewById(R.id.rv_mywallet_list));
        waitUntil(() -> count(a, R.id.rv_mywallet_list) == 11);
        awayAndBackShowsPageOne(a, a.findViewById(R.id.rv_mywallet_list));
    }
}

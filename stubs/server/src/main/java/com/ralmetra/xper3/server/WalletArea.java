/*
 * Part of the shop server stand-in (see ShopServer): the wallet. The user's "balance" (金豆, what
 * may be withdrawn) and its log (table money_log: user_id, money "+12.00"/"-39.00", type, memo,
 * createtime; spend() keeps both, for withdrawals and for orders paid from the balance),
 * withdrawals (table withdrawals: the configured fee withdrawalServiceCharge, the minimum
 * withdrawalminimum; status 1 under review, 2 paid out, 3 refused) and the savings a member made
 * (table save_log: difference, memo).
 */
package com.ralmetra.xper3.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class WalletArea implements ShopServer.Area {

    @Override
    public void register(ShopServer server) {
        Store store = server.store;

        server.on("/api/shop/Algorithmuser/moneylog", true, req -> req.page(rows(store, "money_log", req.user), "list"));

        server.on("/api/shop/Algorithmuser/reflectLog", true, req -> req.page(rows(store, "withdrawals", req.user), "list"));

        server.on("/api/shop/user/saveLog", true, req -> req.page(rows(store, "save_log", req.user), "list"));

        // money: the amount, at least the minimum and at most the balance, which it leaves at once
        server.on("/api/shop/Algorithmuser/reflect", true, req -> {
            BigDecimal amount;
            try {
                amount = new BigDecimal(req.param("money").trim()).setScale(2, RoundingMode.HALF_UP);
            } catch (RuntimeException e) {
                return Answer.fail("金额不正确");
            }
            BigDecimal minimum = new BigDecimal(store.config.get("withdrawalminimum").getAsString());
            BigDecimal balance = Store.decimal(req.user.get("balance"));
            if (amount.compareTo(minimum) < 0) {
                return Answer.fail("最低提现" + minimum.toPlainString() + "元");
            }
            if (amount.compareTo(balance) > 0) {
                return Answer.fail("余额不足");
            }
            String rate = store.config.get("withdrawalServiceCharge").getAsString().replace("%", "");
            BigDecimal fee = amount.multiply(new BigDecimal(rate)).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
            JsonObject withdrawal = new JsonObject();
            withdrawal.addProperty("user_id", req.user.get("id").getAsInt());
            withdrawal.addProperty("money", amount.toPlainString());
            withdrawal.addProperty("fee", fee.toPlainString());
            withdrawal.addProperty("nickname", Store.text(req.user, "nickname"));
            withdrawal.addProperty("status", "1");
            withdrawal.addProperty("status_str", "审核中");
            withdrawal.addProperty("createtime", Store.now());
            store.insert("withdrawals", withdrawal);
            spend(store, req.user, amount.negate(), "提现（手续费" + fee.toPlainString() + "元）");
            return Answer.ok("提现申请已提交", null);
        });
    }

    /** Adds money (less than 0: takes it) to the user's balance (金豆, one worth a yuan), with a row in money_log. */
    static void spend(Store store, JsonObject user, BigDecimal money, String memo) {
        user.addProperty("balance", Store.money(Store.decimal(user.get("balance")).add(money)));
        JsonObject log = new JsonObject();
        log.addProperty("user_id", user.get("id").getAsInt());
        log.addProperty("money", (money.signum() > 0 ? "+" : "") + Store.money(money));
        log.addProperty("type", money.signum() > 0 ? 1 : 2);
        log.addProperty("memo", memo);
        log.addProperty("createtime", Store.now());
        store.insert("money_log", log);
    }

    /** The user's rows, newest first, with createtime (seconds) as a date. */
    static List<JsonObject> rows(Store store, String table, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.rows(table, user)) {
            JsonObject shown = row.deepCopy();
            if (row.has("createtime") && row.get("createtime").getAsJsonPrimitive().isNumber()) {
                shown.addProperty("createtime", Store.time(row.get("createtime").getAsLong()));
            }
            rows.add(0, shown);
        }
        return rows;
    }
}

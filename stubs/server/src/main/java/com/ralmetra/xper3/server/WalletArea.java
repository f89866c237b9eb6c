/*
 * Part of the shop server stand-in (see ShopServer): the wallet. The user's "balance" (金豆, what
 * may be withdrawn) and its log (table money_log: user_id, money "+12.00"/"-39.00", type, memo,
 * createtime; orders paid from the balance add rows too), withdrawals (table withdrawals: the
 * configured fee withdrawalServiceCharge, the minimum withdrawalminimum; status 1 under review,
 * 2 paid out, 3 refused) and the savings a member made (table save_log: difference, memo).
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
            String held = AccountArea.text(req.user, "balance");
            BigDecimal balance = new BigDecimal(held.isEmpty() ? "0" : held);
            if (amount.compareTo(minimum) < 0) {
                return Answer.fail("最低提现" + minimum.toPlainString() + "元");
            }
            if (amount.compareTo(balance) > 0) {
                return Answer.fail("余额不足");
            }
            String rate = store.config.get("withdrawalServiceCharge").getAsString().replace("%", "");
            BigDecimal fee = amount.multiply(new BigDecimal(rate)).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
            req.user.addProperty("balance", balance.subtract(amount).setScale(2, RoundingMode.HALF_UP).toPlainString());
            JsonObject withdrawal = row(req.user, "money", amount.toPlainString());
            withdrawal.addProperty("fee", fee.toPlainString());
            withdrawal.addProperty("nickname", AccountArea.text(req.user, "nickname"));
            withdrawal.addProperty("status", "1");
            withdrawal.addProperty("status_str", "审核中");
            store.insert("withdrawals", withdrawal);
            JsonObject log = row(req.user, "money", "-" + amount.toPlainString());
            log.addProperty("type", 2);
            log.addProperty("memo", "提现（手续费" + fee.toPlainString() + "元）");
            store.insert("money_log", log);
            return Answer.ok("提现申请已提交", null);
        });
    }

    private static JsonObject row(JsonObject user, String key, String value) {
        JsonObject row = new JsonObject();
        row.addProperty("user_id", user.get("id").getAsInt());
        row.addProperty(key, value);
        row.addProperty("createtime", Store.now());
        return row;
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

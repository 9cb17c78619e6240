// Part of the stand-in for the app's backend API server: one user's state.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One user of the stand-in backend (StubServer): profile, points ledger, sign-in, shares, favourites, history, wallet.
 */
class StubUser {

    final int id;
    String phone;
    String nickname;
    String avatar = "";
    int sex;
    String payPwd;
    boolean registeGiven;
    String lastSignDate;
    int signDays;
    String shareDate;
    int sharesLeft;
    final String authToken;
    /** Points ledger rows {valuta, create_time, title}, newest first. */
    final List<JSONObject> ledger = new ArrayList<>();
    /** Favourite and history rows {new_id, create_time}, newest first. */
    final List<JSONObject> favours = new ArrayList<>();
    final List<JSONObject> history = new ArrayList<>();
    /** Wallet assets {id, name, logo, valuta} by currency id, and their records newest first. */
    final Map<Integer, JSONObject> assets = new LinkedHashMap<>();
    final Map<Integer, List<JSONObject>> records = new LinkedHashMap<>();

    StubUser(int id, String phone, String nickname, JSONArray wallet) {
        this.id = id;
        this.phone = phone;
        this.nickname = nickname;
        this.authToken = "auth-" + id + "-" + Long.toHexString(System.nanoTime());
        for (int i = 0; i < wallet.size(); i++) {
            JSONObject seed = wallet.getJSONObject(i);
            JSONObject asset = new JSONObject(true);
            asset.put("id", seed.getIntValue("id"));
            asset.put("name", seed.getString("name"));
            asset.put("logo", seed.getString("logo"));
            asset.put("valuta", seed.getString("valuta"));
            assets.put(seed.getIntValue("id"), asset);
            List<JSONObject> rows = new ArrayList<>();
            JSONArray seedRows = seed.getJSONArray("records");
            for (int k = 0; k < seedRows.size(); k++) {
                rows.add(0, seedRows.getJSONObject(k).clone());
            }
            records.put(seed.getIntValue("id"), rows);
        }
    }

    /** Adds a points ledger entry. */
    void addPoints(int points, String title, String time) {
        JSONObject row = new JSONObject(true);
        row.put("valuta", points);
        row.put("create_time", time);
        row.put("title", title);
        ledger.add(0, row);
    }

    /** The points total as a numeric string. */
    String integral() {
        long total = 0;
        for (JSONObject row : ledger) {
            total += row.getLongValue("valuta");
        }
        return String.valueOf(total);
    }

    /** The USER_INFO object. */
    JSONObject toJson() {
        JSONObject o = new JSONObject(true);
        o.put("user_id", id);
        o.put("nickname", nickname);
        o.put("sex", sex);
        o.put("avatar", avatar);
        o.put("phone", phone == null ? "未绑定" : phone);
        o.put("integral", integral());
        o.put("pwd", payPwd != null);
        return o;
    }

    /** Puts new_id at the front of the list with the time given, dropping an older row of it. */
    static void touch(List<JSONObject> list, int newId, String time, boolean keepOld) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIntValue("new_id") == newId) {
                if (keepOld) {
                    return;
                }
                list.remove(i);
                break;
            }
        }
        JSONObject row = new JSONObject(true);
        row.put("new_id", newId);
        row.put("create_time", time);
        list.add(0, row);
    }

    /** Subtracts amount from the asset's balance and records a pending withdrawal to address. */
    void withdraw(int currencyId, BigDecimal amount, String address, String time) {
        JSONObject asset = assets.get(currencyId);
        BigDecimal left = new BigDecimal(asset.getString("valuta")).subtract(amount);
        asset.put("valuta", left.stripTrailingZeros().toPlainString());
        JSONObject row = new JSONObject(true);
        row.put("operation_type", "提取");
        row.put("create_time", time);
        row.put("valuta", amount.negate().stripTrailingZeros().toPlainString());
        row.put("state", "审核中");
        row.put("address", address);
        records.get(currencyId).add(0, row);
    }
}

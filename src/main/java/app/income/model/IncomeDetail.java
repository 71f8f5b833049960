package app.income.model;

import com.chad.library.adapter.base.entity.ItemData;

/**
 * Row of the my-income income records (type 8801): the game the income came from, the amount in
 * fen, when (seconds), its type and note; tapping it shows the spending it came from (platform,
 * account, prices in fen, discounts, share).
 */
public final class IncomeDetail extends ItemData {

    private String gameName = "";
    private long amount;
    private long time;
    private int type;
    private String note = "";
    private int platform;
    private String account = "";
    private long originPrice;
    private float firstDiscount;
    private long voucher;
    private long discount;
    private long welfare;
    private long credit;
    private long realCharge;
    private String percentage = "";
    private long totalMoney;
    private String discountType = "";

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /** 101: iOS; otherwise Android. */
    public int getPlatform() {
        return platform;
    }

    public String getAccount() {
        return account;
    }

    public long getOriginPrice() {
        return originPrice;
    }

    public float getFirstDiscount() {
        return firstDiscount;
    }

    public long getVoucher() {
        return voucher;
    }

    public long getDiscount() {
        return discount;
    }

    public long getWelfare() {
        return welfare;
    }

    public long getCredit() {
        return credit;
    }

    public long getRealCharge() {
        return realCharge;
    }

    public String getPercentage() {
        return percentage;
    }

    public long getTotalMoney() {
        return totalMoney;
    }

    public String getDiscountType() {
        return discountType;
    }

    @Override
    public int getItemType() {
        return 8801;
    }
}

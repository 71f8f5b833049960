/*
 * Plain list row in which every field has a getter and a setter. getItemType returns a fixed
 * value, which lets one adapter tell this row apart from IncomeRecord. Money fields are longs in
 * fen, and time is a long in seconds.
 */
package app.income.model;

import com.chad.library.adapter.base.entity.ItemData;

/**
 * Row of the my-income income records (type 8801): the game the income came from, the amount in
 * fen, when (seconds), its type and note; tapping it shows the spending it came from (platform,
 * account, prices in fen, discounts, share).
 */
public final class IncomeDetail extends ItemData {

    /**
     * String fields start as "" so their getters return an empty string on a row whose setter was
     * never called.
     */
    private String gameName = "";
    /**
     * In fen, so for example 1250 stands for 12.50.
     */
    private long amount;
    /**
     * Seconds, not milliseconds: multiply by 1000 before passing it to java.util.Date.
     */
    private long time;
    private int type;
    private String note = "";
    private int platform;
    private String account = "";
    private long originPrice;
    /**
     * Stored as a float, unlike the long amounts in fen beside it.
     */
    private float firstDiscount;
    private long voucher;
    private long discount;
    private long welfare;
    private long credit;
    private long realCharge;
    /**
     * Kept as text; nothing here derives it from the amounts.
     */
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
        // For example, a row with platform 101 counts as iOS, while 0 or any other value counts as
        // Android.
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public long getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(long originPrice) {
        this.originPrice = originPrice;
    }

    public float getFirstDiscount() {
        return firstDiscount;
    }

    public void setFirstDiscount(float firstDiscount) {
        this.firstDiscount = firstDiscount;
    }

    public long getVoucher() {
        return voucher;
    }

    public void setVoucher(long voucher) {
        this.voucher = voucher;
    }

    public long getDiscount() {
        return discount;
    }

    public void setDiscount(long discount) {
        this.discount = discount;
    }

    public long getWelfare() {
        return welfare;
    }

    public void setWelfare(long welfare) {
        this.welfare = welfare;
    }

    public long getCredit() {
        return credit;
    }

    public void setCredit(long credit) {
        this.credit = credit;
    }

    public long getRealCharge() {
        return realCharge;
    }

    public void setRealCharge(long realCharge) {
        this.realCharge = realCharge;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public long getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(long totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    @Override
    public int getItemType() {
        // Fixed per class, not per row: every IncomeDetail reports 8801, which differs from
        // IncomeRecord's 8802, so the two kinds of row stay apart in one adapter.
        return 8801;
    }
}

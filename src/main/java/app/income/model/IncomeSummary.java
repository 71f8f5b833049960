/*
 * Plain model filled through setters, with amounts as longs in fen; for example, a balance of 9999
 * stands for 99.99. Nothing here ties balance to totalIncome minus totalWithdraw; each value is
 * stored as given.
 */
package app.income.model;

/**
 * The user's income in fen: all income so far, the balance that can be withdrawn, what was
 * withdrawn, and the tip about sharing that the page shows.
 */
public final class IncomeSummary {

    private long totalIncome;
    private long balance;
    private long totalWithdraw;
    /**
     * Starts as "" so the page gets an empty tip rather than null when none was set.
     */
    private String tips = "";

    public long getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(long totalIncome) {
        this.totalIncome = totalIncome;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public long getTotalWithdraw() {
        return totalWithdraw;
    }

    public void setTotalWithdraw(long totalWithdraw) {
        this.totalWithdraw = totalWithdraw;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}

/*
 * Plain bean that holds the user's result of one red packet and has only getters and setters. Tip
 * and reply start as an empty string and an empty list, so a fresh instance has no null there. The
 * setters accept any value, null included.
 */
package com.veltevio.chat_lib.model;

import java.util.ArrayList;

/**
 * What the user got from a red packet: its state (1 opened), the amount, the reward type, the
 * server's tip and the quick replies offered. Kept as JSON in the message's local extension
 * (LocalRedPackageHelper), so it is a plain bean.
 */
public class RedPackageInfoModel {

    /**
     * 0 until set.
     */
    private int redPackageStatus;
    private int redPackageMoney;
    private int redPackageRewardType;
    private String redPackageTip = "";
    private ArrayList<String> redPackageReply = new ArrayList<>();

    public int getRedPackageStatus() {
        return redPackageStatus;
    }

    public void setRedPackageStatus(int redPackageStatus) {
        this.redPackageStatus = redPackageStatus;
    }

    public int getRedPackageMoney() {
        return redPackageMoney;
    }

    public void setRedPackageMoney(int redPackageMoney) {
        this.redPackageMoney = redPackageMoney;
    }

    public int getRedPackageRewardType() {
        return redPackageRewardType;
    }

    public void setRedPackageRewardType(int redPackageRewardType) {
        this.redPackageRewardType = redPackageRewardType;
    }

    public String getRedPackageTip() {
        return redPackageTip;
    }

    public void setRedPackageTip(String redPackageTip) {
        this.redPackageTip = redPackageTip;
    }

    /**
     * Returns the held list itself, not a copy, so edits made by the caller change this bean.
     */
    public ArrayList<String> getRedPackageReply() {
        return redPackageReply;
    }

    /**
     * Keeps the given list by reference.
     */
    public void setRedPackageReply(ArrayList<String> redPackageReply) {
        this.redPackageReply = redPackageReply;
    }
}

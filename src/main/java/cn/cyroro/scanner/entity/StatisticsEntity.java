/*
 * Counts uses within a day and checks that count against a free quota chosen by type from
 * UserModeConfig.
 */
package cn.cyroro.scanner.entity;

import cn.cyroro.scanner.common.UserModeConfig;

import java.util.Calendar;

/**
 * 统计的实体
 */
public class StatisticsEntity {


    /**
     * Set from the current day of the month when the object is built, not when addNum is called.
     */
    private int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    private int num = 0;

    public void addNum() {
        this.num++;
    }

    public int getDay() {
        return day;
    }

    public int getNum() {
        return num;
    }

    public boolean isUpperLimit(int type) {
        boolean isUpperLimit = true;
        int freeTime = 0;
        switch (type) {
            case 1:// 文字识别
                // Integer.parseInt throws NumberFormatException if the configured value is not a
                // whole number.
                freeTime = Integer.parseInt(UserModeConfig.getInstance().getLiteracyFreeNum());
                break;
            case 14:// 表格识别
                freeTime = Integer.parseInt(UserModeConfig.getInstance().getExcelFreeNum());
                break;
            case 3:// 翻译
                freeTime = Integer.parseInt(UserModeConfig.getInstance().getTranslateFreeNum());
                break;
            default:
                // Any type other than 1, 14 or 3 gets a fixed quota of 3.
                freeTime = 3;
                break;
        }
        // The limit is reached only when num exceeds freeTime: with a quota of 3, num 3 returns
        // false and num 4 returns true.
        if (num <= freeTime) {
            isUpperLimit = false;
        }
        return isUpperLimit;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setNum(int num) {
        this.num = num;
    }

}

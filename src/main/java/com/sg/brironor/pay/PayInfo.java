/*
 * One product that the Unity constructor parses from a payinfo.txt line.
 */
package com.sg.brironor.pay;

public class PayInfo {
    public String name;
    // 价格，分
    public int price;
}

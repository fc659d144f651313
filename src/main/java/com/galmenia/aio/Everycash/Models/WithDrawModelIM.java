/*
 * Holds one withdrawal-style record for the Firebase Realtime Database. Its fields are contact
 * details (name, email, phone, userId), bank details (ifsc_code, bank_name, account_no) or a
 * upi_id, the amount as text, two coin counts, status, date and time strings, and pushID. It
 * matches WithdrawModel field for field plus pushID, and uses the same mapping pattern: an empty
 * constructor, public fields named after database keys, getters and setters, and the two
 * annotations.
 */
package com.galmenia.aio.Everycash.Models;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class WithDrawModelIM {
    public String name;
    public String email;
    /**
     * status, method, time and date are free-form strings; the class enforces no set of values and
     * no format.
     */
    public String status;
    public String method;
    public String userId;
    public String time;
    public String date;
    public String phone;
    /**
     * money is a String, not a number, so any arithmetic on it needs parsing by the caller.
     */
    public String money;
    public String ifsc_code;
    public String bank_name;
    public String account_no;
    /**
     * coins and cashBackCoins are int, so they stay 0 when a stored record lacks the key.
     */
    public int coins;
    public int cashBackCoins;
    public String upi_id;
    /**
     * pushID is the only field this class has beyond WithdrawModel. A record loaded from a node
     * without it keeps null here.
     */
    public String pushID;

    /**
     * Firebase needs this empty constructor to create the object before it assigns values.
     */
    public WithDrawModelIM() {
    }

    public String getAccount_no() {
        return account_no;
    }

    public String getBank_name() {
        return bank_name;
    }

    public int getCashBackCoins() {
        return cashBackCoins;
    }

    public int getCoins() {
        return coins;
    }

    public String getDate() {
        return date;
    }

    public String getEmail() {
        return email;
    }

    public String getIfsc_code() {
        return ifsc_code;
    }

    public String getMethod() {
        return method;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPushID() {
        return pushID;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getUpi_id() {
        return upi_id;
    }

    public String getUserId() {
        return userId;
    }

    public void setAccount_no(String account_no) {
        this.account_no = account_no;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setCashBackCoins(int cashBackCoins) {
        this.cashBackCoins = cashBackCoins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIfsc_code(String ifsc_code) {
        this.ifsc_code = ifsc_code;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPushID(String pushID) {
        this.pushID = pushID;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUpi_id(String upi_id) {
        this.upi_id = upi_id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Twelve String parameters, ending with account_no, come before coins and cashBackCoins, then
     * upi_id and pushID follow. WithdrawModel instead takes upi_id before the ints. The compiler
     * cannot tell the String arguments apart, so their order must be matched by hand.
     */
    public WithDrawModelIM(String name, String email, String status, String method, String userId, String time,
                         String date, String phone, String money, String ifsc_code, String bank_name,
                         String account_no, int coins, int cashBackCoins, String upi_id, String pushID) {
        this.name = name;
        this.email = email;
        this.status = status;
        this.method = method;
        this.userId = userId;
        this.time = time;
        this.date = date;
        this.phone = phone;
        this.money = money;
        this.ifsc_code = ifsc_code;
        this.bank_name = bank_name;
        this.account_no = account_no;
        this.coins = coins;
        this.cashBackCoins = cashBackCoins;
        this.upi_id = upi_id;
        this.pushID = pushID;
    }
}

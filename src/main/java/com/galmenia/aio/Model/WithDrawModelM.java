/*
 * Carries one withdrawal request for Firebase Realtime Database. It holds who asked (name, email,
 * userId, phone), when (time, date), the amount as the money string plus the coins and
 * cashBackCoins ints, a pushID, payout details such as account_no, bank_name, ifsc_code and
 * upi_id, and ac_time, ac_date, method and status. One constructor fills the request and payout
 * fields and leaves method and status null; the other fills only status and method. Mapping relies
 * on the public fields, the accessor pairs and the no-argument constructor.
 */
package com.galmenia.aio.Model;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@Keep
@IgnoreExtraProperties
public class WithDrawModelM {
    public String name;
    public String email;
    public String userId;
    public String time;
    public String date;
    public String phone;
    /**
     * money is kept as text while coins and cashBackCoins are ints, so nothing here checks or
     * converts the value in money.
     */
    public String money;
    public int coins;
    public int cashBackCoins;
    public String pushID;

    /**
     * Only the long constructor or the setters fill these fields; the two-argument constructor
     * leaves them null.
     */
    public String account_no;
    public String bank_name;
    public String country_name;
    public String ifsc_code;
    public String paytm_no;
    public String upi_id;

    /**
     * Neither constructor sets all four of these fields: the long constructor takes ac_time and
     * ac_date, and the short one takes method and status.
     */
    public String ac_time;
    public String ac_date;
    public String method;
    public String status;

    /**
     * The database mapper needs this constructor to build the object before filling the fields.
     */
    public WithDrawModelM() {
    }

    public String getAc_date() {
        return ac_date;
    }

    public String getAc_time() {
        return ac_time;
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

    public String getCountry_name() {
        return country_name;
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

    public String getPaytm_no() {
        return paytm_no;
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

    public void setAc_date(String ac_date) {
        this.ac_date = ac_date;
    }

    public void setAc_time(String ac_time) {
        this.ac_time = ac_time;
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

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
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

    public void setPaytm_no(String paytm_no) {
        this.paytm_no = paytm_no;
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
     * After pushID the parameters run country_name, upi_id, account_no, ifsc_code, paytm_no,
     * bank_name, ac_date, ac_time, which is not the field order. Callers must follow this list;
     * for example, swapping the last two arguments stores the time in ac_date.
     */
    public WithDrawModelM(String name, String email, String userId, String time, String date, String phone, String money, int coins, int cashBackCoins, String pushID, String country_name, String upi_id, String account_no, String ifsc_code, String paytm_no, String bank_name, String ac_date, String ac_time) {
        this.name = name;
        this.email = email;
        this.userId = userId;
        this.time = time;
        this.date = date;
        this.phone = phone;
        this.money = money;
        this.coins = coins;
        this.cashBackCoins = cashBackCoins;
        this.pushID = pushID;
        this.country_name = country_name;
        this.upi_id = upi_id;
        this.account_no = account_no;
        this.ifsc_code = ifsc_code;
        this.paytm_no = paytm_no;
        this.bank_name = bank_name;
        this.ac_date = ac_date;
        this.ac_time = ac_time;
    }

    /**
     * Fills only status and method; every other String is null, and coins and cashBackCoins are 0.
     */
    public WithDrawModelM(String status, String method) {
        this.status = status;
        this.method = method;
    }
}

/*
 * Serializable data holder for one company record, with a Long _id, a String id and twenty String
 * fields that are set through the full constructor or the setters and read back through getters.
 * Being Serializable, an instance can be placed in an Intent or Bundle extra as a whole. The class
 * holds no logic beyond storing values, and toString prints only part of the state.
 */
package com.apps.android.news.news.model;

import java.io.Serializable;

/**
 * Every field may be null: the no-argument constructor leaves all of them unset, and no setter
 * checks its input.
 */
public class Company implements Serializable {
    /**
     * Held as a boxed Long, separate from the String id below, so the two must not be confused
     * when copying or comparing records.
     */
    private Long _id;
    private String id;
    private String customer_id;
    private String company_name;
    private String license;
    private String address;
    private String legal_person;
    private String scope;
    private String province;
    private String city;
    private String industry;
    private String reg_num;
    private String pass_date;
    private String effective;
    private String reg_capital;
    private String company_type;
    /**
     * Spelled foucs throughout (field, constructor parameter, getFoucs, setFoucs), so any code
     * that maps fields by name must use that exact spelling.
     */
    private  String foucs;
    private String company_phone;


    /**
     * These four contact fields, together with foucs and company_head, come after company_type in
     * the constructor and are left out of toString.
     */
    private String company_lxr;
    private String company_email;
    private String company_info;
    private String company_head;



    public String getCompany_type() {
        return company_type;
    }

    public void setCompany_type(String company_type) {
        this.company_type = company_type;
    }

    public String getReg_capital() {
        return reg_capital;
    }

    public void setReg_capital(String reg_capital) {
        this.reg_capital = reg_capital;
    }

    public String getEffective() {
        return effective;
    }

    public void setEffective(String effective) {
        this.effective = effective;
    }

    public String getPass_date() {
        return pass_date;
    }

    public void setPass_date(String pass_date) {
        this.pass_date = pass_date;
    }

    public String getReg_num() {
        return reg_num;
    }

    public void setReg_num(String reg_num) {
        this.reg_num = reg_num;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getLegal_person() {
        return legal_person;
    }

    public void setLegal_person(String legal_person) {
        this.legal_person = legal_person;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    /**
     * Parameters are assigned strictly by position, and nineteen of them are Strings in a row, so
     * swapping two arguments compiles without error and silently stores values in the wrong
     * fields; keep callers in this exact order.
     */
    public Company(Long _id, String id, String customer_id, String company_name, String license, String address, String legal_person, String scope, String province, String city, String industry, String reg_num, String pass_date,
                   String effective, String reg_capital, String company_type,String foucs, String company_phone, String company_lxr, String company_email, String company_info, String company_head) {
        this._id = _id;
        this.id = id;
        this.customer_id = customer_id;
        this.company_name = company_name;
        this.license = license;
        this.address = address;
        this.legal_person = legal_person;
        this.scope = scope;
        this.province = province;
        this.city = city;
        this.industry = industry;
        this.reg_num = reg_num;
        this.pass_date = pass_date;
        this.effective = effective;
        this.reg_capital = reg_capital;
        this.company_type = company_type;
        this.foucs = foucs;
        this.company_phone = company_phone;
        this.company_lxr = company_lxr;
        this.company_email = company_email;
        this.company_info = company_info;
        this.company_head = company_head;
    }

    /**
     * Empty constructor for code that builds the object field by field through setters; all fields
     * start as null.
     */
    public Company() {
    }

    /**
     * Output stops at company_type, so foucs, company_phone, company_lxr, company_email,
     * company_info and company_head never show in logs built from this string.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and a null field prints as null, for example
        // _id=null, id='null'.
        return "Company{" +
                "_id=" + _id +
                ", id='" + id + '\'' +
                ", customer_id='" + customer_id + '\'' +
                ", company_name='" + company_name + '\'' +
                ", license='" + license + '\'' +
                ", address='" + address + '\'' +
                ", legal_person='" + legal_person + '\'' +
                ", scope='" + scope + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", industry='" + industry + '\'' +
                ", reg_num='" + reg_num + '\'' +
                ", pass_date='" + pass_date + '\'' +
                ", effective='" + effective + '\'' +
                ", reg_capital='" + reg_capital + '\'' +
                ", company_type='" + company_type + '\'' +
                '}';
    }

    public String getFoucs() {
        return foucs;
    }

    public void setFoucs(String foucs) {
        this.foucs = foucs;
    }

    public String getCompany_head() {
        return company_head;
    }

    public void setCompany_head(String company_head) {
        this.company_head = company_head;
    }

    public String getCompany_info() {
        return company_info;
    }

    public void setCompany_info(String company_info) {
        this.company_info = company_info;
    }

    public String getCompany_email() {
        return company_email;
    }

    public void setCompany_email(String company_email) {
        this.company_email = company_email;
    }

    public String getCompany_lxr() {
        return company_lxr;
    }

    public void setCompany_lxr(String company_lxr) {
        this.company_lxr = company_lxr;
    }

    public String getCompany_phone() {
        return company_phone;
    }

    public void setCompany_phone(String company_phone) {
        this.company_phone = company_phone;
    }
}

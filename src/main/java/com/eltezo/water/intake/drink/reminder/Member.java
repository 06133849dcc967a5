/*
 * Plain holder for four sign-up strings (user name, email, confirmation and password), each read
 * and written through a getter and setter pair. No field is validated here, and the confirmation
 * is never compared with the password.
 */
package com.eltezo.water.intake.drink.reminder;

public class Member {
    String signupusername;
    String signupemail;
    String signupconfirm;
    String signuppassword;

    /**
     * Leaves every field null until a setter runs.
     */
    public Member() {
    }
    public String getSignupusername() {
        return signupusername;
    }

    public void setSignupusername(String signupusername) {
        this.signupusername = signupusername;
    }

    public String getSignupemail() {
        return signupemail;
    }

    public void setSignupemail(String signupemail) {
        this.signupemail = signupemail;
    }

    public String getSignupconfirm() {
        return signupconfirm;
    }

    public void setSignupconfirm(String signupconfirm) {
        this.signupconfirm = signupconfirm;
    }

    public String getSignuppassword() {
        return signuppassword;
    }

    public void setSignuppassword(String signuppassword) {
        this.signuppassword = signuppassword;
    }

    /**
     * Arguments are stored in the order user name, email, confirmation, password; since all four
     * are strings, passing them out of order swaps fields without any error.
     */
    public Member(String signupusername, String signupemail, String signupconfirm, String signuppassword) {
        this.signupusername = signupusername;
        this.signupemail = signupemail;
        this.signupconfirm = signupconfirm;
        this.signuppassword = signuppassword;
    }
}

/*
 * Holds the sides numbered 3 and 4 of a match, each with a text name, score and detail and a Long
 * over count. Every field has a getter and setter. The class has no toString override, so printing
 * it shows Object's default form.
 */
package com.evnonor.app.rscl.SingleClasses;

public class Ground2 {

    private String name3;
    private String score3;
    private String name4;
    private String score4;
    private String detail3;
    private String detail4;
    /**
     * Boxed Long, so an unset over count is null rather than 0.
     */
    private Long over3;
    private Long over4;

    public Ground2() {
    }

    /**
     * The argument order differs from Ground1: both names and scores come first, then both
     * details, then both overs. Putting detail3 where score4 belongs would still compile, because
     * both are Strings.
     */
    public Ground2(String name3, String score3, String name4, String score4, String detail3, String detail4, Long over3, Long over4) {
        this.name3 = name3;
        this.score3 = score3;
        this.name4 = name4;
        this.score4 = score4;
        this.detail3 = detail3;
        this.detail4 = detail4;
        this.over3 = over3;
        this.over4 = over4;
    }

    public Long getOver3() {
        return over3;
    }

    public void setOver3(Long over3) {
        this.over3 = over3;
    }

    public Long getOver4() {
        return over4;
    }

    public void setOver4(Long over4) {
        this.over4 = over4;
    }

    public String getName3() {
        return name3;
    }

    public void setName3(String name) {
        this.name3 = name;
    }

    public String getScore3() {
        return score3;
    }

    public void setScore3(String score) {
        this.score3 = score;
    }

    public String getName4() {
        return name4;
    }

    public void setName4(String name) {
        this.name4 = name;
    }

    public String getScore4() {
        return score4;
    }

    public void setScore4(String score) {
        this.score4 = score;
    }

    public String getDetail3() {
        return detail3;
    }

    public void setDetail3(String detail) {
        this.detail3 = detail;
    }

    public String getDetail4() {
        return detail4;
    }

    public void setDetail4(String detail) {
        this.detail4 = detail;
    }

}

/*
 * A plain data holder for both sides of one match. Each side has a name, a score and a detail as
 * text, plus an over count as a nullable Long. Objects can be built empty and filled through the
 * setters, or built in one step by the full constructor, which takes side 1's four values and then
 * side 2's. toString joins every field into labelled pairs separated by tabs.
 */
package com.evnonor.app.rscl.SingleClasses;

public class Ground1 {

    private String name1;
    private String score1;
    private String detail1;
    /**
     * Boxed Long, so a missing over count stays null rather than reading as 0.
     */
    private Long over1;
    private String name2;
    private String score2;
    private String detail2;
    private Long over2;

    public Ground1() {
    }

    /**
     * Argument order is name, score, detail and over for side 1, then the same four for side 2.
     */
    public Ground1(String name1, String score1, String detail1, Long over1, String name2, String score2, String detail2, Long over2) {
        this.name1 = name1;
        this.score1 = score1;
        this.detail1 = detail1;
        this.over1 = over1;
        this.name2 = name2;
        this.score2 = score2;
        this.detail2 = detail2;
        this.over2 = over2;
    }

    public Long getOver1() {
        return over1;
    }

    public void setOver1(Long over1) {
        this.over1 = over1;
    }

    public Long getOver2() {
        return over2;
    }

    public void setOver2(Long over2) {
        this.over2 = over2;
    }

    public String getName1() {
        return name1;
    }

    public void setName1(String name) {
        this.name1 = name;
    }

    public String getScore1() {
        return score1;
    }

    public void setScore1(String score) {
        this.score1 = score;
    }

    public String getDetail1() {
        return detail1;
    }

    public void setDetail1(String detail) {
        this.detail1 = detail;
    }

    public String getName2() {
        return name2;
    }

    public void setName2(String name) {
        this.name2 = name;
    }

    public String getScore2() {
        return score2;
    }

    public void setScore2(String score) {
        this.score2 = score;
    }

    public String getDetail2() {
        return detail2;
    }

    public void setDetail2(String detail) {
        this.detail2 = detail;
    }

    @Override
    public String toString() {
        // Each label is joined to its value with no separator. For example, name1 "A" gives
        // "Team1_nameA". A null field prints as "null", and a tab follows every pair, including
        // the last.
        return "Team1_name" + name1 + "\tTeam1_score" + score1 + "\tTeam1_Details" + detail1 + "\tTeam1_Overs" + over1 + "\tTeam2_name" + name2 + "\tTeam2_score" + score2 + "\tTeam2_Details" + detail2 + "\tTeam2_Overs" + over2 + "\t";
    }

}
